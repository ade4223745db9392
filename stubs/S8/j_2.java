package S8;

/** Stands in for the map composable library's location request settings, under the name the app's compiled code uses: {@code a} the defaults. */
public final class j_2 {
    public static final j_2 a = new j_2();

    private j_2() {
    }
}
