package B1;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * The failure listener the pack-size query (app.nav.PostedTask) is given, under an R8 name whose
 * original is not in the tree: it logs the failure; the button keeps the size it shows.
 */
public final class f_2 implements OnFailureListener {
    @Override
    public void onFailure(Exception e) {
        Log.e("NavAssetManager", "Error getting pack size", e);
    }
}
