/*
 * Wraps rather than extends PolymorphicSerializer, so instance checks on the serializer's class
 * don't match it.
 */
package P7;

import java.lang.annotation.Annotation;

import kotlin.reflect.KClass;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.PolymorphicSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * Stands in for kotlinx.serialization.PolymorphicSerializer (a final class) under its R8 name; each
 * member hands on to a real one.
 */
public final class f_2<T> implements KSerializer<T> {

    private final PolymorphicSerializer<T> serializer;

    public f_2(KClass<T> baseClass, Annotation[] classAnnotations) {
        this.serializer = new PolymorphicSerializer<>(baseClass, classAnnotations);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return serializer.getDescriptor();
    }

    @Override
    public void serialize(Encoder encoder, T value) {
        serializer.serialize(encoder, value);
    }

    @Override
    public T deserialize(Decoder decoder) {
        return serializer.deserialize(decoder);
    }
}
