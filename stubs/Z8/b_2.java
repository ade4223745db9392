package Z8;

/** Stands in for the map composable library's angle units (spatial-k), under the name the app's compiled code uses: {@code a} degrees. */
public final class b_2 {
    public static final g_2 a = new g_2(1.0);

    private b_2() {
    }
}
