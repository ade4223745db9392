/*
 * Implements the server-timestamp field transform. No base value is recorded. In the local view
 * the field becomes a map holding a type marker, the local write time and, if there is one, the
 * previous value. After the commit, the server's result replaces the field as it is.
 */
package firestore.mutation;

import proto.ProtoMap;
import proto.ProtoValue;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Timestamp;

import support.TimePoint;

public final class ServerTimestampOperation implements TransformOperation {
    /**
     * A single shared instance is enough because the class holds no state.
     */
    public static final ServerTimestampOperation INSTANCE = new ServerTimestampOperation();

    @Override
    public final ProtoValue computeBaseValue(ProtoValue previousValue) {
        // Returns null, so no base value is taken from the previous field value.
        return null;
    }

    @Override
    public final ProtoValue applyToLocalView(ProtoValue previousValue, TimePoint localWriteTime) {
        GeneratedMessageLite.Builder typeBuilder = ProtoValue.newBuilder();
        typeBuilder.copyOnWrite();
        // The string "server_timestamp" is stored under "__type__" so the placeholder map can be
        // recognised.
        ProtoValue.setString((ProtoValue) typeBuilder.instance, "server_timestamp");
        ProtoValue typeValue = (ProtoValue) typeBuilder.build();
        GeneratedMessageLite.Builder timeValueBuilder = ProtoValue.newBuilder();
        GeneratedMessageLite.Builder timestampBuilder = Timestamp.newBuilder();
        long seconds = localWriteTime.seconds;
        timestampBuilder.copyOnWrite();
        Timestamp.A((Timestamp) timestampBuilder.instance, seconds);
        int nanos = localWriteTime.nanos;
        timestampBuilder.copyOnWrite();
        Timestamp.B((Timestamp) timestampBuilder.instance, nanos);
        Timestamp timestamp = (Timestamp) timestampBuilder.build();
        timeValueBuilder.copyOnWrite();
        ProtoValue.setTimestamp((ProtoValue) timeValueBuilder.instance, timestamp);
        ProtoValue localWriteTimeValue = (ProtoValue) timeValueBuilder.build();
        ProtoMap.Builder mapBuilder = ProtoMap.newBuilder();
        mapBuilder.putField(typeValue, "__type__");
        mapBuilder.putField(localWriteTimeValue, "__local_write_time__");
        // Without a previous value the map has only two entries, the type and the local write
        // time.
        if (previousValue != null) {
            mapBuilder.putField(previousValue, "__previous_value__");
        }
        ProtoValue.Builder valueBuilder = ProtoValue.newBuilder();
        valueBuilder.setMap(mapBuilder);
        return valueBuilder.build();
    }

    @Override
    public final ProtoValue applyToRemoteDocument(ProtoValue previousValue, ProtoValue transformResult) {
        // The previous value is ignored; whatever the server computed becomes the field.
        return transformResult;
    }
}
