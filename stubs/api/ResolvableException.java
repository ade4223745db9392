package api;

import android.app.Activity;
import android.content.IntentSender;

/**
 * Stands in for Play services' ResolvableApiException: a failed call the user can resolve, here by
 * the screen its status's resolution opens. startResolution is startResolutionForResult under the
 * name the tree calls, with the request code the settings check uses. The route planner names it
 * ResolvableApiError.
 */
public class ResolvableException extends StatusException implements ResolvableApiError {
    public static final int REQUEST_CODE = 1;

    public ResolvableException(Status status) {
        super(status);
    }

    @Override
    public void startResolution(Activity activity) throws IntentSender.SendIntentException {
        activity.startIntentSenderForResult(status.resolution.getIntentSender(), REQUEST_CODE, null, 0, 0, 0);
    }
}
