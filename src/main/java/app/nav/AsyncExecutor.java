/*
 * Holds a single background thread for tasks, a Handler on the main looper for posting results
 * back, and the Callback interface that receives them.
 */
package app.nav;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AsyncExecutor {
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public interface Callback<R> {
        void onSuccess(R result);
        void onError(Exception exception);
    }

}
