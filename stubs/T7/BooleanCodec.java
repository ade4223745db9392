package T7;

import kotlinx.serialization.internal.BooleanSerializer;

/**
 * Stands in for kotlinx.serialization's BooleanSerializer (kotlinx-serialization-core 1.8.1) under a renamed name;
 * {@code descriptor} is the real serializer's descriptor.
 */
public final class BooleanCodec {
    public static final BooleanCodec INSTANCE = new BooleanCodec();
    public static final PrimitiveDescriptor descriptor = new PrimitiveDescriptor(BooleanSerializer.INSTANCE.getDescriptor());

    private BooleanCodec() {
    }
}
