package storage;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/** Makes the activity's MapViewportState. */
public class StorageViewModelFactory implements ViewModelProvider.Factory {
    public final Context context;

    public StorageViewModelFactory(Context context) {
        this.context = context;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new MapViewportState();
    }
}
