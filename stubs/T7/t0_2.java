package T7;

import R7.ClassDescriptor;
import R7.e_2;

import kotlinx.serialization.internal.UIntSerializer;

/**
 * Stands in for kotlinx.serialization's UIntSerializer (kotlinx-serialization-core 1.8.1) under its R8 name;
 * {@code b} is the real serializer's descriptor.
 */
public final class t0_2 {
    public static final e_2 b = new ClassDescriptor(UIntSerializer.INSTANCE.getDescriptor());

    private t0_2() {
    }
}
