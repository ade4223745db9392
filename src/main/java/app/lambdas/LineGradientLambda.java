/*
 * Function2 with five callbacks picked by kind. They build a two-item list from a pair, set
 * line-gradient on a line layer, set a symbol layer's maximum zoom, or set symbol-placement. Any
 * other kind composes a style provider.
 */
package app.lambdas;

import app.expr.ResolvedValue;
import app.style.LayerNode;

import builders.LineLayerBuilder;
import builders.SymbolLayerBuilder;

import compose.ComposeHelpers;
import compose.CompositionLocals;

import converters.ExpressionConverter;

import eval.EvaluationContext;

import expressions.Expression;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.maplibre.android.style.layers.Layer;

import properties.ColorProperty;
import properties.LayerProperty;
import properties.PropertyValue;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import util.Helpers;

public final class LineGradientLambda implements Function2 {
    public final int kind;

    public LineGradientLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {

            case 0: {
                EvaluationContext evaluationContext = (EvaluationContext) p1;
                Pairs.Pair pair = (Pairs.Pair) p2;
                // Only the second half is encoded, through Converters.bridge with the given
                // context; the first goes into the list as it is.
                return Helpers.listOf(new Object[]{pair.first, Converters.encodeValue(pair.second, Converters.bridge, evaluationContext)});
            }

            case 1: {
                LayerNode layerNode = (LayerNode) p1;
                ResolvedValue resolvedValue = (ResolvedValue) p2;
                layerNode.getClass();
                // Case 1 needs a LineLayerBuilder, while cases 2 and 3 cast to SymbolLayerBuilder.
                // A layer of another builder type fails the cast.
                LineLayerBuilder delegatingLayer = (LineLayerBuilder) layerNode.layer;
                delegatingLayer.getClass();
                Expression expression = ExpressionConverter.toExpression(resolvedValue);
                delegatingLayer.delegate.setProperties(new PropertyValue[]{new ColorProperty(expression, "line-gradient")});
                return Unit.INSTANCE;
            }

            case 2: {
                LayerNode layerNode = (LayerNode) p1;
                float floatValue = ((Float) p2).floatValue();
                layerNode.getClass();
                SymbolLayerBuilder delegatingLayer = (SymbolLayerBuilder) layerNode.layer;
                // The maximum zoom is set on the Layer returned by build(), not through the
                // builder's delegate as in the property cases.
                Layer layer = delegatingLayer.build();
                layer.getClass();
                Layer.a();
                layer.nativeSetMaxZoom(floatValue);
                return Unit.INSTANCE;
            }

            case 3: {
                LayerNode layerNode = (LayerNode) p1;
                ResolvedValue resolvedValue = (ResolvedValue) p2;
                layerNode.getClass();
                SymbolLayerBuilder delegatingLayer = (SymbolLayerBuilder) layerNode.layer;
                delegatingLayer.getClass();
                Expression expression = ExpressionConverter.toExpression(resolvedValue);
                // Unlike the other property cases, the expression is wrapped in a LayerProperty
                // rather than a ColorProperty.
                delegatingLayer.delegate.setProperties(new PropertyValue[]{new LayerProperty(expression, "symbol-placement")});
                return Unit.INSTANCE;
            }

            default: {
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                // As in the other lambdas, the body runs only when shouldExecute agrees; otherwise
                // skipToGroupEnd leaves the group in place.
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
