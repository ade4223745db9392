package z3;

import android.os.Bundle;

/**
 * Stands in for a Mobile Ads SDK ad loader under its R8 name (not served): A is its context and j5
 * builds a request whose a() is the ad request; plain.
 */
public class r_2 {
    public Object A;

    public Request j5(Object context, Object listener, String format, Object adUnit, Object extras, int count,
            Object info, Bundle bundle, Object signals) {
        return new Request();
    }

    public static final class Request {
        public g5.b_2 a() {
            return new g5.b_2();
        }
    }
}
