package B0;

/**
 * Stands in for the navigation SDK's road name view theme (R8-merged) under its R8 name; the app's
 * theme makes it with its defaults and the stand-in road name view draws with fixed colours.
 */
public final class K_2 {
    public K_2() {
    }
}
