package tasks;

import java.util.List;

import ui.transit.stop.DepartureResultCallback;

/** Kind 1: hands a route variant's stops (payload) to the stop sheet's callback (target) on the main thread. */
public final class DeliverStopsTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;

    public DeliverStopsTask(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void run() {
        ((DepartureResultCallback) target).onStops((List) payload);
    }
}
