/*
 * Lazily creates one shared PackageQuery under the holder's monitor.
 */
package app.instantapp;

import android.content.Context;

public final class PackageQueryHolder {
    public static final PackageQueryHolder instance = new PackageQueryHolder();
    public PackageQuery query = null;

    public static PackageQuery get(Context context) {
        PackageQueryHolder packageQueryHolder = instance;
        PackageQuery packageQuery;
        synchronized (packageQueryHolder) {
            // Only the first call's context is used, and later calls ignore theirs. The
            // application context is preferred so the shared query does not keep a shorter-lived
            // context, with a fallback to the given one when it is null.
            if (packageQueryHolder.query == null) {
                Context applicationContext = context;
                if (context.getApplicationContext() != null) {
                    applicationContext = context.getApplicationContext();
                }
                packageQueryHolder.query = new PackageQuery(applicationContext);
            }
            packageQuery = packageQueryHolder.query;
        }
        return packageQuery;
    }
}
