package api;

import android.app.Activity;
import android.content.IntentSender;

/**
 * Play services' ResolvableApiException under the name the route planner uses; ResolvableException
 * (the map screen's name) is it. startResolution is startResolutionForResult.
 */
public interface ResolvableApiError {
    void startResolution(Activity activity) throws IntentSender.SendIntentException;
}
