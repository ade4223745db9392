package adbase;

import p3.S0_2;

/**
 * Stands in for Google Mobile Ads' AdRequest under a renamed name (the ads SDK is not served):
 * {@code request} is the request data the SDK's loaders take.
 */
public class AdRequest {
    public final S0_2 request;

    public AdRequest(S0_2 request) {
        this.request = request;
    }
}
