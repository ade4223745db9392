/*
 * Dispatches on a kind fixed at construction to one of three two-argument functions. Kind 0 reads
 * field a of a U0.k. The other kinds push a converted style value onto a layer object as a named
 * MapLibre style property, either circle-stroke-opacity or text-max-angle.
 */
package app.lambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class CircleOpacityFunction implements Function2 {
    public final int kind;

    public CircleOpacityFunction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0:
                // The first argument is ignored, and a second argument of any other type throws
                // ClassCastException.
                return ((U0.k) second).a;
            case 1: {
                V8.g_2 layerNode = (V8.g_2) first;
                O8.d_2 resolvedValue = (O8.d_2) second;
                Intrinsics.checkNotNullParameter(layerNode, "$this$set");
                Intrinsics.checkNotNullParameter(resolvedValue, "it");
                R8.e_2 setCircleStrokeOpacity = (R8.e_2) layerNode.b;
                // getClass() is called only for the NullPointerException it throws when the cast
                // field is null.
                setCircleStrokeOpacity.getClass();
                L8.a_2 expression = W8.c_2.e(resolvedValue);
                M8.c_2[] strokeOpacity = {new M8.b_2<>(expression, "circle-stroke-opacity")};
                setCircleStrokeOpacity.b.d(strokeOpacity);
                return Unit.INSTANCE;
            }
            default: {
                // Every kind other than 0 and 1, negative values included, lands here and sets
                // text-max-angle.
                V8.g_2 layerNode = (V8.g_2) first;
                O8.d_2 resolvedValue = (O8.d_2) second;
                Intrinsics.checkNotNullParameter(layerNode, "$this$set");
                Intrinsics.checkNotNullParameter(resolvedValue, "it");
                R8.z_2 setMaxAngle = (R8.z_2) layerNode.b;
                setMaxAngle.getClass();
                L8.a_2 expression = W8.c_2.e(resolvedValue);
                M8.c_2[] maxAngle = {new M8.a_2<>(expression, "text-max-angle")};
                setMaxAngle.b.d(maxAngle);
                return Unit.INSTANCE;
            }
        }
    }
}
