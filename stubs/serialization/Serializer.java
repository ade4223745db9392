package serialization;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * Stands in for kotlinx.serialization's KSerializer (kotlinx-serialization-core 1.8.1) under a renamed
 * name; {@code descriptor()} is getDescriptor.
 */
public interface Serializer<T> extends KSerializer<T> {
    default SerialDescriptor descriptor() {
        return getDescriptor();
    }
}
