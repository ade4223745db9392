package g5;

/** Stands in for a Mobile Ads SDK ad request under its R8 name (not served); plain. */
public final class b_2 {
}
