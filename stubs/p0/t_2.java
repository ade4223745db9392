package p0;

/**
 * Plain stand-in for Compose UI graphics' colour-space TransferParameters under its R8 name, read
 * by app.nav.FetchFailureHandler's dead branch: the curve (b x + c)^a + f for x >= e, else
 * d x + g.
 */
public final class t_2 {
    public final double a;
    public final double b;
    public final double c;
    public final double d;
    public final double e;
    public final double f;
    public final double g;

    public t_2(double a, double b, double c, double d, double e, double f, double g) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }
}
