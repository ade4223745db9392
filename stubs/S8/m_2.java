package S8;

/** Stands in for the map composable library's location position (a point and its accuracy), under the name the app's compiled code uses. */
public final class m_2 {
    public final X8.n_2 a;
    public final Z8.d_2 b;

    public m_2(X8.n_2 point, Z8.d_2 accuracy) {
        this.a = point;
        this.b = accuracy;
    }
}
