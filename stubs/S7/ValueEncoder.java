package S7;

import R7.Descriptor;

import kotlinx.serialization.encoding.Encoder;

/**
 * Stands in for kotlinx.serialization's Encoder (kotlinx-serialization-core 1.8.1) under a renamed name;
 * {@code beginStructure} hands on to the real encoder.
 */
public final class ValueEncoder {
    public final Encoder encoder;

    public ValueEncoder(Encoder encoder) {
        this.encoder = encoder;
    }

    public StructureEncoder beginStructure(Descriptor descriptor) {
        return new StructureEncoder(encoder.beginStructure(descriptor));
    }
}
