package asserts;

/**
 * Stands in for the Firestore SDK's Preconditions (not served), as the index backfill's
 * rescheduling step merged into app.route.ui.ActionRunnable uses it.
 */
public final class Preconditions {
    private Preconditions() {
    }

    public static void checkState(boolean expression, String errorMessage) {
        if (!expression) {
            throw new IllegalStateException(errorMessage);
        }
    }
}
