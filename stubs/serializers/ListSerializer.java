package serializers;

import java.util.List;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ArrayListSerializer;

import serialization.Serializer;

/**
 * Stands in for kotlinx.serialization's list serializer (ArrayListSerializer, kotlinx-serialization-core
 * 1.8.1) under a renamed name; each member hands on to the real one.
 */
public final class ListSerializer<E> implements Serializer<List<E>> {
    private final ArrayListSerializer<E> serializer;

    public ListSerializer(Serializer<E> element) {
        this.serializer = new ArrayListSerializer<>(element);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return serializer.getDescriptor();
    }

    @Override
    public void serialize(Encoder encoder, List<E> value) {
        serializer.serialize(encoder, value);
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<E> deserialize(Decoder decoder) {
        return (List<E>) serializer.deserialize(decoder);
    }
}
