package P7;

import R7.Descriptor;

import S7.ValueDecoder;
import S7.ValueEncoder;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * Stands in for kotlinx.serialization's KSerializer (kotlinx-serialization-core 1.8.1) under a renamed
 * name, as the tree's serializers implement it; the real encoder and decoder reach them through
 * {@link ValueEncoder} and {@link ValueDecoder}.
 */
public interface Serializer<T> extends KSerializer<T> {
    @Override
    Descriptor getDescriptor();

    void serialize(ValueEncoder encoder, T value);

    T deserialize(ValueDecoder decoder);

    @Override
    default void serialize(Encoder encoder, T value) {
        serialize(new ValueEncoder(encoder), value);
    }

    @Override
    default T deserialize(Decoder decoder) {
        return deserialize(new ValueDecoder(decoder));
    }
}
