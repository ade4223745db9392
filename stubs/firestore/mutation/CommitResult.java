package firestore.mutation;

import java.util.List;

import model.Version;

import proto.ProtoValue;

/**
 * Stands in for the Firestore SDK's MutationResult (not served): the version a write was committed
 * at and the server's values for its field transforms.
 */
public final class CommitResult {
    public final Version version;

    public final List<ProtoValue> transformResults;

    public CommitResult(Version version, List<ProtoValue> transformResults) {
        this.version = version;
        this.transformResults = transformResults;
    }
}
