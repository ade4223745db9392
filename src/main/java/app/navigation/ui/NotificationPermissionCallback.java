/*
 * Implements two callbacks. a() takes a boxed permission result and logs a warning when it is
 * false. b() reports the app's installer package through FirebaseCommonRegistrar.a, or returns an
 * empty string when the package manager reports none.
 */
package app.navigation.ui;

import android.content.Context;
import android.util.Log;

import com.google.firebase.FirebaseCommonRegistrar;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationPermissionCallback implements g.b_2, L5.g_2.a_2 {
    /**
     * Returns the sum of k.h1(value), extra and offset in plain int arithmetic.
     */
    public static int computeTotalSize(int value, int extra, int offset) {
        return com.google.protobuf.k.h1(value) + extra + offset;
    }

    @Override
    public void a(Object obj) {
        Boolean granted = (Boolean) obj;
        Intrinsics.checkNotNullParameter(granted, "granted");
        if (!granted) {
            Log.w("FerrostarNav", "Notification permission denied; navigation will run without its notification");
        }
    }

    @Override
    public String b(Context context) {
        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        return installerPackageName != null ? FirebaseCommonRegistrar.a(installerPackageName) : "";
    }
}
