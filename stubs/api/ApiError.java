package api;

/**
 * Play services' ApiException (play-services-base) under the name the route planner uses: a failed
 * call with its status (the tree reads the status code as a field). StatusException, the map
 * screen's name for it, is this class.
 */
public abstract class ApiError extends Exception {
    public final StatusException.Status status;

    protected ApiError(StatusException.Status status) {
        super(status.statusCode + ": " + status.message);
        this.status = status;
    }
}
