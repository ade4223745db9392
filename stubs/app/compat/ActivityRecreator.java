package app.compat;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Plain stand-in for androidx.core's ActivityRecreator (package-private there), which
 * app.dashboard.DashboardRunnable's default kind, a dead branch R8 merged in, names: its
 * reflective handles are all absent, so a recreate is always the plain Activity.recreate.
 */
public final class ActivityRecreator {
    public static Method requestRelaunchActivityMethod;
    public static Method performStopActivity2ParamsMethod;
    public static Method performStopActivity3ParamsMethod;
    public static Field tokenField;
    public static Field mainThreadField;
    public static Handler mainHandler;

    private ActivityRecreator() {
    }

    /** Watches the activity being recreated; here it watches nothing. */
    public static final class LifecycleCheckCallbacks implements Application.ActivityLifecycleCallbacks {
        public final Activity activity;

        public LifecycleCheckCallbacks(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
