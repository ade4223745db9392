/*
 * Defines the three steps of a field transform: a base value, a local result and a server-applied
 * result.
 */
package firestore.mutation;

import proto.ProtoValue;

import support.TimePoint;

public interface TransformOperation {
    ProtoValue applyToLocalView(ProtoValue previousValue, TimePoint localWriteTime);

    ProtoValue applyToRemoteDocument(ProtoValue previousValue, ProtoValue transformResult);

    ProtoValue computeBaseValue(ProtoValue previousValue);
}
