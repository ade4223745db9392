package t3;

import android.util.Log;

/** Stands in for the Mobile Ads SDK's logger under its R8 name (the SDK is not served): a, d and g = error. */
public final class k {
    private k() {
    }

    public static void a(String message) {
        Log.e("Ads", message);
    }

    public static void g(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void d(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
