package adsclient;

import com.google.android.gms.internal.ads.re;

/**
 * Stands in for the Mobile Ads SDK's settings holder under a renamed name (the SDK is not served):
 * {@code settings.a(flag)} reads a flag, which the stand-in keeps at its default.
 */
public final class AdsSettings {
    public static final AdsSettings INSTANCE = new AdsSettings();

    public final Flags settings = new Flags();

    private AdsSettings() {
    }

    /** The flag reader. */
    public static final class Flags {
        public Object a(re flag) {
            return flag.c();
        }
    }
}
