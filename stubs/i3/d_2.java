package i3;

/**
 * Stands in for Google Mobile Ads' AdListener under its R8 name (the ads SDK is not served):
 * b = onAdFailedToLoad.
 */
public abstract class d_2 {

    public void b(k loadAdError) {
    }
}
