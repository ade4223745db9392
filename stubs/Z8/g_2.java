package Z8;

/**
 * Stands in for the map composable library's angle unit (spatial-k), under the name the app's
 * compiled code uses: {@code degrees} is how many of the unit make a degree.
 */
public final class g_2 {
    public final double degrees;

    public g_2(double degrees) {
        this.degrees = degrees;
    }
}
