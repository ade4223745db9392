package location;

import android.location.Location;

import locationrequest.Options;

/**
 * Stands in for Play services location's remote location service (play-services-location internals)
 * under a renamed name: the calls {@code maps.gl.GlMapUtils.bindTarget} makes on it.
 */
public interface LocationService {
    void requestUpdates(Options options, UpdateRequest request);

    void requestOnce(Options options, CallbackAdapter callback);

    Location lastKnown();
}
