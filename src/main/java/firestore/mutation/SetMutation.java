/*
 * Replaces a document's whole contents with a fixed value plus any field transform results, both
 * in the local view and after the server commits. Local and remote application differ in the
 * precondition check, the version and the resulting document state.
 */
package firestore.mutation;

import java.util.HashMap;
import java.util.List;

import model.DocumentData;
import model.DocumentPath;
import model.DocumentRecord;

import support.TimePoint;

public final class SetMutation extends DocumentMutation {
    public final DocumentData value;

    public SetMutation(DocumentPath key, DocumentData value, WriteCondition precondition, List<TransformStep> fieldTransforms) {
        super(key, precondition, fieldTransforms);
        this.value = value;
    }

    @Override
    public final UpdatedFields applyToLocalView(DocumentRecord document, UpdatedFields previousMask, TimePoint localWriteTime) {
        verifyKeyMatches(document);
        if (!precondition.matches(document)) {
            return previousMask;
        }
        HashMap transformResults = localTransformResults(localWriteTime, document);
        // The new data starts from the proto of this.value, and the transform results are then
        // added on top of it.
        DocumentData newData = new DocumentData(this.value.copyProto());
        newData.putAll(transformResults);
        // The local view keeps the document's existing version; the remote path uses the version
        // from the commit result.
        document.markFound(document.version, newData);
        document.state = DocumentRecord.State.HAS_LOCAL_MUTATIONS;
        return null;
    }

    @Override
    public final void applyToRemoteDocument(DocumentRecord document, CommitResult result) {
        verifyKeyMatches(document);
        DocumentData newData = new DocumentData(this.value.copyProto());
        newData.putAll(serverTransformResults(document, result.transformResults));
        document.markFound(result.version, newData);
        document.state = DocumentRecord.State.HAS_COMMITTED_MUTATIONS;
    }

    @Override
    public final UpdatedFields getFieldMask() {
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || SetMutation.class != obj.getClass()) {
            return false;
        }
        SetMutation setMutation = (SetMutation) obj;
        // Equality also compares fieldTransforms. hashCode leaves them out, which still gives
        // equal objects equal hashes.
        return hasSameKeyAndPrecondition(setMutation) && this.value.equals(setMutation.value) && this.fieldTransforms.equals(setMutation.fieldTransforms);
    }

    @Override
    public final int hashCode() {
        // The hash is the value's hash plus 31 times the key-and-precondition hash.
        return this.value.hashCode() + (keyAndPreconditionHashCode() * 31);
    }

    @Override
    public final String toString() {
        return "SetMutation{" + keyAndPreconditionString() + ", value=" + this.value + "}";
    }
}
