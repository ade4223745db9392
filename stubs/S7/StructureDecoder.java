/*
 * Offers only boolean, double and string elements; kotlinx's CompositeDecoder also decodes ints
 * and nested values.
 */
package S7;

import R7.Descriptor;

import kotlinx.serialization.encoding.CompositeDecoder;

/**
 * Stands in for kotlinx.serialization's CompositeDecoder under a renamed name; each member hands on to
 * its decode...Element, decodeElementIndex or endStructure.
 */
public final class StructureDecoder {
    public final CompositeDecoder decoder;

    public StructureDecoder(CompositeDecoder decoder) {
        this.decoder = decoder;
    }

    public int decodeElementIndex(Descriptor descriptor) {
        return decoder.decodeElementIndex(descriptor);
    }

    public boolean decodeBoolean(Descriptor descriptor, int index) {
        return decoder.decodeBooleanElement(descriptor, index);
    }

    public double decodeDouble(Descriptor descriptor, int index) {
        return decoder.decodeDoubleElement(descriptor, index);
    }

    public String decodeString(Descriptor descriptor, int index) {
        return decoder.decodeStringElement(descriptor, index);
    }

    public void endStructure(Descriptor descriptor) {
        decoder.endStructure(descriptor);
    }
}
