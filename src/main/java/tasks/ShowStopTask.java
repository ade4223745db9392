package tasks;

import prisavel.net.mapsv3_java.data.transit.TransitStop;
import prisavel.net.mapsv3_java.ui.home.HomeFragment;

/**
 * Kind 1: a tapped bus or train POI was matched to a stop (target the fragment, payload the
 * stop): the stop is selected on the map and its sheet opens.
 */
public final class ShowStopTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;

    public ShowStopTask(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void run() {
        HomeFragment fragment = (HomeFragment) target;
        TransitStop stop = (TransitStop) payload;
        if (!fragment.isAdded()) {
            return;
        }
        fragment.transitMapState.selectedStopId = stop.getStopId();
        fragment.transitMapState.updateSelection();
        fragment.showStopDetails(stop);
    }
}
