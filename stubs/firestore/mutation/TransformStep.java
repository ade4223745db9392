package firestore.mutation;

/**
 * Stands in for the Firestore SDK's FieldTransform (not served): a transform of one field.
 */
public final class TransformStep {
    public final String fieldPath;

    public final TransformOperation operation;

    public TransformStep(String fieldPath, TransformOperation operation) {
        this.fieldPath = fieldPath;
        this.operation = operation;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TransformStep && fieldPath.equals(((TransformStep) other).fieldPath)
                && operation.equals(((TransformStep) other).operation);
    }

    @Override
    public int hashCode() {
        return fieldPath.hashCode() * 31 + operation.hashCode();
    }
}
