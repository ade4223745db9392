package location;

/** Stands in for Play services location's update request parcel (internals) under a renamed name: it keeps what it is made with. */
public final class UpdateRequest {
    public final int operation;
    public final Object request;
    public final CallbackAdapter callback;
    public final Object listener;
    public final Object pendingIntent;

    public UpdateRequest(int operation, Object request, CallbackAdapter callback, Object listener, Object pendingIntent) {
        this.operation = operation;
        this.request = request;
        this.callback = callback;
        this.listener = listener;
        this.pendingIntent = pendingIntent;
    }
}
