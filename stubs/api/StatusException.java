package api;

import android.app.PendingIntent;

/**
 * Stands in for Play services' ApiException (play-services-base): a failed call with its status.
 * The tree reads the status code as a field, which the real Status keeps private. The route
 * planner names the same class ApiError, which holds the status.
 */
public class StatusException extends ApiError {
    public StatusException(Status status) {
        super(status);
    }

    /** Play services' Status: the code (6 = resolution required), a message and the resolution. */
    public static final class Status {
        public final int statusCode;
        public final String message;
        public final PendingIntent resolution;

        public Status(int statusCode, String message, PendingIntent resolution) {
            this.statusCode = statusCode;
            this.message = message;
            this.resolution = resolution;
        }
    }
}
