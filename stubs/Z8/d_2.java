package Z8;

/** Stands in for the map composable library's length (spatial-k), under the name the app's compiled code uses, in metres. */
public final class d_2 {
    public final double meters;

    public d_2(double meters) {
        this.meters = meters;
    }
}
