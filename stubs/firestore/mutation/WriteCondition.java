package firestore.mutation;

import model.DocumentRecord;

/**
 * Stands in for the Firestore SDK's Precondition (not served). Only NONE, the write under no
 * condition, is used: it matches every document.
 */
public final class WriteCondition {
    public static final WriteCondition NONE = new WriteCondition();

    private WriteCondition() {
    }

    public boolean matches(DocumentRecord document) {
        return true;
    }

    @Override
    public String toString() {
        return "Precondition{<none>}";
    }
}
