package model;

/**
 * Stands in for the Firestore SDK's DocumentKey (not served): a document's collection and id.
 */
public final class DocumentPath {
    public final String collection;

    public final String id;

    public DocumentPath(String collection, String id) {
        this.collection = collection;
        this.id = id;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DocumentPath && collection.equals(((DocumentPath) other).collection)
                && id.equals(((DocumentPath) other).id);
    }

    @Override
    public int hashCode() {
        return collection.hashCode() * 31 + id.hashCode();
    }

    @Override
    public String toString() {
        return collection + "/" + id;
    }
}
