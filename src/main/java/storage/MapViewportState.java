package storage;

import android.location.Location;

import androidx.lifecycle.ViewModel;

import geo.Bounds;

/**
 * What the activity's screens share about the map: the last location fix and the bounds of the
 * region the map covers (set when a map style loads). The guides read the bounds as the store.
 */
public class MapViewportState extends ViewModel {
    public Location location;
    public Bounds bounds;

    public Bounds getStore() {
        return bounds;
    }
}
