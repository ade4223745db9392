package result;

import androidx.activity.result.ActivityResultCallback;

/** Stands in for androidx.activity.result.ActivityResultCallback under a renamed name (onActivityResult renamed onResult). */
public interface ResultCallback<O> extends ActivityResultCallback<O> {
    void onResult(O result);

    @Override
    default void onActivityResult(O result) {
        onResult(result);
    }
}
