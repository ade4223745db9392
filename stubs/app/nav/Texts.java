package app.nav;

/**
 * Stands in for the string concatenation a Kotlin string template compiles to (StringBuilder
 * appends), under the name the sources call.
 */
public final class Texts {
    private Texts() {
    }

    public static String concat(String... parts) {
        StringBuilder text = new StringBuilder();
        for (String part : parts) {
            text.append(part);
        }
        return text.toString();
    }
}
