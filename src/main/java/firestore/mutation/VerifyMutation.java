/*
 * A check-only mutation that carries a key and a precondition but no data. Applying it locally or
 * remotely never returns normally, so it only takes part through equality, hashing and its string
 * form.
 */
package firestore.mutation;

import model.DocumentPath;
import model.DocumentRecord;

import support.Internals;
import support.TimePoint;

public final class VerifyMutation extends DocumentMutation {
    @Override
    public final UpdatedFields applyToLocalView(DocumentRecord document, UpdatedFields previousMask, TimePoint localWriteTime) {
        Internals.fail("VerifyMutation should only be used in Transactions.");
        throw null;
    }

    @Override
    public final void applyToRemoteDocument(DocumentRecord document, CommitResult result) {
        Internals.fail("VerifyMutation should only be used in Transactions.");
        throw null;
    }

    @Override
    public final UpdatedFields getFieldMask() {
        // Like a set, it reports no field mask.
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || VerifyMutation.class != obj.getClass()) {
            return false;
        }
        return hasSameKeyAndPrecondition((VerifyMutation) obj);
    }

    @Override
    public final int hashCode() {
        // Only the key and precondition are hashed, which matches what equals compares.
        return keyAndPreconditionHashCode();
    }

    @Override
    public final String toString() {
        return "VerifyMutation{" + keyAndPreconditionString() + "}";
    }

    /**
     * Uses the two-argument super constructor, so no field transforms are passed.
     */
    public VerifyMutation(DocumentPath key, WriteCondition precondition) {
        super(key, precondition);
    }
}
