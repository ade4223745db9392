package Z8;

/** Stands in for the map composable library's angle (spatial-k), under the name the app's compiled code uses, in degrees. */
public final class f_2 {
    public final double degrees;

    public f_2(double degrees) {
        this.degrees = degrees;
    }
}
