/*
 * Switches on kind among five two-argument functions. Kind 0 reads field a of a b1.j_2. The rest
 * each write one MapLibre style property (circle-blur, line-color, text-line-height or
 * icon-text-fit) to the object in the first argument's b field. Each writer checks both arguments,
 * casts that field to the class for its layer type, converts the value with W8.c_2.e and passes a
 * one-element array to b.d.
 */
package app.lambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class StyleSetterFunction implements Function2 {
    public final int kind;

    public StyleSetterFunction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0:
                return ((b1.j_2) second).a;
            case 1: {
                V8.g_2 layerNode = (V8.g_2) first;
                O8.d_2 resolvedValue = (O8.d_2) second;
                Intrinsics.checkNotNullParameter(layerNode, "$this$set");
                Intrinsics.checkNotNullParameter(resolvedValue, "it");
                // The node's b field must be an R8.e_2 here. The line branch needs an R8.u_2 and
                // the text and icon branches an R8.z_2, so a node of the wrong layer type fails
                // with ClassCastException.
                R8.e_2 setBlur = (R8.e_2) layerNode.b;
                setBlur.getClass();
                L8.a_2 expression = W8.c_2.e(resolvedValue);
                M8.c_2[] blur = {new M8.b_2<>(expression, "circle-blur")};
                setBlur.b.d(blur);
                return Unit.INSTANCE;
            }
            case 2: {
                V8.g_2 layerNode = (V8.g_2) first;
                O8.d_2 resolvedValue = (O8.d_2) second;
                Intrinsics.checkNotNullParameter(layerNode, "$this$set");
                Intrinsics.checkNotNullParameter(resolvedValue, "it");
                R8.u_2 setColor = (R8.u_2) layerNode.b;
                setColor.getClass();
                L8.a_2 expression = W8.c_2.e(resolvedValue);
                // Paint properties such as line-color use M8.b_2, while the layout properties in
                // kinds 3 and up use M8.a_2.
                M8.c_2[] color = {new M8.b_2<>(expression, "line-color")};
                setColor.b.d(color);
                return Unit.INSTANCE;
            }
            case 3: {
                V8.g_2 layerNode = (V8.g_2) first;
                O8.d_2 resolvedValue = (O8.d_2) second;
                Intrinsics.checkNotNullParameter(layerNode, "$this$set");
                Intrinsics.checkNotNullParameter(resolvedValue, "it");
                R8.z_2 setHeight = (R8.z_2) layerNode.b;
                setHeight.getClass();
                L8.a_2 expression = W8.c_2.e(resolvedValue);
                M8.c_2[] lineHeight = {new M8.a_2<>(expression, "text-line-height")};
                setHeight.b.d(lineHeight);
                return Unit.INSTANCE;
            }
            // Taken for kind 4 and every other value outside 0 to 3.
            default: {
                V8.g_2 layerNode = (V8.g_2) first;
                O8.d_2 resolvedValue = (O8.d_2) second;
                Intrinsics.checkNotNullParameter(layerNode, "$this$set");
                Intrinsics.checkNotNullParameter(resolvedValue, "it");
                R8.z_2 setTextFit = (R8.z_2) layerNode.b;
                setTextFit.getClass();
                L8.a_2 expression = W8.c_2.e(resolvedValue);
                M8.c_2[] textFit = {new M8.a_2<>(expression, "icon-text-fit")};
                setTextFit.b.d(textFit);
                return Unit.INSTANCE;
            }
        }
    }
}
