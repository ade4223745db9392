/*
 * Logs successful removal of the navigation asset pack, and offers a static helper that starts a
 * StringBuilder from a string.
 */
package app.nav;

import android.util.Log;

public final class PackRemovalSuccessListener implements h4.f_2 {
    public static StringBuilder newBuilder(String s) {
        return new StringBuilder().append(s);
    }

    @Override
    public void g(Object response) {
        Log.d("NavAssetManager", "Navigation asset pack removed successfully");
    }
}
