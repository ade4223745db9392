package e1;

/**
 * Stands in for Compose's TextUnitType under its R8 name: {@code a} equality, {@code b} its
 * toString (4294967296 is Sp, 8589934592 Em, 0 Unspecified).
 */
public final class p_2 {
    private p_2() {
    }

    public static boolean a(long type, long other) {
        return type == other;
    }

    public static String b(long type) {
        return type == 4294967296L ? "Sp" : type == 8589934592L ? "Em" : "Unspecified";
    }
}
