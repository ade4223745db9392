package local;

import model.DocumentKey;

/**
 * Stands in for the Firestore SDK's DocumentReference of its local store (not served): a document
 * key held by a target, as app.dashboard.DashboardActionRunnable (its last kind) makes them.
 */
public final class KeyReference {
    public final DocumentKey key;
    public final int targetId;

    public KeyReference(DocumentKey key, int targetId) {
        this.key = key;
        this.targetId = targetId;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof KeyReference && key.equals(((KeyReference) other).key)
                && targetId == ((KeyReference) other).targetId;
    }

    @Override
    public int hashCode() {
        return key.hashCode() * 31 + targetId;
    }
}
