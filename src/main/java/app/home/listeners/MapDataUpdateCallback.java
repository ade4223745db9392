/*
 * Reports the outcome of an AsyncExecutor job into a MapUpdateViewModel. On success it clears the
 * loading flag, stores 461 under LAST_MAP_UPDATED_APP_VERSION in the given preferences, and posts
 * true to updateResult. On failure it clears the flag and posts the exception message instead.
 */
package app.home.listeners;

import android.content.SharedPreferences;

import app.nav.AsyncExecutor;

public final class MapDataUpdateCallback implements AsyncExecutor.Callback {
    public final MapUpdateViewModel viewModel;
    public final SharedPreferences prefs;

    public MapDataUpdateCallback(MapUpdateViewModel mapUpdateViewModel, SharedPreferences defaultSharedPreferences) {
        this.viewModel = mapUpdateViewModel;
        this.prefs = defaultSharedPreferences;
    }

    @Override
    public final void onSuccess(Object obj) {
        MapUpdateViewModel model = this.viewModel;
        model.loading.set(false);
        prefs.edit().putInt("LAST_MAP_UPDATED_APP_VERSION", 461).apply();
        model.updateResult.setValue(true);
    }

    @Override
    public final void onError(Exception e) {
        MapUpdateViewModel model = this.viewModel;
        model.loading.set(false);
        // A null exception message is posted as null.
        model.errorMessage.setValue(e.getMessage());
    }
}
