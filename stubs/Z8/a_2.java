package Z8;

/**
 * Stands in for the map composable library's bearing (spatial-k), under the name the app's compiled
 * code uses: {@code b} north, the bearing that adds nothing.
 */
public final class a_2 {
    public static final double b = 0.0;

    private a_2() {
    }
}
