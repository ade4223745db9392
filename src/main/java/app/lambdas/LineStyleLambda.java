/*
 * Function2 whose kind selects one callback: unwrapping a text value, setting line-pattern on a
 * line layer, or setting icon-halo-width or text-halo-color on a symbol layer. Any other kind
 * composes a style provider.
 */
package app.lambdas;

import app.expr.ResolvedValue;
import app.style.LayerNode;

import builders.LineLayerBuilder;
import builders.SymbolLayerBuilder;

import compose.ComposeHelpers;
import compose.CompositionLocals;

import converters.ExpressionConverter;

import expressions.Expression;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import properties.ColorProperty;
import properties.PropertyValue;

import androidx.compose.runtime.Composer;

import text.TextValue;

import androidx.compose.ui.Modifier;

public final class LineStyleLambda implements Function2 {
    public final int kind;

    public LineStyleLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {

            case 0: {
                // Returns the text's raw value.
                return ((TextValue) p2).value;
            }

            case 1: {
                LayerNode layerNode = (LayerNode) p1;
                ResolvedValue resolvedValue = (ResolvedValue) p2;
                layerNode.getClass();
                // Only this case casts the layer to LineLayerBuilder. Cases 2 and 3 need a
                // SymbolLayerBuilder and fail the cast otherwise.
                LineLayerBuilder delegatingLayer = (LineLayerBuilder) layerNode.layer;
                delegatingLayer.getClass();
                // The resolved value becomes an expression and is stored as a single ColorProperty
                // through the builder's delegate.
                Expression expression = ExpressionConverter.toExpression(resolvedValue);
                delegatingLayer.delegate.setProperties(new PropertyValue[]{new ColorProperty(expression, "line-pattern")});
                return Unit.INSTANCE;
            }

            case 2: {
                LayerNode layerNode = (LayerNode) p1;
                ResolvedValue resolvedValue = (ResolvedValue) p2;
                layerNode.getClass();
                SymbolLayerBuilder delegatingLayer = (SymbolLayerBuilder) layerNode.layer;
                delegatingLayer.getClass();
                Expression expression = ExpressionConverter.toExpression(resolvedValue);
                // The same conversion feeds icon-halo-width here and text-halo-color in case 3.
                delegatingLayer.delegate.setProperties(new PropertyValue[]{new ColorProperty(expression, "icon-halo-width")});
                return Unit.INSTANCE;
            }

            case 3: {
                LayerNode layerNode = (LayerNode) p1;
                ResolvedValue resolvedValue = (ResolvedValue) p2;
                layerNode.getClass();
                SymbolLayerBuilder delegatingLayer = (SymbolLayerBuilder) layerNode.layer;
                delegatingLayer.getClass();
                Expression expression = ExpressionConverter.toExpression(resolvedValue);
                delegatingLayer.delegate.setProperties(new PropertyValue[]{new ColorProperty(expression, "text-halo-color")});
                return Unit.INSTANCE;
            }

            default: {
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                // With flags 2, the low two bits equal 2 and bit 0 is 0, so shouldExecute gets
                // false and 0. When it returns false, skipToGroupEnd skips the body.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    ComposeHelpers.provideStyle(composer, CompositionLocals.provide(Modifier.Companion, 12));
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
