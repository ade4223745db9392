package R0;

/**
 * Plain stand-in for a boxed Compose value class holding two ints packed in a long ({@code a}), under
 * its R8 name; only a dead merged branch of app.lambdas.LayerSourceFunction (kind 0) unpacks it.
 */
public final class f0_2 {
    public final long a;

    public f0_2(long packed) {
        this.a = packed;
    }
}
