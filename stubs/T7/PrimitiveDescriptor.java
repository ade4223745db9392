package T7;

import R7.ClassDescriptor;

import kotlinx.serialization.descriptors.SerialDescriptor;

/** Stands in for kotlinx.serialization's primitive descriptors under a renamed name (see ClassDescriptor). */
public final class PrimitiveDescriptor extends ClassDescriptor {
    public PrimitiveDescriptor(SerialDescriptor original) {
        super(original);
    }
}
