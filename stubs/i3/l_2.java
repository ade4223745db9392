package i3;

/** Stands in for Google Mobile Ads' MediaContent under its R8 name (the SDK is not served); plain. */
public interface l_2 {
}
