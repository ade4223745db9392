package location;

import com.google.android.gms.location.LocationCallback;

/**
 * Play services' LocationCallback (play-services-location 21.3.0, served and used as it is) under
 * the name the map screen's location callback extends.
 */
public abstract class LocationUpdateCallback extends LocationCallback {
}
