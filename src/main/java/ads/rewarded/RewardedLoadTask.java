/*
 * Holds the arguments captured by RewardedAdLoader.load and, when run on a background executor,
 * makes the same Nm load call.
 */
package ads.rewarded;

import android.content.Context;

import com.google.android.gms.internal.ads.Nm;
import com.google.android.gms.internal.ads.XC;
import com.google.android.gms.internal.ads.xl;

import adbase.AdRequest;

public final class RewardedLoadTask implements Runnable {
    public final AdRequest adRequest;
    public final String adUnitId;
    public final Context context;
    public final XC loadCallback;

    public RewardedLoadTask(Context context, String str, AdRequest adRequest, XC xc) {
        this.context = context;
        this.adUnitId = str;
        this.adRequest = adRequest;
        this.loadCallback = xc;
    }

    public final void run() {
        XC xc = this.loadCallback;
        AdRequest adRequest = this.adRequest;
        Context context = this.context;
        String str = this.adUnitId;
        try {
            new Nm(context, str).d(adRequest.request, xc);
        } catch (IllegalStateException e) {
            xl.c(context).a("RewardedInterstitialAd.load", e);
        }
    }
}
