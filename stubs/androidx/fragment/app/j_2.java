package androidx.fragment.app;

/**
 * Stands in for the hash step a Kotlin data class's hashCode() compiles to, under an R8 name:
 * (Float.hashCode(value) + hash) * multiplier.
 */
public final class j_2 {
    private j_2() {
    }

    public static int b(float value, int hash, int multiplier) {
        return (Float.hashCode(value) + hash) * multiplier;
    }
}
