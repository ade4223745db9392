package i3;

/** Stands in for Google Mobile Ads' AdFormat under its R8 name (the SDK is not served): only BANNER is called. */
public enum c_2 {
    BANNER
}
