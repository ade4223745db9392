/*
 * Chooses by kind among five two-argument functions. Kind 0 unwraps field a of a b1.d_2. Kinds 1
 * to 3 write circle-translate-anchor, line-width or text-justify onto the layer object held in the
 * first argument. Each time the second argument is converted with W8.c_2.e and a one-element
 * property array goes to that object's b.d. Every other kind checks a GeographicCoordinate and
 * answers v6.a_2.Pass.
 */
package app.lambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import uniffi.ferrostar.GeographicCoordinate;

public final class CirclePropertyFunction implements Function2 {
    public final int kind;

    public CirclePropertyFunction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0:
                return ((b1.d_2) second).a;
            case 1: {
                V8.g_2 layerNode = (V8.g_2) first;
                O8.d_2 resolvedValue = (O8.d_2) second;
                Intrinsics.checkNotNullParameter(layerNode, "$this$set");
                Intrinsics.checkNotNullParameter(resolvedValue, "it");
                R8.e_2 setTranslateAnchor = (R8.e_2) layerNode.b;
                setTranslateAnchor.getClass();
                L8.a_2 expression = W8.c_2.e(resolvedValue);
                M8.c_2[] translateAnchor = {new M8.b_2<>(expression, "circle-translate-anchor")};
                setTranslateAnchor.b.d(translateAnchor);
                return Unit.INSTANCE;
            }
            case 2: {
                V8.g_2 layerNode = (V8.g_2) first;
                O8.d_2 resolvedValue = (O8.d_2) second;
                Intrinsics.checkNotNullParameter(layerNode, "$this$set");
                Intrinsics.checkNotNullParameter(resolvedValue, "it");
                R8.u_2 setWidth = (R8.u_2) layerNode.b;
                setWidth.getClass();
                L8.a_2 expression = W8.c_2.e(resolvedValue);
                // line-width goes through R8.u_2, so a node whose b field is a circle or symbol
                // object fails here with ClassCastException.
                M8.c_2[] lineWidth = {new M8.b_2<>(expression, "line-width")};
                setWidth.b.d(lineWidth);
                return Unit.INSTANCE;
            }
            case 3: {
                V8.g_2 layerNode = (V8.g_2) first;
                O8.d_2 resolvedValue = (O8.d_2) second;
                Intrinsics.checkNotNullParameter(layerNode, "$this$set");
                Intrinsics.checkNotNullParameter(resolvedValue, "it");
                R8.z_2 setJustify = (R8.z_2) layerNode.b;
                setJustify.getClass();
                L8.a_2 expression = W8.c_2.e(resolvedValue);
                M8.c_2[] propertyValue = {new M8.a_2<>(expression, "text-justify")};
                setJustify.b.d(propertyValue);
                return Unit.INSTANCE;
            }
            default:
                // The cast still runs, so a first argument that is not a coordinate throws
                // ClassCastException and a null one fails the null check. Beyond that the
                // coordinate is unused.
                Intrinsics.checkNotNullParameter((GeographicCoordinate) first, "<unused var>");
                // The second argument is ignored, and the answer never depends on the coordinate's
                // value.
                return v6.a_2.Pass;
        }
    }
}
