/*
 * Main-thread step of a successful nearby search. NearbyQueryTask posts it, and run wraps the
 * transport and place lists into NearbyResults and passes them to the binder.
 */
package app.route.ui;

import app.route.ui.NearbyPoiUtils.NearbyResults;

import java.util.ArrayList;
import java.util.List;

public final class ResultDelivery implements Runnable {
    public final ResultBinder callback;
    public final ArrayList transportItems;
    /**
     * The place list is held as Object and cast back to List in run.
     */
    public final Object placeItems;

    public ResultDelivery(ResultBinder resultBinder, ArrayList transportResults, List placeResults) {
        this.callback = resultBinder;
        this.transportItems = transportResults;
        this.placeItems = placeResults;
    }

    public final void run() {
        NearbyResults results = new NearbyResults(this.transportItems, (List) this.placeItems);
        this.callback.invoke(results);
    }
}
