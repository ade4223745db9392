/*
 * Runs one of three deferred actions on its stored target, picked by kind. With kind 0 it closes
 * the download dialog and starts a GraphLoadTask on the downloaded navigation folder. With kind 1
 * it dispatches ON_PAUSE and ON_STOP on a ProcessLifecycleOwner's registry. With any other kind it
 * recreates an Activity. The caller must pair each kind with a target of the matching type,
 * because run() casts without checking.
 */
package app.dashboard;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.compat.ActivityRecreator;
import app.compat.ActivityRecreatorCleanup;
import app.compat.ActivityRecreatorPost;
import prisavel.net.mapsv3_java.ui.dashboard.DashboardFragment;

import java.io.File;
import java.lang.reflect.Method;

/**
 * Deferred action chosen by kind: loading the graph after a navigation download, dispatching
 * the process pause and stop events, or recreating an activity.
 */
public final class DashboardRunnable implements Runnable {
    /**
     * Held only to be cast in run(); a target of the wrong type for the kind throws
     * ClassCastException there.
     */
    public final Object target;
    public final int kind;

    public DashboardRunnable(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                String str;
                DashboardFragment.DownloadCallback callback = (DashboardFragment.DownloadCallback) obj;
                DashboardFragment fragment = callback.fragment;
                // The dialog is dismissed first, so it closes whether or not the graph load is
                // started.
                fragment.dismissDownloadDialog();
                str = fragment.navigationAssets.getPath();
                if (str != null) {
                    File file = new File(str);
                    File nodesFile = new File(file, "nodes");
                    // Both the folder and its "nodes" file must exist: for a path "/maps/area-gh"
                    // the check also needs "/maps/area-gh/nodes".
                    if (file.exists() && nodesFile.exists()) {
                        GraphLoadTask task = new GraphLoadTask(fragment, str);
                        // The GraphLoadTask's onPostExecute calls onGraphLoaded; the two failure
                        // branches below only log and never call it.
                        task.execute(new Void[0]);
                        return;
                    }
                    Log.e("location-updates-sample", "Navigation files not found at: " + str);
                    return;
                }
                Log.e("location-updates-sample", "Navigation assets path is null after download");
                return;
            case 1:
                ProcessLifecycleOwner lifecycleOwner = (ProcessLifecycleOwner) obj;
                int resumedCount = lifecycleOwner.z;
                LifecycleRegistry registry = lifecycleOwner.D;
                // The ON_PAUSE dispatch and the setting of A happen only when z reads zero.
                if (resumedCount == 0) {
                    lifecycleOwner.A = true;
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                }
                // ON_STOP is dispatched only when y is zero and A is set, which the branch above
                // does in the same run when z is zero; B is set right after the stop.
                if (lifecycleOwner.y == 0 && lifecycleOwner.A) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                    lifecycleOwner.B = true;
                    return;
                }
                return;
            default:
                Activity activity = (Activity) obj;
                // A finishing activity is left alone in every branch.
                if (!activity.isFinishing()) {
                    // From API level P on, the platform recreate() is used directly.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        activity.recreate();
                    } else {
                        // On API levels O and O_MR1 the relaunch goes through the reflected
                        // requestRelaunchActivityMethod instead of recreate().
                        boolean needsRelaunch = Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1;
                        Method method = ActivityRecreator.requestRelaunchActivityMethod;
                        // The reflective path needs the relaunch method on O and O_MR1, and at
                        // least one of the two performStop methods on every level; otherwise
                        // control drops to the plain recreate() below.
                        if ((!needsRelaunch || method != null) && (ActivityRecreator.performStopActivity2ParamsMethod != null || ActivityRecreator.performStopActivity3ParamsMethod != null)) {
                            try {
                                // A null token, or a null main thread read from the activity, also
                                // skips to the plain recreate().
                                Object token = ActivityRecreator.tokenField.get(activity);
                                if (token != null) {
                                    Object activityThread = ActivityRecreator.mainThreadField.get(activity);
                                    if (activityThread != null) {
                                        Application application = activity.getApplication();
                                        ActivityRecreator.LifecycleCheckCallbacks callbacks = new ActivityRecreator.LifecycleCheckCallbacks(activity);
                                        // The callbacks are registered and the
                                        // ActivityRecreatorPost is queued on mainHandler before
                                        // the relaunch or recreate call is made.
                                        application.registerActivityLifecycleCallbacks(callbacks);
                                        Handler handler = ActivityRecreator.mainHandler;
                                        handler.post(new ActivityRecreatorPost(callbacks, token));
                                        try {
                                            if (needsRelaunch) {
                                                Boolean valueOf = Boolean.FALSE;
                                                // Only made on O and O_MR1: the token, followed by
                                                // fixed nulls, a zero and false flags.
                                                method.invoke(activityThread, token, null, null, 0, valueOf, null, null, valueOf, valueOf);
                                            } else {
                                                activity.recreate();
                                            }
                                        } finally {
                                            // Posted from finally, so the cleanup is queued behind
                                            // the ActivityRecreatorPost on the same handler even
                                            // when the reflected call throws; that error then
                                            // reaches the catch, and the plain recreate() below
                                            // still runs.
                                            handler.post(new ActivityRecreatorCleanup(application, callbacks));
                                        }
                                        // Returning here keeps the successful path from reaching
                                        // the second recreate() below.
                                        return;
                                    }
                                }
                            } catch (Throwable th) {
                                // fall back to a plain recreate below
                            }
                        }
                        // Reached when a reflective precondition fails or the reflective attempt
                        // throws.
                        activity.recreate();
                    }
                }
                return;
        }
    }
}
