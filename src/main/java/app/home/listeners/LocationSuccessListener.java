/*
 * Handles the last-known location from LocationRequestListener. A non-null location becomes the
 * fragment's currentLocation, and a DispatchRunnable for the owner is posted to a Handler on the
 * current thread's looper. A null location changes nothing.
 */
package app.home.listeners;

import android.location.Location;
import android.os.Handler;

import dispatch.DispatchRunnable;
import tasks.LogListener;

public final class LocationSuccessListener implements LogListener {
    public final LocationRequestListener owner;

    public LocationSuccessListener(LocationRequestListener owner) {
        this.owner = owner;
    }

    @Override public void onSuccess(Object obj) {
        Location location = (Location) obj;
        LocationRequestListener owner = this.owner;
        if (location != null) {
            owner.fragment.currentLocation = location;
            new Handler().post(new DispatchRunnable(3, owner));
        } else {
            owner.getClass();
        }
    }
}
