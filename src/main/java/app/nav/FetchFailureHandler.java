/*
 * Serves two unrelated callbacks over one shared owner, and each method casts the owner to its own
 * type, so the owner must match the callback in use. One evaluates a two-piece curve from p0.t_2
 * parameters, and the other handles a failed download start for a NavAssetManager.
 */
package app.nav;

import android.util.Log;

public final class FetchFailureHandler implements h4.e_2, p0.k {
    public final Object owner;

    public FetchFailureHandler(Object owner) {
        this.owner = owner;
    }

    // Piecewise transfer function: power curve above the threshold, linear below it.
    @Override
    public double d(double input) {
        p0.t_2 params = (p0.t_2)this.owner;
        double b = params.b;
        // With a=2, b=1, c=0, f=0 and e=0.5, input 1 gives 1 from the power branch, while input
        // 0.2 falls below e and gives d*0.2+g.
        if (input >= params.e) {
            return Math.pow(b * input + params.c, params.a) + params.f;
        }
        return params.d * input + params.g;
    }

    @Override
    public void i(Exception e) {
        NavAssetManager manager = (NavAssetManager)this.owner;
        Log.e("NavAssetManager", "Fetch request failed", e);
        NavDownloadListener listener = manager.downloadListener;
        if (listener != null) {
            listener.onError("Failed to start download: " + e.getMessage());
        }
        // Cleanup runs after the listener is told, and also when no listener is registered.
        manager.cleanupDownload();
    }
}
