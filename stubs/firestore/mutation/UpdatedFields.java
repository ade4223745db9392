package firestore.mutation;

/**
 * Stands in for the Firestore SDK's FieldMask (not served): the fields a write changed. The writes
 * here replace whole documents and report null (every field), so no mask is ever made.
 */
public final class UpdatedFields {
    private UpdatedFields() {
    }
}
