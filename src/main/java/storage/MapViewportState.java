package storage;

import android.location.Location;

import androidx.lifecycle.ViewModel;

import geo.Bounds;
import search.SearchHistoryStore;

/**
 * What the activity's screens share about the map: the last location fix and the bounds of the
 * region the map covers (set when a map style loads), and the search history. The guides read the
 * bounds as the store.
 */
public class MapViewportState extends ViewModel {
    public Location location;
    public Bounds bounds;
    /** The places picked in the map's search, kept across starts. */
    public SearchHistoryStore searchHistory;

    public Bounds getStore() {
        return bounds;
    }
}
