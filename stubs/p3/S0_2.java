package p3;

import android.os.Bundle;

/**
 * Stands in for the Mobile Ads SDK's ad request data under its R8 name (the SDK is not served):
 * the extras of the builder it is made from.
 */
public class S0_2 {
    public final Bundle a;

    public S0_2(Bundle extras) {
        this.a = extras;
    }
}
