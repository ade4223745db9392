package b1;

/**
 * Plain stand-in for a Compose class under its R8 name whose nested boxed values ({@code a_2} and {@code b_2},
 * each value {@code a}) only dead merged branches of the tree's layer setters (kinds 0 and 1) unwrap.
 */
public final class f_2 {
    private f_2() {
    }

    public static final class a_2 {
        public final Object a;

        public a_2(Object value) {
            this.a = value;
        }
    }

    public static final class b_2 {
        public final Object a;

        public b_2(Object value) {
            this.a = value;
        }
    }
}
