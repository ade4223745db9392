package color;

/**
 * Stands in for Compose UI graphics' colour-space response functions (internal there): the value of
 * a TransferParameters curve at x.
 */
public final class TransferFunctions {
    private TransferFunctions() {
    }

    public static double evaluate(TransferParameters p, double x) {
        return x >= p.d ? Math.pow(p.a * x + p.b, p.gamma) + p.e : p.c * x + p.f;
    }
}
