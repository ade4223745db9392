package color;

/**
 * Stands in for Compose UI graphics' colour-space TransferParameters (a final class there): the
 * ICC parametric curve y = (a x + b)^gamma + e for x >= d, else c x + f.
 */
public final class TransferParameters {
    public final double gamma;
    public final double a;
    public final double b;
    public final double c;
    public final double d;
    public final double e;
    public final double f;
    /** The last parameter under its R8 name, as app.dashboard.TransitionCurveCallback's dead branch reads it. */
    public final double g;

    public TransferParameters(double gamma, double a, double b, double c, double d, double e, double f) {
        this.gamma = gamma;
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = f;
    }
}
