package app.foundation;

/** Stands in for an R8-outlined string concatenation under a renamed name. */
public final class Strings {
    private Strings() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}
