package R7;

import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * Stands in for kotlinx.serialization's SerialDescriptor (kotlinx-serialization-core 1.8.1) under its R8
 * name; {@code i()} is isInline.
 */
public interface e_2 extends SerialDescriptor {
    default boolean i() {
        return isInline();
    }
}
