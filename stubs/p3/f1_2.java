package p3;

/** Stands in for the Mobile Ads SDK's own MediaContent implementation under its R8 name (not served); plain. */
public final class f1_2 implements i3.l_2 {
}
