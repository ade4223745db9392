package app.descriptors;

/** Stands in for kotlinx.serialization's SerialDescriptor under a renamed name (see {@code R7.Descriptor}). */
public interface Descriptor extends R7.Descriptor {
}
