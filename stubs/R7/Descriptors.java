package R7;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.descriptors.SerialDescriptorsKt;

/**
 * Stands in for kotlinx.serialization's SerialDescriptorsKt under a renamed name;
 * {@code buildClassDescriptor} is buildClassSerialDescriptor.
 */
public final class Descriptors {
    private Descriptors() {
    }

    public static ClassDescriptor buildClassDescriptor(String name, Descriptor[] typeParameters, Function1<Object, ?> builderAction) {
        return new ClassDescriptor(SerialDescriptorsKt.buildClassSerialDescriptor(name, typeParameters, builder -> {
            builderAction.invoke(new DescriptorBuilder(builder));
            return kotlin.Unit.INSTANCE;
        }));
    }
}
