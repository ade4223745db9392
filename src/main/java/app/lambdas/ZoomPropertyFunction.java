/*
 * Chooses among five two-argument functions by kind. Kind 0 unwraps field a of a b1.f_2.a_2. Kind
 * 1 sets the native minimum zoom of the Layer returned by R8.u_2.b(). Kinds 2 and 3 set
 * icon-halo-blur and text-halo-width as property values. Every other kind is Compose content that
 * draws one element when the composer says it must run.
 */
package app.lambdas;

import F.l0_2;
import F.o0_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import org.maplibre.android.style.layers.Layer;

public final class ZoomPropertyFunction implements Function2 {
    public final int kind;

    public ZoomPropertyFunction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0:
                return ((b1.f_2.a_2) second).a;
            case 1: {
                V8.g_2 layerNode = (V8.g_2) first;
                // The Float is unboxed before the node check, so a null value fails first with
                // NullPointerException.
                float floatValue = ((Float) second).floatValue();
                Intrinsics.checkNotNullParameter(layerNode, "$this$set");
                Layer layer = ((R8.u_2) layerNode.b).b();
                layer.getClass();
                Layer.a();
                // The zoom bypasses W8.c_2.e and the property array and goes straight to the
                // native layer, after Layer.a().
                layer.nativeSetMinZoom(floatValue);
                return Unit.INSTANCE;
            }
            case 2: {
                V8.g_2 layerNode = (V8.g_2) first;
                O8.d_2 resolvedValue = (O8.d_2) second;
                Intrinsics.checkNotNullParameter(layerNode, "$this$set");
                Intrinsics.checkNotNullParameter(resolvedValue, "it");
                R8.z_2 setHaloBlur = (R8.z_2) layerNode.b;
                setHaloBlur.getClass();
                L8.a_2 expression = W8.c_2.e(resolvedValue);
                // A paint property, so it goes in an M8.b_2 like text-halo-width below.
                M8.c_2[] iconHaloBlur = {new M8.b_2<>(expression, "icon-halo-blur")};
                setHaloBlur.b.d(iconHaloBlur);
                return Unit.INSTANCE;
            }
            case 3: {
                V8.g_2 layerNode = (V8.g_2) first;
                O8.d_2 resolvedValue = (O8.d_2) second;
                Intrinsics.checkNotNullParameter(layerNode, "$this$set");
                Intrinsics.checkNotNullParameter(resolvedValue, "it");
                R8.z_2 setHaloWidth = (R8.z_2) layerNode.b;
                setHaloWidth.getClass();
                L8.a_2 expression = W8.c_2.e(resolvedValue);
                M8.c_2[] textHaloWidth = {new M8.b_2<>(expression, "text-halo-width")};
                setHaloWidth.b.d(textHaloWidth);
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) first;
                int number = ((Integer) second).intValue();
                // This is the same flag test as the other Compose branches, written the other way
                // round. When shouldExecute is true the content is emitted; otherwise the group is
                // skipped.
                if (composer.shouldExecute((number & 3) != 2, number & 1)) {
                    o0_2.c(composer, l0_2.h(androidx.compose.ui.Modifier.Companion, 12));
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
