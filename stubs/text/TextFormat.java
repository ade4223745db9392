package text;

/**
 * Stands in for the string building a Kotlin data class's toString() compiles to, under a renamed
 * name: prefix, value and suffix joined.
 */
public final class TextFormat {
    private TextFormat() {
    }

    public static String format(String prefix, String value, String suffix) {
        return prefix + value + suffix;
    }
}
