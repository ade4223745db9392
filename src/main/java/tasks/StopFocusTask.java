package tasks;

import java.util.Map;

import kotlin.jvm.functions.Function1;
import geo.GeoPoint;
import prisavel.net.mapsv3_java.data.transit.TransitStop;
import prisavel.net.mapsv3_java.ui.home.HomeFragment;

/**
 * Main-thread step chosen by kind. Kind 1 hands a map of connections to its receiver (target the
 * function, payload the map). Kind 2 focuses a stop (target the fragment, payload the stop): it is
 * selected, the camera goes there with its marker, and its sheet opens.
 */
public final class StopFocusTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;

    public StopFocusTask(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                ((Function1<Object, Object>) target).invoke((Map) payload);
                return;
            default: {
                HomeFragment fragment = (HomeFragment) target;
                TransitStop stop = (TransitStop) payload;
                if (!fragment.isAdded()) {
                    return;
                }
                fragment.transitMapState.selectedStopId = stop.getStopId();
                fragment.transitMapState.updateSelection();
                fragment.showMarker(new GeoPoint(stop.getLat(), stop.getLon()), 17, true,
                        stop.getStopType() == 0 ? "poi-bus" : "poi-train");
                fragment.showStopDetails(stop);
            }
        }
    }
}
