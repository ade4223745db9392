package firestore.mutation;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import model.DocumentPath;
import model.DocumentRecord;

import proto.ProtoValue;

import support.Internals;
import support.TimePoint;

/**
 * Stands in for the Firestore SDK's Mutation (not served), the base of the first commit's
 * SetMutation and VerifyMutation: a write to the document under key, under a precondition, with
 * transforms of some of its fields.
 */
public abstract class DocumentMutation {
    public final DocumentPath key;

    public final WriteCondition precondition;

    public final List<TransformStep> fieldTransforms;

    protected DocumentMutation(DocumentPath key, WriteCondition precondition, List<TransformStep> fieldTransforms) {
        this.key = key;
        this.precondition = precondition;
        this.fieldTransforms = fieldTransforms;
    }

    protected DocumentMutation(DocumentPath key, WriteCondition precondition) {
        this(key, precondition, Collections.emptyList());
    }

    /** Applies the write to the local view of the document; returns the fields it changed, null for all. */
    public abstract UpdatedFields applyToLocalView(DocumentRecord document, UpdatedFields previousMask, TimePoint localWriteTime);

    /** Applies the write as the server committed it. */
    public abstract void applyToRemoteDocument(DocumentRecord document, CommitResult result);

    public abstract UpdatedFields getFieldMask();

    protected final void verifyKeyMatches(DocumentRecord document) {
        if (!document.key.equals(key)) {
            Internals.fail("Can only apply a mutation to a document with the same key");
        }
    }

    /** Each transform's value in the local view, from the document's current value of its field. */
    protected final HashMap<String, ProtoValue> localTransformResults(TimePoint localWriteTime, DocumentRecord document) {
        HashMap<String, ProtoValue> results = new HashMap<>();
        for (TransformStep transform : fieldTransforms) {
            ProtoValue previous = document.data.get(transform.fieldPath);
            results.put(transform.fieldPath, transform.operation.applyToLocalView(previous, localWriteTime));
        }
        return results;
    }

    /** Each transform's value as the server gave it, one result a transform in order. */
    protected final HashMap<String, ProtoValue> serverTransformResults(DocumentRecord document, List<ProtoValue> serverResults) {
        if (serverResults.size() != fieldTransforms.size()) {
            Internals.fail("server transform count (" + serverResults.size()
                    + ") should match field transform count (" + fieldTransforms.size() + ")");
        }
        HashMap<String, ProtoValue> results = new HashMap<>();
        for (int index = 0; index < serverResults.size(); index++) {
            TransformStep transform = fieldTransforms.get(index);
            ProtoValue previous = document.data.get(transform.fieldPath);
            results.put(transform.fieldPath, transform.operation.applyToRemoteDocument(previous, serverResults.get(index)));
        }
        return results;
    }

    protected final boolean hasSameKeyAndPrecondition(DocumentMutation other) {
        return key.equals(other.key) && precondition.equals(other.precondition);
    }

    protected final int keyAndPreconditionHashCode() {
        return key.hashCode() * 31 + precondition.hashCode();
    }

    protected final String keyAndPreconditionString() {
        return "key=" + key + ", precondition=" + precondition;
    }
}
