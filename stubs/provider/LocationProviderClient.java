package provider;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Stands in for Google Play services' FusedLocationProviderClient (play-services-location 21.3.0),
 * whose real client needs the Play services app, which a desktop JVM lacks. It reports the platform
 * LocationManager's fixes (a device, the start driver or a test sets them): getLastLocation answers
 * with the newest last known fix of the location providers, and requestLocationUpdates hands each
 * fix of the providers to the app's LocationCallback as a LocationResult, on the given looper. The
 * tasks are the real play-services-tasks ones. The R8 names the tree calls: e() is getLastLocation
 * and g(request, callback, looper) is requestLocationUpdates.
 */
public class LocationProviderClient {
    private final LocationManager manager;
    private final Map<LocationCallback, LocationListener> listeners = new HashMap<>();

    public LocationProviderClient(Context context) {
        this.manager = context.getSystemService(LocationManager.class);
    }

    public Task<Location> getLastLocation() {
        Location newest = null;
        try {
            for (String provider : manager.getAllProviders()) {
                Location fix = manager.getLastKnownLocation(provider);
                if (fix != null && (newest == null || fix.getTime() > newest.getTime())) {
                    newest = fix;
                }
            }
        } catch (SecurityException noPermission) {
            return Tasks.forException(noPermission);
        }
        return Tasks.forResult(newest);
    }

    public Task<Location> e() {
        return getLastLocation();
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        removeLocationUpdates(callback);
        LocationListener listener = location ->
                callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
        try {
            for (String provider : manager.getAllProviders()) {
                if (!LocationManager.PASSIVE_PROVIDER.equals(provider)) {
                    manager.requestLocationUpdates(provider, request.getIntervalMillis(),
                            request.getMinUpdateDistanceMeters(), listener, looper);
                }
            }
        } catch (SecurityException noPermission) {
            manager.removeUpdates(listener);
            return Tasks.forException(noPermission);
        }
        listeners.put(callback, listener);
        return Tasks.forResult(null);
    }

    public Task<Void> g(LocationRequest request, LocationCallback callback, Looper looper) {
        return requestLocationUpdates(request, callback, looper);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        LocationListener listener = listeners.remove(callback);
        if (listener != null) {
            manager.removeUpdates(listener);
        }
        return Tasks.forResult(null);
    }
}
