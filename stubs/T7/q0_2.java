package T7;

import R7.ClassDescriptor;
import R7.e_2;

import kotlinx.serialization.internal.UByteSerializer;

/**
 * Stands in for kotlinx.serialization's UByteSerializer (kotlinx-serialization-core 1.8.1) under its R8 name;
 * {@code b} is the real serializer's descriptor.
 */
public final class q0_2 {
    public static final e_2 b = new ClassDescriptor(UByteSerializer.INSTANCE.getDescriptor());

    private q0_2() {
    }
}
