package remotecall;

/** Stands in for Play services' RemoteCall (play-services-base) under a renamed name: {@code bindTarget} runs the call on a client. */
public interface TargetBinder {
    void bindTarget(Object client, Object result);
}
