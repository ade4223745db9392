package G;

/** Stands in for Compose foundation-layout's precondition helper under its R8 name: {@code a} throws IllegalArgumentException. */
public final class a_2 {
    private a_2() {
    }

    public static void a(String message) {
        throw new IllegalArgumentException(message);
    }
}
