package support;

/**
 * Stands in for the Firestore SDK's Assert.fail (firebase-firestore, not served): an internal
 * assertion that failed.
 */
public final class Internals {
    private Internals() {
    }

    public static AssertionError fail(String message) {
        throw new AssertionError("INTERNAL ASSERTION FAILED: " + message);
    }
}
