// Stands in for the navigation SDK's route annotation (what a route step's annotation JSON
// holds), under the name the app's compiled code uses: a its max speed (speed.SpeedSerializer
// reads it). Companion.serializer() is its serializer.
package o6

import R7.Descriptor
import R7.DescriptorBuilder
import R7.Descriptors
import S7.ValueDecoder
import S7.ValueEncoder
import kotlinx.serialization.encoding.CompositeDecoder
import speed.SpeedLimit
import speed.SpeedSerializer

class a_2(@JvmField val a: SpeedLimit?) {
    companion object {
        fun serializer(): P7.Serializer<a_2> = AnnotationSerializer
    }

    private object AnnotationSerializer : P7.Serializer<a_2> {
        override val descriptor: Descriptor = Descriptors.buildClassDescriptor("OsrmAnnotation", arrayOf()) { builder ->
            (builder as DescriptorBuilder).element("maxspeed", SpeedSerializer.descriptor, true)
        }

        override fun serialize(encoder: ValueEncoder, value: a_2) {
            val structure = encoder.encoder.beginStructure(descriptor)
            if (value.a != null) {
                structure.encodeSerializableElement(descriptor, 0, SpeedSerializer.instance, value.a)
            }
            structure.endStructure(descriptor)
        }

        @Suppress("UNCHECKED_CAST")
        override fun deserialize(decoder: ValueDecoder): a_2 {
            val structure = decoder.decoder.beginStructure(descriptor)
            var maxSpeed: SpeedLimit? = null
            while (true) {
                val index = structure.decodeElementIndex(descriptor)
                if (index == CompositeDecoder.DECODE_DONE) {
                    break
                }
                if (index == 0) {
                    maxSpeed = structure.decodeSerializableElement(descriptor, 0, SpeedSerializer.instance as P7.Serializer<SpeedLimit>)
                }
            }
            structure.endStructure(descriptor)
            return a_2(maxSpeed)
        }
    }
}
