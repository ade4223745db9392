package g;

import androidx.activity.result.ActivityResultCallback;

/** Stands in for androidx.activity.result.ActivityResultCallback under its R8 name (onActivityResult renamed a). */
public interface b_2<O> extends ActivityResultCallback<O> {
    void a(O result);

    @Override
    default void onActivityResult(O result) {
        a(result);
    }
}
