/*
 * Packs four unrelated two-argument functions into one class, chosen by the kind given to the
 * constructor. Kind 0 is a composable body that emits nothing, and kind 1 saves a TextUnit. Kind 2
 * sets a circle layer's maximum zoom, and any other value sets a symbol layer's text-writing-mode.
 * Each branch casts its arguments without checking, so callers must pass types that match the
 * kind.
 */
package app.map.ui;

import app.convert.ExpressionConverter;
import app.expr.ResolvedValue;
import app.expression.ExpressionValue;
import app.lambdas.RememberSaveableKt;
import app.layers.CircleLayerBuilder;
import app.layers.SymbolLayerBuilder;
import app.properties.LayoutStyleProperty;
import app.properties.StyleProperty;
import kotlin.collections.CollectionsKt;
import app.style.LayerNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import org.maplibre.android.style.layers.Layer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.saveable.SaverScope;
import unit.TextUnit;
import unit.TextUnitValue;

public final class MaxZoomSetterLambda implements Function2 {
    public final int kind;

    public MaxZoomSetterLambda(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // Nothing is emitted when the check passes; only the skip path calls into the
                // composer, and both paths return Unit.
                if (!composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                TextUnit textUnit = (TextUnit) obj2;
                long j = TextUnit.Unspecified;
                // An unspecified TextUnit is saved as FALSE. Any other is saved as a list of its
                // value and its unit, the unit saved with the shared Saver in the scope from the
                // first argument.
                if (textUnit == null ? false : TextUnit.isEqual(textUnit.packed, j)) {
                    return Boolean.FALSE;
                }
                long packed = textUnit.packed;
                return CollectionsKt.arrayListOf(new Object[]{TextUnit.valueOf(packed), RememberSaveableKt.rememberSaveable(new TextUnitValue(TextUnit.unitOf(packed)), RememberSaveableKt.Saver, (SaverScope) obj)});
            }
            case 2: {
                LayerNode node = (LayerNode) obj;
                float floatValue = (Float) obj2;
                // The circle builder is built into a Layer, and the float argument becomes that
                // layer's native maximum zoom.
                Layer layer = ((CircleLayerBuilder) node.layer).build();
                Layer.a();
                layer.nativeSetMaxZoom(floatValue);
                return Unit.INSTANCE;
            }
            default: {
                LayerNode node = (LayerNode) obj;
                ResolvedValue resolved = (ResolvedValue) obj2;
                SymbolLayerBuilder layer = (SymbolLayerBuilder) node.layer;
                ExpressionValue expression = ExpressionConverter.toExpression(resolved);
                // The resolved value is converted to an expression and applied as a layout
                // property.
                StyleProperty[] properties = {new LayoutStyleProperty<>(expression, "text-writing-mode")};
                layer.properties.apply(properties);
                return Unit.INSTANCE;
            }
        }
    }
}
