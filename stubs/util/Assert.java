package util;

/** Stands in for the Firestore SDK's Assert (not served): hardAssert fails with the formatted message. */
public final class Assert {
    private Assert() {
    }

    public static void hardAssert(boolean condition, String format, Object... args) {
        if (!condition) {
            throw new AssertionError(String.format(format, args));
        }
    }
}
