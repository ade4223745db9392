package hashing;

/**
 * Stands in for the hash step a Kotlin data class's hashCode() compiles to for a String field:
 * (value.hashCode() + hash) * multiplier.
 */
public final class Hashing {
    private Hashing() {
    }

    public static int combine(int hash, int multiplier, String value) {
        return (value.hashCode() + hash) * multiplier;
    }
}
