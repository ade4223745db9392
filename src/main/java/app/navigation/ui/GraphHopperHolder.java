/*
 * Shared singleton holder whose volatile GraphHopper reference is visible across threads once
 * assigned.
 */
package app.navigation.ui;

import com.graphhopper.GraphHopper;

public final class GraphHopperHolder {
    public static final GraphHopperHolder INSTANCE = new GraphHopperHolder();

    public volatile GraphHopper graphHopper;
}
