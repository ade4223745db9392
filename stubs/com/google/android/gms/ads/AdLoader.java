package com.google.android.gms.ads;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.nativead.NativeAd;

import p3.E1_2;
import p3.S0_2;

/**
 * Stands in for Google Mobile Ads' AdLoader under its real name (the ads SDK is not served): it
 * hands on to i3.e_2, the stand-in under the R8 name, which answers every request with "no fill".
 */
public class AdLoader {
    private final i3.e_2 loader;

    AdLoader(i3.e_2 loader) {
        this.loader = loader;
    }

    public void loadAd(AdRequest request) {
        try {
            loader.b.u0(E1_2.a(loader.a, new S0_2(request.extras)));
        } catch (RemoteException e) {
            t3.k.d("Failed to load ad.", e);
        }
    }

    public static class Builder {
        private final i3.e_2.a_2 builder;

        public Builder(Context context, String adUnitId) {
            builder = new i3.e_2.a_2(context, adUnitId);
        }

        public Builder forNativeAd(NativeAd.c_2 listener) {
            builder.b(listener);
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            builder.c(listener);
            return this;
        }

        public AdLoader build() {
            return new AdLoader(builder.a());
        }
    }
}
