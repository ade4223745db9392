package T7;

import kotlinx.serialization.internal.StringSerializer;

/**
 * Stands in for kotlinx.serialization's StringSerializer (kotlinx-serialization-core 1.8.1) under a renamed name;
 * {@code descriptor} is the real serializer's descriptor.
 */
public final class StringCodec {
    public static final StringCodec INSTANCE = new StringCodec();
    public static final PrimitiveDescriptor descriptor = new PrimitiveDescriptor(StringSerializer.INSTANCE.getDescriptor());

    private StringCodec() {
    }
}
