/*
 * Function1 whose behavior is chosen by kind. Kind 0 fills a class descriptor builder with the
 * four elements of the Speed form. Any other kind unpacks a PackedPoint's long into a FloatPoint.
 */
package speed;

import R7.DescriptorBuilder;

import T7.BooleanCodec;
import T7.DoubleCodec;
import T7.PrimitiveDescriptor;
import T7.StringCodec;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import n0.PackedPoint;

import z.FloatPoint;

public final class SpeedDescriptorFactory implements Function1 {
    public final int kind;

    public SpeedDescriptorFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object receiver) {
        switch (kind) {
            case 0: {
                DescriptorBuilder builder = (DescriptorBuilder) receiver;
                Intrinsics.checkNotNullParameter(builder, "$this$buildClassSerialDescriptor");
                PrimitiveDescriptor booleanDescriptor = BooleanCodec.descriptor;
                // The order of these calls fixes the element indices SpeedSerializer reads and
                // writes: none 0, unknown 1, speed 2, unit 3. Inserting or reordering elements
                // shifts those indices.
                builder.element("none", booleanDescriptor, true);
                builder.element("unknown", booleanDescriptor, true);
                builder.element("speed", DoubleCodec.descriptor, true);
                builder.element("unit", StringCodec.descriptor, true);
                return Unit.INSTANCE;
            }
            default: {
                // The two floats are packed into the high and low 32 bits.
                long packed = ((PackedPoint) receiver).packed;
                // Example: packed 0x3F80000040000000 gives x = 1.0f from the high word 0x3F800000
                // and y = 2.0f from the low word 0x40000000. The mask and the int cast keep only
                // the low 32 bits.
                return new FloatPoint(Float.intBitsToFloat((int) (packed >> 32)), Float.intBitsToFloat((int) (4294967295L & packed)));
            }
        }
    }
}
