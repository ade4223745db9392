package ui.transit.stop;

/** Kind 1: the picked route has no variant; the stop sheet's callback (target) is told on the main thread. */
public final class DepartureErrorTask implements Runnable {
    public final int kind;
    public final Object target;

    public DepartureErrorTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        ((DepartureResultCallback) target).onError();
    }
}
