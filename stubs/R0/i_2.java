package R0;

/**
 * Plain stand-in for a Compose ui-text class under its R8 name whose nested value ({@code a_2}: a
 * value {@code a} and a styled part {@code b}) only a dead merged branch of
 * app.lambdas.SymbolPropertyFunction saves.
 */
public final class i_2 {
    private i_2() {
    }

    public static final class a_2 {
        public final Object a;
        public final Object b;

        public a_2(Object value, Object styled) {
            this.a = value;
            this.b = styled;
        }
    }
}
