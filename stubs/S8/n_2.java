package S8;

/** Stands in for the map composable library's location speed (metres per second), under the name the app's compiled code uses. */
public final class n_2 {
    public final double a;

    public n_2(double metersPerSecond) {
        this.a = metersPerSecond;
    }
}
