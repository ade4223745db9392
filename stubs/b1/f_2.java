package b1;

/**
 * Plain stand-in for a Compose class under its R8 name whose nested boxed value ({@code b_2}, its
 * value {@code a}) only a dead merged branch of app.lambdas.LayerSourceFunction (kind 1) unwraps.
 */
public final class f_2 {
    private f_2() {
    }

    public static final class b_2 {
        public final Object a;

        public b_2(Object value) {
            this.a = value;
        }
    }
}
