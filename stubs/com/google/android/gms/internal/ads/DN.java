package com.google.android.gms.internal.ads;

/**
 * Stands in for a Mobile Ads SDK rewarded-video adapter under its R8 name (not served): b sets
 * immersive mode, a is the mediation adapter whose T shows the video; plain, nothing is shown.
 */
public class DN {
    public final Adapter a = new Adapter();
    public boolean immersive;

    public void b(boolean immersive) {
        this.immersive = immersive;
    }

    public static class Adapter {
        public void T() {
        }
    }
}
