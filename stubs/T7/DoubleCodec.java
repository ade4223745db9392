package T7;

import kotlinx.serialization.internal.DoubleSerializer;

/**
 * Stands in for kotlinx.serialization's DoubleSerializer (kotlinx-serialization-core 1.8.1) under a renamed name;
 * {@code descriptor} is the real serializer's descriptor.
 */
public final class DoubleCodec {
    public static final DoubleCodec INSTANCE = new DoubleCodec();
    public static final PrimitiveDescriptor descriptor = new PrimitiveDescriptor(DoubleSerializer.INSTANCE.getDescriptor());

    private DoubleCodec() {
    }
}
