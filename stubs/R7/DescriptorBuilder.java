package R7;

import java.util.Collections;

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;

/**
 * Stands in for kotlinx.serialization's ClassSerialDescriptorBuilder under a renamed name;
 * {@code element} hands on to the real builder.
 */
public final class DescriptorBuilder {
    public final ClassSerialDescriptorBuilder builder;

    public DescriptorBuilder(ClassSerialDescriptorBuilder builder) {
        this.builder = builder;
    }

    public void element(String name, Descriptor descriptor, boolean optional) {
        builder.element(name, descriptor, Collections.emptyList(), optional);
    }
}
