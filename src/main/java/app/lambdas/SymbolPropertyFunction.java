/*
 * Picks one of four two-argument functions by kind. Kind 0 pairs an R0.i_2.a_2's field a with a
 * saved form of its field b. Kind 1 sets a SymbolLayer's source layer through its native setter,
 * and kind 2 sets text-padding. Any other kind returns the second argument unchanged.
 */
package app.lambdas;

import R0.V_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import org.maplibre.android.style.layers.Layer;
import org.maplibre.android.style.layers.SymbolLayer;

public final class SymbolPropertyFunction implements Function2 {
    public final int kind;

    public SymbolPropertyFunction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0: {
                e0.o_2 scope = (e0.o_2) first;
                R0.i_2.a_2 annotation = (R0.i_2.a_2) second;
                Object value = annotation.a;
                // Field a is stored as is; only field b goes through V_2.a, with the saver V_2.j
                // and the given scope.
                return A2.a_2.a(new Object[]{value, V_2.a(annotation.b, V_2.j, scope)});
            }
            case 1: {
                V8.g_2 layerNode = (V8.g_2) first;
                String sourceLayer = (String) second;
                Intrinsics.checkNotNullParameter(layerNode, "$this$set");
                Intrinsics.checkNotNullParameter(sourceLayer, "it");
                R8.z_2 setSourceLayer = (R8.z_2) layerNode.b;
                setSourceLayer.getClass();
                // Like the circle branch in LayerSourceFunction, but field c.z must hold a
                // SymbolLayer or the cast throws ClassCastException.
                Layer layer = (SymbolLayer) setSourceLayer.c.z;
                layer.getClass();
                Layer.a();
                layer.nativeSetSourceLayer(sourceLayer);
                return Unit.INSTANCE;
            }
            case 2: {
                V8.g_2 layerNode = (V8.g_2) first;
                O8.d_2 resolvedValue = (O8.d_2) second;
                Intrinsics.checkNotNullParameter(layerNode, "$this$set");
                Intrinsics.checkNotNullParameter(resolvedValue, "it");
                R8.z_2 setPadding = (R8.z_2) layerNode.b;
                setPadding.getClass();
                L8.a_2 expression = W8.c_2.e(resolvedValue);
                M8.c_2[] padding = {new M8.a_2<>(expression, "text-padding")};
                setPadding.b.d(padding);
                return Unit.INSTANCE;
            }
            default:
                // This is identity on the second argument, null included; the first argument is
                // neither cast nor checked.
                return second;
        }
    }
}
