/*
 * Immutable bundle of a format configuration, a serializer and an extra value. Only the serializer
 * is null-checked, so the other two may be null.
 */
package speed;

import L.ValueWrapper;

import P7.Serializer;

import U7.FormatConfig;

import kotlin.jvm.internal.Intrinsics;

public final class SpeedSerializerHolder<T> {
    public final ValueWrapper extra;
    public final FormatConfig metadata;
    public final Serializer<T> serializer;

    public SpeedSerializerHolder(FormatConfig metadata, Serializer serializer, ValueWrapper extra) {
        Intrinsics.checkNotNullParameter(serializer, "serializer");
        this.metadata = metadata;
        this.serializer = serializer;
        this.extra = extra;
    }
}
