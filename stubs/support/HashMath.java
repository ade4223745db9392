package support;

/**
 * Stands in for a step of a Kotlin data class's generated hashCode that R8 outlined under this name
 * (the generated code is not in the tree): addInt(value, hash, factor) is (hash + value) * factor.
 */
public final class HashMath {
    private HashMath() {
    }

    public static int addInt(int value, int hash, int factor) {
        return (hash + value) * factor;
    }
}
