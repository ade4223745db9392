package hashing;

import java.util.List;

/**
 * Stands in for a hash step of Kotlin's generated data-class code that R8 outlined, under the name
 * app.expr.FunctionCall uses: (hash + list.hashCode()) * multiplier.
 */
public final class SubListHelper {
    private SubListHelper() {
    }

    public static int combineHash(int hash, int multiplier, List<?> list) {
        return (hash + list.hashCode()) * multiplier;
    }
}
