/*
 * Groups five two-argument functions selected by the constructor's kind. Kind 0 is an empty
 * composable body, and kind 1 unwraps a ValueHolder. Kinds 2 and 3 set circle stroke color and
 * line dash array as paint properties, and any other kind sets text-anchor as a layout property.
 * Each style branch converts the resolved value to an expression and applies it to the builder
 * held by the LayerNode, casting without checks, so the node must hold the matching builder.
 */
package app.map.ui;

import app.convert.ExpressionConverter;
import app.expr.ResolvedValue;
import app.expression.ExpressionValue;
import app.lambdas.ValueHolder;
import app.layers.CircleLayerBuilder;
import app.layers.LineLayerBuilder;
import app.layers.SymbolLayerBuilder;
import app.properties.LayoutStyleProperty;
import app.properties.PaintStyleProperty;
import app.properties.StyleProperty;
import app.style.LayerNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class StyleSetterLambda implements Function2 {
    public final int kind;

    public StyleSetterLambda(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // When the check passes nothing is emitted; only the skip path calls into the
                // composer.
                if (!composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // The first argument is ignored, and the holder's value is returned as is.
                Object value = ((ValueHolder) obj2).value;
                return value;
            }
            case 2: {
                LayerNode node = (LayerNode) obj;
                ResolvedValue resolved = (ResolvedValue) obj2;
                CircleLayerBuilder layer = (CircleLayerBuilder) node.layer;
                ExpressionValue expression = ExpressionConverter.toExpression(resolved);
                // circle-stroke-color is applied as a paint property, whereas text-anchor in the
                // default branch goes in as a layout property.
                StyleProperty[] properties = {new PaintStyleProperty<>(expression, "circle-stroke-color")};
                layer.properties.apply(properties);
                return Unit.INSTANCE;
            }
            case 3: {
                LayerNode node = (LayerNode) obj;
                ResolvedValue resolved = (ResolvedValue) obj2;
                LineLayerBuilder layer = (LineLayerBuilder) node.layer;
                ExpressionValue expression = ExpressionConverter.toExpression(resolved);
                // The dash array is applied to the node's line builder, so this kind needs a
                // LayerNode whose layer is a LineLayerBuilder.
                StyleProperty[] properties = {new PaintStyleProperty<>(expression, "line-dasharray")};
                layer.properties.apply(properties);
                return Unit.INSTANCE;
            }
            default: {
                LayerNode node = (LayerNode) obj;
                ResolvedValue resolved = (ResolvedValue) obj2;
                SymbolLayerBuilder layer = (SymbolLayerBuilder) node.layer;
                ExpressionValue expression = ExpressionConverter.toExpression(resolved);
                StyleProperty[] properties = {new LayoutStyleProperty<>(expression, "text-anchor")};
                layer.properties.apply(properties);
                return Unit.INSTANCE;
            }
        }
    }
}
