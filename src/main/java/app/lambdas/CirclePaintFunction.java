/*
 * Selects, by a kind fixed in the constructor, one of five two-argument functions. Kind 0 returns
 * field a of an R0.j0_2. Kinds 1 to 4, and any other value, each set one MapLibre style property
 * on the object in the first argument's b field. Each setter checks both arguments for null and
 * casts that field to the class for its layer type: R8.e_2 for circle-color, R8.u_2 for
 * line-sort-key and R8.z_2 for the text and icon properties. It then converts the resolved value
 * with W8.c_2.e and hands a one-element array to that object's b.d.
 */
package app.lambdas;

import R0.j0_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class CirclePaintFunction implements Function2 {
    public final int kind;

    public CirclePaintFunction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0:
                // Only the second argument is read.
                return ((j0_2) second).a;
            case 1: {
                V8.g_2 layerNode = (V8.g_2) first;
                O8.d_2 resolvedValue = (O8.d_2) second;
                Intrinsics.checkNotNullParameter(layerNode, "$this$set");
                Intrinsics.checkNotNullParameter(resolvedValue, "it");
                R8.e_2 setColor = (R8.e_2) layerNode.b;
                // Throws NullPointerException here, before any conversion, if the field holds
                // null.
                setColor.getClass();
                L8.a_2 expression = W8.c_2.e(resolvedValue);
                // circle-color is a paint property and goes in an M8.b_2, while the layout
                // properties below go in M8.a_2.
                M8.c_2[] color = {new M8.b_2<>(expression, "circle-color")};
                setColor.b.d(color);
                return Unit.INSTANCE;
            }
            case 2: {
                V8.g_2 layerNode = (V8.g_2) first;
                O8.d_2 resolvedValue = (O8.d_2) second;
                Intrinsics.checkNotNullParameter(layerNode, "$this$set");
                Intrinsics.checkNotNullParameter(resolvedValue, "it");
                R8.u_2 setSortKey = (R8.u_2) layerNode.b;
                setSortKey.getClass();
                L8.a_2 expression = W8.c_2.e(resolvedValue);
                M8.c_2[] propertyValue = {new M8.a_2<>(expression, "line-sort-key")};
                setSortKey.b.d(propertyValue);
                return Unit.INSTANCE;
            }
            case 3: {
                V8.g_2 layerNode = (V8.g_2) first;
                O8.d_2 resolvedValue = (O8.d_2) second;
                Intrinsics.checkNotNullParameter(layerNode, "$this$set");
                Intrinsics.checkNotNullParameter(resolvedValue, "it");
                R8.z_2 setMaxWidth = (R8.z_2) layerNode.b;
                setMaxWidth.getClass();
                L8.a_2 expression = W8.c_2.e(resolvedValue);
                M8.c_2[] maxWidth = {new M8.a_2<>(expression, "text-max-width")};
                setMaxWidth.b.d(maxWidth);
                return Unit.INSTANCE;
            }
            // Reached for kind 4 and for any kind not listed above.
            default: {
                V8.g_2 layerNode = (V8.g_2) first;
                O8.d_2 resolvedValue = (O8.d_2) second;
                Intrinsics.checkNotNullParameter(layerNode, "$this$set");
                Intrinsics.checkNotNullParameter(resolvedValue, "it");
                R8.z_2 setSize = (R8.z_2) layerNode.b;
                setSize.getClass();
                L8.a_2 expression = W8.c_2.e(resolvedValue);
                M8.c_2[] size = {new M8.a_2<>(expression, "icon-size")};
                setSize.b.d(size);
                return Unit.INSTANCE;
            }
        }
    }
}
