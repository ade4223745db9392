package app.tabs;

/** Stands in for an outside type of unknown origin that merged lambdas null-check the callback of; plain. */
public class CallbackWrapper {
    public final Object callback;

    public CallbackWrapper(Object callback) {
        this.callback = callback;
    }
}
