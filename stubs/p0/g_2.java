package p0;

/**
 * Plain stand-in for Compose UI graphics' colour-space transfer helper under its R8 name, which
 * app.nav.RouteCallbacks calls in a dead branch R8 merged in: {@code a} the inverse of the curve
 * p0.t_2 describes (the one app.nav.FetchFailureHandler computes).
 */
public final class g_2 {
    private g_2() {
    }

    public static double a(p0.t_2 p, double x) {
        if (x >= p.d * p.e) {
            return (Math.pow(x - p.f, 1.0 / p.a) - p.c) / p.b;
        }
        return (x - p.g) / p.d;
    }
}
