package app.wrappers;

import app.descriptors.Descriptor;

/**
 * Stands in for kotlinx.serialization's nullable descriptor wrapper under a renamed name: it keeps the
 * wrapped descriptor as {@code original}; the descriptor members hand on to it.
 */
public final class NullableDescriptor extends R7.ClassDescriptor implements Descriptor {
    public final Descriptor original;

    public NullableDescriptor(Descriptor original) {
        super(original);
        this.original = original;
    }

    @Override
    public boolean isNullable() {
        return true;
    }
}
