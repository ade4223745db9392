package app.home.listeners;

import java.util.concurrent.atomic.AtomicBoolean;

import app.nav.AsyncExecutor;

public class MapUpdateViewModel extends androidx.lifecycle.ViewModel {
    /**
     * Both update callbacks reset this to false when a run ends.
     */
    public final AtomicBoolean loading = new AtomicBoolean(false);
    public final AsyncExecutor fetcher = new AsyncExecutor();
    public final androidx.lifecycle.z_2<String> errorMessage = new androidx.lifecycle.z_2<>();
    public final androidx.lifecycle.z_2<Boolean> updateResult = new androidx.lifecycle.z_2<>();

    public MapUpdateViewModel() {
        // updateResult starts with false; a successful run later passes true.
        updateResult.l(false);
    }

}
