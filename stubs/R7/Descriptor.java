package R7;

/** Stands in for kotlinx.serialization's SerialDescriptor under a renamed name (see {@link e_2}). */
public interface Descriptor extends e_2 {
}
