package ads;

/**
 * Stands in for Google Mobile Ads' AdRequest under the name the details screen uses (the ads SDK
 * is not served).
 */
public class BannerAdRequest {

    public BannerAdRequest(Builder builder) {
    }

    /** AdRequest.Builder. */
    public static class Builder {
    }
}
