package i3;

/**
 * Stands in for Google Mobile Ads' LoadAdError under its R8 name (the ads SDK is not served): the
 * error code and message.
 */
public class k {
    public final int a;
    public final String b;

    public k(int code, String message) {
        this.a = code;
        this.b = message;
    }
}
