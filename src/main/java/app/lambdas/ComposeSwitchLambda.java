/*
 * One Function2 class serves five callbacks, with the case fixed by kind at construction. Kinds 0
 * and 1 encode the parts of a packed pair or a float triple into a list through codecs in
 * Converters. Kinds 2 and 3 turn a resolved value into an expression and set one symbol layer
 * property. Kind 4 merges one element into a coroutine context. Any other kind is a composable
 * body that provides a style.
 */
package app.lambdas;

import app.expr.ResolvedValue;
import app.style.LayerNode;

import builders.SymbolLayerBuilder;

import compose.ComposeHelpers;
import compose.CompositionLocals;

import converters.ExpressionConverter;

import eval.EvaluationContext;

import expressions.Expression;

import kotlin.Unit;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import properties.ColorProperty;
import properties.PropertyValue;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import unit.PackedValue;

import util.Helpers;

import values.FloatTriple;
import values.PackedPair;

public final class ComposeSwitchLambda implements Function2 {
    /**
     * Set once in the constructor, and every invoke call branches on it. Any value outside 0 to 4
     * selects the composable default case.
     */
    public final int kind;

    public ComposeSwitchLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {

            case 0: {
                EvaluationContext evaluationContext = (EvaluationContext) p1;
                PackedPair packedPair = (PackedPair) p2;
                // The list always has two entries, first then second, each encoded with
                // packedCodec and the same evaluation context.
                return Helpers.listOf(new Object[]{Converters.encodeValue(new PackedValue(packedPair.first), Converters.packedCodec, evaluationContext), Converters.encodeValue(new PackedValue(packedPair.second), Converters.packedCodec, evaluationContext)});
            }

            case 1: {
                EvaluationContext evaluationContext = (EvaluationContext) p1;
                FloatTriple floatTriple = (FloatTriple) p2;
                // Each of the three components is wrapped in its own FloatTriple type and encoded
                // with its own codec: A, B and C in that order.
                return Helpers.listOf(new Object[]{Converters.encodeValue(new FloatTriple.First(floatTriple.first), Converters.floatCodecA, evaluationContext), Converters.encodeValue(new FloatTriple.Second(floatTriple.second), Converters.floatCodecB, evaluationContext), Converters.encodeValue(new FloatTriple.Third(floatTriple.third), Converters.floatCodecC, evaluationContext)});
            }

            case 2: {
                LayerNode layerNode = (LayerNode) p1;
                ResolvedValue resolvedValue = (ResolvedValue) p2;
                // getClass() forces a NullPointerException for a null node before the property is
                // set. The cast fails if the node's layer is not a SymbolLayerBuilder.
                layerNode.getClass();
                SymbolLayerBuilder delegatingLayer = (SymbolLayerBuilder) layerNode.layer;
                delegatingLayer.getClass();
                Expression expression = ExpressionConverter.toExpression(resolvedValue);
                delegatingLayer.delegate.setProperties(new PropertyValue[]{new ColorProperty(expression, "icon-halo-color")});
                return Unit.INSTANCE;
            }

            case 3: {
                LayerNode layerNode = (LayerNode) p1;
                ResolvedValue resolvedValue = (ResolvedValue) p2;
                layerNode.getClass();
                SymbolLayerBuilder delegatingLayer = (SymbolLayerBuilder) layerNode.layer;
                delegatingLayer.getClass();
                Expression expression = ExpressionConverter.toExpression(resolvedValue);
                // Same path as case 2, but the expression is stored under text-opacity.
                delegatingLayer.delegate.setProperties(new PropertyValue[]{new ColorProperty(expression, "text-opacity")});
                return Unit.INSTANCE;
            }

            case 4: {
                CoroutineContext coroutineContext = (CoroutineContext) p1;
                CoroutineContext.Element element = (CoroutineContext.Element) p2;
                // Removing the element's key first means a newer element replaces any older one
                // with the same key. If nothing else remains, the element alone is the result.
                CoroutineContext minusKey = coroutineContext.minusKey(element.getKey());
                EmptyCoroutineContext emptyCoroutineContext = EmptyCoroutineContext.INSTANCE;
                if (minusKey == emptyCoroutineContext) {
                    return element;
                }
                ContinuationInterceptor.Key key = ContinuationInterceptor.Key;
                ContinuationInterceptor continuationInterceptor = minusKey.get(key);
                // Without an interceptor, the element is added on top of the remaining
                // context.
                if (continuationInterceptor == null) {
                    return new kotlin.coroutines.CombinedContext(minusKey, element);
                }
                CoroutineContext rest = minusKey.minusKey(key);
                // An interceptor is taken out and always added last, on top of the element and
                // any remaining context.
                return rest == emptyCoroutineContext ? new kotlin.coroutines.CombinedContext(element, continuationInterceptor) : new kotlin.coroutines.CombinedContext(new kotlin.coroutines.CombinedContext(rest, element), continuationInterceptor);
            }

            default: {
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                // shouldExecute gets true unless the low two bits of the flags equal 2; for
                // example, 6 & 3 is 2, which gives false. It also gets bit 0 of the flags. When it
                // declines, skipToGroupEnd skips the body.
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
