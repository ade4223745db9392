package util;

/**
 * Stands in for a step of a Kotlin data class's generated hashCode that R8 outlined under this name
 * (the generated code is not in the tree): addBoolean(hash, factor, value) adds the Boolean's hash
 * and multiplies, (hash + Boolean.hashCode(value)) * factor.
 */
public final class HashCodes {
    private HashCodes() {
    }

    public static int addBoolean(int hash, int factor, boolean value) {
        return (hash + Boolean.hashCode(value)) * factor;
    }
}
