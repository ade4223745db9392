/*
 * Wraps a Context to query the package manager, taking flags before the package name, which is the
 * reverse of PackageManager's own argument order. It also decides whether the binder caller is an
 * instant app.
 */
package app.instantapp;

import app.platform.PlatformVersion;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;

public final class PackageQuery {
    public final Context context;

    public PackageQuery(Context context) {
        this.context = context;
    }

    public final ApplicationInfo getApplicationInfo2(int flags, String packageName) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getApplicationInfo(packageName, flags);
    }

    public final PackageInfo getPackageInfo2(int flags, String packageName) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getPackageInfo(packageName, flags);
    }

    public final boolean isCallerInstantApp() {
        // Outside an incoming binder call, or when the app calls itself, the calling uid is this
        // process's own, so the cached self check answers.
        if (Binder.getCallingUid() == android.os.Process.myUid()) {
            return MiscUtils.isInstantApp2(this.context);
        }
        // Before Android O there is no per-package check, so other callers report false; a uid
        // with no package name also reports false.
        if (PlatformVersion.isAtLeastO()) {
            String nameForUid = this.context.getPackageManager().getNameForUid(Binder.getCallingUid());
            if (nameForUid != null) {
                return this.context.getPackageManager().isInstantApp(nameForUid);
            }
            return false;
        }
        return false;
    }
}
