package location;

import tasks.ResultCallback;

/** Stands in for Play services location's callback wrapper (internals) under a renamed name: it keeps the result callback. */
public final class CallbackAdapter {
    public final ResultCallback callback;

    public CallbackAdapter(ResultCallback callback) {
        this.callback = callback;
    }
}
