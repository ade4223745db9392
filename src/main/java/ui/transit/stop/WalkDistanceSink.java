package ui.transit.stop;

import android.widget.LinearLayout;

import callbacks.DistanceCallback;
import geo.GeoPoint;
import prisavel.net.mapsv3_java.data.transit.TransitStop;
import prisavel.net.mapsv3_java.ui.home.HomeFragment;

/**
 * The walking distance from a stop to one of its connections, written into the connection's row;
 * without a walking route the straight distance is shown as approximate.
 */
public final class WalkDistanceSink implements DistanceCallback {
    public final StopBottomSheet sheet;
    public final LinearLayout container;
    public final TransitStop from;
    public final TransitStop to;

    public WalkDistanceSink(StopBottomSheet sheet, LinearLayout container, TransitStop from, TransitStop to) {
        this.sheet = sheet;
        this.container = container;
        this.from = from;
        this.to = to;
    }

    @Override
    public void deliver(Double meters) {
        String text = meters != null ? sheet.distanceText(false, meters)
                : sheet.distanceText(true, HomeFragment.distanceMeters(new GeoPoint(from.getLat(), from.getLon()),
                        to.getLat(), to.getLon()));
        StopBottomSheet.setWalkText(container, to.getStopId(), text);
    }
}
