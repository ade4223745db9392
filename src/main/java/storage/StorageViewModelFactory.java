/*
 * Builds the activity's MapViewportState. create ignores the class it is asked for and always
 * returns a MapViewportState, so asking it for any other model fails with a ClassCastException
 * where the result is used.
 */
package storage;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import search.SearchHistoryStore;

/** Makes the activity's MapViewportState, with the search history kept in the context's database. */
public class StorageViewModelFactory implements ViewModelProvider.Factory {
    public final Context context;

    public StorageViewModelFactory(Context context) {
        this.context = context;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        MapViewportState state = new MapViewportState();
        // The store builds its helper on the application context, so the view model keeps no
        // reference to this context.
        state.searchHistory = new SearchHistoryStore(context);
        return (T) state;
    }
}
