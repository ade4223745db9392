package model;

/** Stands in for the Firestore SDK's FieldIndex (not served); only its offsets are used. */
public final class IndexDefinition {
    private IndexDefinition() {
    }

    /** The SDK's FieldIndex.IndexOffset factories. */
    public static final class Offsets {
        private Offsets() {
        }

        /** The offset just after the document: its read time and key, no batch id (-1). */
        public static DocumentOffset fromDocument(Doc document) {
            return new DocumentOffset(document.getReadTime(), document.getKey(), -1);
        }
    }
}
