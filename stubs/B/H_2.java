package B;

/**
 * Stands in for a hash step of Kotlin's generated data-class code that R8 outlined, under its R8
 * name: (hash + Boolean.hashCode(flag)) * multiplier.
 */
public final class H_2 {
    private H_2() {
    }

    public static int d(int hash, int multiplier, boolean flag) {
        return (hash + Boolean.hashCode(flag)) * multiplier;
    }
}
