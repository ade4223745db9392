/*
 * Runs one of six two-argument functions chosen by kind. Kind 0 splits an R0.f0_2's packed long
 * into two Integers, and kind 1 unwraps field a of a b1.f_2.b_2. Kind 2 names the source layer of
 * a native CircleLayer directly. Kinds 3, 4 and the default set line-cap, text-rotation-alignment
 * or symbol-spacing as property values through the layer object's b.d.
 */
package app.lambdas;

import R0.f0_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import org.maplibre.android.style.layers.CircleLayer;
import org.maplibre.android.style.layers.Layer;

public final class LayerSourceFunction implements Function2 {
    public final int kind;

    public LayerSourceFunction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0: {
                f0_2 range = (f0_2) second;
                long packed = range.a;
                // The high 32 bits come first, then the low 32 bits: packed (5L << 32) | 7 gives
                // [5, 7]. The low half is cast to int, so 0xFFFFFFFF becomes -1.
                return A2.a_2.a(new Integer[]{(int) (packed >> 32), (int) (packed & 0xFFFFFFFFL)});
            }
            case 1:
                return ((b1.f_2.b_2) second).a;
            case 2: {
                V8.g_2 layerNode = (V8.g_2) first;
                String sourceLayer = (String) second;
                Intrinsics.checkNotNullParameter(layerNode, "$this$set");
                Intrinsics.checkNotNullParameter(sourceLayer, "it");
                R8.e_2 setSourceLayer = (R8.e_2) layerNode.b;
                setSourceLayer.getClass();
                // The layer comes from field c.z of the R8.e_2 and must be a CircleLayer, else
                // ClassCastException. The string goes straight to the native layer instead of
                // through a property array.
                Layer layer = (CircleLayer) setSourceLayer.c.z;
                layer.getClass();
                // Layer.a() runs before the native setter, as it does before every native call in
                // these files.
                Layer.a();
                layer.nativeSetSourceLayer(sourceLayer);
                return Unit.INSTANCE;
            }
            case 3: {
                V8.g_2 layerNode = (V8.g_2) first;
                O8.d_2 resolvedValue = (O8.d_2) second;
                Intrinsics.checkNotNullParameter(layerNode, "$this$set");
                Intrinsics.checkNotNullParameter(resolvedValue, "it");
                R8.u_2 setCap = (R8.u_2) layerNode.b;
                setCap.getClass();
                L8.a_2 expression = W8.c_2.e(resolvedValue);
                M8.c_2[] propertyValue = {new M8.a_2<>(expression, "line-cap")};
                setCap.b.d(propertyValue);
                return Unit.INSTANCE;
            }
            case 4: {
                V8.g_2 layerNode = (V8.g_2) first;
                O8.d_2 resolvedValue = (O8.d_2) second;
                Intrinsics.checkNotNullParameter(layerNode, "$this$set");
                Intrinsics.checkNotNullParameter(resolvedValue, "it");
                R8.z_2 setRotationAlignment = (R8.z_2) layerNode.b;
                setRotationAlignment.getClass();
                L8.a_2 expression = W8.c_2.e(resolvedValue);
                M8.c_2[] propertyValue = {new M8.a_2<>(expression, "text-rotation-alignment")};
                setRotationAlignment.b.d(propertyValue);
                return Unit.INSTANCE;
            }
            default: {
                V8.g_2 layerNode = (V8.g_2) first;
                O8.d_2 resolvedValue = (O8.d_2) second;
                Intrinsics.checkNotNullParameter(layerNode, "$this$set");
                Intrinsics.checkNotNullParameter(resolvedValue, "it");
                R8.z_2 setSpacing = (R8.z_2) layerNode.b;
                setSpacing.getClass();
                L8.a_2 expression = W8.c_2.e(resolvedValue);
                // Kind 5 and any other unlisted kind set symbol-spacing.
                M8.c_2[] propertyValue = {new M8.a_2<>(expression, "symbol-spacing")};
                setSpacing.b.d(propertyValue);
                return Unit.INSTANCE;
            }
        }
    }
}
