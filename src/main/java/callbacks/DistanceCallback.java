package callbacks;

/** Receives a distance in metres on the main thread, or null when there is none. */
public interface DistanceCallback {
    void deliver(Double result);
}
