/*
 * Runs an AssetCopier on whatever thread executes it, then posts the outcome to the main thread: a
 * returned value goes to onSuccess through PostedTask kind 0, and a thrown exception goes to
 * onError. Copy failures that call() reports as false still arrive through onSuccess.
 */
package app.nav;

import android.os.Handler;

    public final class AsyncRunner implements Runnable {
      public final AsyncExecutor asyncExecutor;
      public final AssetCopier task;
      public final AsyncExecutor.Callback callback;

        public AsyncRunner(final AsyncExecutor asyncExecutor, final AssetCopier task, final AsyncExecutor.Callback callback) {
            this.asyncExecutor = asyncExecutor;
            this.task = task;
            this.callback = callback;
        }

        @Override
        public final void run() {
            final AssetCopier task = this.task;
            final AsyncExecutor.Callback callback = this.callback;
            final Handler handler = asyncExecutor.mainHandler;
            try {
                final Object call = task.call();
                handler.post(new PostedTask(0, callback, call));
            }
            catch (final Exception ex) {
                handler.post(() -> callback.onError(ex));
            }
        }
    }
