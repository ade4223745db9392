/*
 * Implements several unrelated two-argument callbacks in one class. They convert a float pair to a
 * list, read a locale's language tag, set an icon property on a symbol layer from a resolved
 * value, or emit a fixed-size spacer in a composition. Variants 0 and 1 ignore their first
 * argument. Variants 2 and 3 return Unit after changing the layer held by the first argument.
 */
package app.lambdas;

import app.convert.ExpressionConverter;
import kotlin.Unit;
import app.expr.ResolvedValue;
import app.expressions.Expression;
import app.foundation.CompositionLocals;
import app.foundation.Spacers;
import kotlin.jvm.functions.Function2;
import app.geometry.FloatPair;
import app.layers.SymbolLayerBuilder;
import app.locale.LocaleWrapper;
import app.properties.ColorProperty;
import app.properties.LayerProperty;
import app.properties.PropertyValue;
import androidx.compose.runtime.Composer;
import kotlin.collections.CollectionsKt;
import app.style.LayerNode;
import app.ui.UiModifier;

/**
 * One Function2 whose body is chosen by variant; each branch casts its arguments, so passing the
 * wrong types throws ClassCastException.
 */
public final class LambdaDispatch implements Function2 {

    // Selects which lambda body invoke() runs
    public final int variant;

    public LambdaDispatch(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // Returns a new mutable two-element list in first-then-second order.
                FloatPair pair = (FloatPair) obj2;
                return CollectionsKt.arrayListOf(new Float[]{Float.valueOf(pair.first), Float.valueOf(pair.second)});
            case 1:
                String languageTag = ((LocaleWrapper) obj2).locale.toLanguageTag();
                return languageTag;
            case 2:
                LayerNode layerNode = (LayerNode) obj;
                ResolvedValue resolvedValue = (ResolvedValue) obj2;
                // The node's layer must be a SymbolLayerBuilder; any other layer type fails the
                // cast.
                SymbolLayerBuilder layer = (SymbolLayerBuilder) layerNode.layer;
                Expression expression = ExpressionConverter.toExpression(resolvedValue);
                LayerProperty[] properties = {new PropertyValue<>(expression, "icon-opacity")};
                layer.delegate.setProperties(properties);
                return Unit.INSTANCE;
            case 3:
                LayerNode layerNode2 = (LayerNode) obj;
                ResolvedValue resolvedValue2 = (ResolvedValue) obj2;
                SymbolLayerBuilder layer2 = (SymbolLayerBuilder) layerNode2.layer;
                Expression expression2 = ExpressionConverter.toExpression(resolvedValue2);
                // Unlike variant 2, the value is wrapped as a ColorProperty under "icon-optional".
                LayerProperty[] properties2 = {new ColorProperty<>(expression2, "icon-optional")};
                layer2.delegate.setProperties(properties2);
                return Unit.INSTANCE;
            default:
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                // Emits a spacer of size 12 unless the group can be skipped
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    Spacers.spacer(composer, CompositionLocals.withSize(UiModifier.Companion.INSTANCE, 12));
                } else {
                    // When the body is not run, the composer moves past the group's existing
                    // contents instead.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
