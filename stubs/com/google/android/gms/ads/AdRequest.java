package com.google.android.gms.ads;

import android.os.Bundle;

/**
 * Stands in for Google Mobile Ads' AdRequest under its real name (the ads SDK is not served); it is
 * i3.f_2, the stand-in under the R8 name, holding its builder's extras.
 */
public class AdRequest extends i3.f_2 {
    public final Bundle extras;

    AdRequest(Bundle extras) {
        this.extras = extras;
    }

    public static class Builder extends i3.f_2.a_2 {

        public AdRequest build() {
            return new AdRequest(a);
        }
    }
}
