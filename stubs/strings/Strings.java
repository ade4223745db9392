package strings;

/**
 * Stands in for steps of Kotlin's generated data-class code that R8 outlined, under the name the
 * tree's expression classes (app.expr) use: hashWithFlag is a hash step for a Boolean field,
 * appendAndFinish the end of a toString.
 */
public final class Strings {
    private Strings() {
    }

    public static int hashWithFlag(int hash, int multiplier, boolean flag) {
        return (hash + Boolean.hashCode(flag)) * multiplier;
    }

    public static String appendAndFinish(StringBuilder builder, String value, String end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
