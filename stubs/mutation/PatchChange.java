package mutation;

import model.DocKey;

/** Stands in for the Firestore SDK's PatchMutation (not served): a write of some fields of a document. */
public class PatchChange extends PendingOverlay.Change {
    public PatchChange(DocKey key) {
        super(key);
    }
}
