/*
 * Four functions chosen by kind. Kind 0 is an empty composable body, kind 1 unwraps a StyleHolder,
 * and kind 2 sets a circle layer's minimum zoom. Any other kind sets icon-ignore-placement on a
 * symbol layer. The zoom branch works on the built Layer directly, while the placement branch goes
 * through the builder's property set.
 */
package app.map.ui;

import app.convert.ExpressionConverter;
import app.expr.ResolvedValue;
import app.expression.ExpressionValue;
import app.layers.CircleLayerBuilder;
import app.layers.SymbolLayerBuilder;
import app.properties.LayoutStyleProperty;
import app.properties.StyleProperty;
import app.style.LayerNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import org.maplibre.android.style.layers.Layer;
import androidx.compose.runtime.Composer;
import textstyle.StyleHolder;

public final class ZoomPlacementLambda implements Function2 {
    public final int kind;

    public ZoomPlacementLambda(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                if (!composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // The first argument is ignored, and the holder's value is returned unchanged.
                Object value = ((StyleHolder) obj2).value;
                return value;
            }
            case 2: {
                LayerNode node = (LayerNode) obj;
                float floatValue = (Float) obj2;
                // The float argument becomes the native minimum zoom of the layer built from the
                // node's circle builder; MaxZoomSetterLambda sets the maximum the same way.
                Layer layer = ((CircleLayerBuilder) node.layer).build();
                Layer.a();
                layer.nativeSetMinZoom(floatValue);
                return Unit.INSTANCE;
            }
            default: {
                LayerNode node = (LayerNode) obj;
                ResolvedValue resolved = (ResolvedValue) obj2;
                SymbolLayerBuilder layer = (SymbolLayerBuilder) node.layer;
                ExpressionValue expression = ExpressionConverter.toExpression(resolved);
                // The resolved value is converted to an expression and applied as a layout
                // property.
                StyleProperty[] properties = {new LayoutStyleProperty<>(expression, "icon-ignore-placement")};
                layer.properties.apply(properties);
                return Unit.INSTANCE;
            }
        }
    }
}
