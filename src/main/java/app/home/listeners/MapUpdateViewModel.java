/*
 * Holds the state of a map update: an atomic loading flag, an AsyncExecutor for the work, and
 * LiveData for the error message and for the update result, which starts as false.
 */
package app.home.listeners;

import java.util.concurrent.atomic.AtomicBoolean;

import app.nav.AsyncExecutor;

public class MapUpdateViewModel extends androidx.lifecycle.ViewModel {
    public final AtomicBoolean loading = new AtomicBoolean(false);
    public final AsyncExecutor fetcher = new AsyncExecutor();
    public final androidx.lifecycle.MutableLiveData<String> errorMessage = new androidx.lifecycle.MutableLiveData<>();
    public final androidx.lifecycle.MutableLiveData<Boolean> updateResult = new androidx.lifecycle.MutableLiveData<>();

    public MapUpdateViewModel() {
        updateResult.setValue(false);
    }

}
