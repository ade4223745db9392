package serializers;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import serialization.Serializer;

/**
 * Stands in for kotlinx.serialization's NullableSerializer (kotlinx-serialization-core 1.8.1) under a
 * renamed name; each member hands on to the real one.
 */
public final class NullableSerializer<T> implements Serializer<T> {
    private final kotlinx.serialization.internal.NullableSerializer<T> serializer;

    /**
     * Typed T rather than T? as in kotlinx, so deserialize can return null despite its declared
     * type.
     */
    public NullableSerializer(Serializer<T> original) {
        this.serializer = new kotlinx.serialization.internal.NullableSerializer<>(original);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return serializer.getDescriptor();
    }

    @Override
    public void serialize(Encoder encoder, T value) {
        serializer.serialize(encoder, value);
    }

    @Override
    public T deserialize(Decoder decoder) {
        return serializer.deserialize(decoder);
    }
}
