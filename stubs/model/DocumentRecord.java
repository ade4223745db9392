package model;

/**
 * Stands in for the Firestore SDK's MutableDocument (not served): a document as a store holds it,
 * with its key, the version of its last write, its fields and whether a write is still pending.
 */
public final class DocumentRecord {
    public enum State { SYNCED, HAS_LOCAL_MUTATIONS, HAS_COMMITTED_MUTATIONS }

    public final DocumentPath key;

    public Version version = Version.NONE;

    public DocumentData data = DocumentData.empty();

    public State state = State.SYNCED;

    private boolean found;

    /** A key no document is known for yet. */
    public DocumentRecord(DocumentPath key) {
        this.key = key;
    }

    public void markFound(Version version, DocumentData data) {
        this.version = version;
        this.data = data;
        this.found = true;
    }

    public boolean isFoundDocument() {
        return found;
    }
}
