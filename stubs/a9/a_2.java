package a9;

/** Stands in for the map composable library's angle conversion (spatial-k), under the name the app's compiled code uses. */
public final class a_2 {
    private a_2() {
    }

    /** degrees in the unit */
    public static double a(double degrees, Z8.g_2 unit) {
        return degrees * unit.degrees;
    }
}
