package e1;

/** Stands in for Compose's DpOffset under its R8 name: {@code a} its toString for a packed offset. */
public final class g_2 {
    private g_2() {
    }

    public static String a(long packed) {
        return "(" + f_2.g(Float.intBitsToFloat((int) (packed >> 32))) + ", "
                + f_2.g(Float.intBitsToFloat((int) (packed & 0xffffffffL))) + ")";
    }
}
