package i3;

/** Stands in for Google Mobile Ads' AdRequest under its R8 name (the ads SDK is not served). */
public class f_2 {

    /** AdRequest.Builder. */
    public static class a_2 extends i3.a_2 {
    }
}
