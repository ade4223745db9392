package S8;

/** Stands in for the map composable library's location bearing (degrees and accuracy), under the name the app's compiled code uses. */
public final class a_2 {
    public final double a;
    public final Z8.f_2 b;

    public a_2(double degrees, Z8.f_2 accuracy) {
        this.a = degrees;
        this.b = accuracy;
    }
}
