package P8;

/**
 * Stands in for the map composable library's asNumber(fallback) expression builder, under the name
 * the app's compiled code uses.
 */
public final class i_2 {
    private i_2() {
    }

    public static O8.r_2 a(O8.n_2 value, O8.n_2 fallback) {
        return new O8.r_2("number", new O8.n_2[] {value, fallback}, null);
    }
}
