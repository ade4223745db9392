/*
 * Helpers that wrap a serializer for lists or for null values.
 */
package serialization.helpers;

import serialization.Serializer;

import serializers.ListSerializer;
import serializers.NullableSerializer;

public final class SerializerHelpersKt {
    public static final ListSerializer nullableListSerializer(Serializer serializer) {
        return new ListSerializer(serializer);
    }

    public static final <T> Serializer<T> makeNullable(Serializer<T> serializer) {
        // A serializer whose descriptor already reports nullable is returned as is, so it is not
        // wrapped a second time.
        return serializer.descriptor().isNullable() ? serializer : new NullableSerializer(serializer);
    }
}
