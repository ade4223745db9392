package persistence;

import util.ValueSupplier;

/**
 * Stands in for the Firestore SDK's Persistence (not served), as the index backfill's
 * rescheduling step merged into app.route.ui.ActionRunnable uses it: the step's work, run as one
 * unit.
 */
public class Persistence {
    public Object runTransaction(String action, ValueSupplier work) {
        return work.get();
    }
}
