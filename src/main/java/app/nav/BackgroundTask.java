/*
 * AsyncTask base whose doInBackground runs runInBackground with the given params, keeps any
 * Throwable in error, and always returns null.
 */
package app.nav;

import android.os.AsyncTask;

public abstract class BackgroundTask<A, B, C> extends AsyncTask<A, B, C> {

    // Holds the failure of runInBackground(), which is never rethrown.
    public Throwable error;

    @Override
    public final C doInBackground(A... params) {
        try {
            runInBackground((Object[])params);
        } catch (Throwable throwable) {
            error = throwable;
        }
        return null;
    }

    public abstract void runInBackground(Object... o) ;

}
