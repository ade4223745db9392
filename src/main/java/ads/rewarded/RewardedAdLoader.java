/*
 * Checks the arguments of a rewarded ad load and requires the main UI thread. It then either
 * queues the load as a RewardedLoadTask on AdsExecutors.BACKGROUND or makes the same Nm(context,
 * str).d(request, xc) call directly. Subclasses supply the adapter and the show step.
 */
package ads.rewarded;

import common.Preconditions;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.internal.ads.Ce;
import com.google.android.gms.internal.ads.Nm;
import com.google.android.gms.internal.ads.XC;
import com.google.android.gms.internal.ads.re;
import com.google.android.gms.internal.ads.tf;

import adbase.AdAdapter;
import adbase.AdRequest;

import adsclient.AdsSettings;

import adsutil.AdsExecutors;

public abstract class RewardedAdLoader {
    public static void load(Context context, String str, AdRequest adRequest, XC xc) {
        Preconditions.checkNotNull(context, "Context cannot be null.");
        Preconditions.checkNotNull(str, "AdUnitId cannot be null.");
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        Ce.a(context);
        // Both Boolean values must be true for the background path. If either is false, the load
        // runs here on the calling main thread.
        if (((Boolean) tf.k.c()).booleanValue() && ((Boolean) AdsSettings.INSTANCE.settings.a(Ce.tc)).booleanValue()) {
            AdsExecutors.BACKGROUND.execute(new RewardedLoadTask(context, str, adRequest, xc));
        } else {
            new Nm(context, str).d(adRequest.request, xc);
        }
    }

    public abstract AdAdapter getAdapter();

    public abstract void show(Activity activity);
}
