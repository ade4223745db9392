package p3;

import android.content.Context;

/**
 * Stands in for the Mobile Ads SDK's request parcel factory under its R8 name (the SDK is not
 * served): a(Context, request) gives the request as it is sent to the loader.
 */
public final class E1_2 {
    private E1_2() {
    }

    public static S0_2 a(Context context, S0_2 request) {
        return request;
    }
}
