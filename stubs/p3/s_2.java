package p3;

import com.google.android.gms.internal.ads.re;

/**
 * Stands in for the Mobile Ads SDK's client singleton under its R8 name (the SDK is not served):
 * e is the instance and c its flag reader, whose a(flag) gives the flag's value.
 */
public final class s_2 {
    public static final s_2 e = new s_2();

    public final Flags c = new Flags();

    private s_2() {
    }

    public static final class Flags {
        public Object a(re flag) {
            return flag.c();
        }
    }
}
