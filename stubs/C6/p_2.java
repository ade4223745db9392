package C6;

/** Stands in for an R8-outlined string concatenation: {@code a(value, prefix)} is prefix + value. */
public final class p_2 {
    private p_2() {
    }

    public static String a(int value, String prefix) {
        return prefix + value;
    }
}
