package S7;

import R7.Descriptor;

import kotlinx.serialization.encoding.Decoder;

/**
 * Stands in for kotlinx.serialization's Decoder (kotlinx-serialization-core 1.8.1) under a renamed name;
 * {@code beginStructure} hands on to the real decoder.
 */
public final class ValueDecoder {
    public final Decoder decoder;

    public ValueDecoder(Decoder decoder) {
        this.decoder = decoder;
    }

    public StructureDecoder beginStructure(Descriptor descriptor) {
        return new StructureDecoder(decoder.beginStructure(descriptor));
    }
}
