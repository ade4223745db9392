package app.descriptors;

import app.reflect.ClassRef;

import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * Stands in for kotlinx.serialization's contextual descriptor under a renamed name: a descriptor with
 * the class it was captured for; the descriptor members hand on to the original.
 */
public final class ContextualDescriptor extends R7.ClassDescriptor implements Descriptor {
    public final ClassRef classRef;

    public ContextualDescriptor(SerialDescriptor original, ClassRef classRef) {
        super(original);
        this.classRef = classRef;
    }
}
