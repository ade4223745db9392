/*
 * Four two-argument functions chosen by kind. Kind 0 is an empty composable body, kind 1 saves a
 * SpanHolder, and kind 2 sets text-rotate on a symbol layer. Any other kind combines a Boolean
 * flag with a test for a Job.
 */
package app.map.ui;

import app.convert.ExpressionConverter;
import app.expr.ResolvedValue;
import app.expression.ExpressionValue;
import app.lambdas.RememberSaveableKt;
import app.lambdas.ValueSavers;
import app.layers.SymbolLayerBuilder;
import app.properties.LayoutStyleProperty;
import app.properties.StyleProperty;
import kotlin.collections.CollectionsKt;
import app.style.LayerNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Job;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.saveable.SaverScope;
import textstyle.SpanHolder;

public final class TextRotateLambda implements Function2 {
    public final int kind;

    public TextRotateLambda(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean z = false;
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
                SpanHolder spanHolder = (SpanHolder) obj2;
                // The span is saved as a two-element list: first its index wrapped in a Key and
                // saved with IndexSaver in the given scope, then its text.
                return CollectionsKt.arrayListOf(new Object[]{RememberSaveableKt.rememberSaveable(new SpanHolder.Key(spanHolder.index), ValueSavers.IndexSaver, (SaverScope) obj), spanHolder.text});
            }
            case 2: {
                LayerNode node = (LayerNode) obj;
                ResolvedValue resolved = (ResolvedValue) obj2;
                SymbolLayerBuilder layer = (SymbolLayerBuilder) node.layer;
                ExpressionValue expression = ExpressionConverter.toExpression(resolved);
                // text-rotate is applied as a layout property on the node's symbol builder, after
                // the resolved value is converted to an expression.
                StyleProperty[] properties = {new LayoutStyleProperty<>(expression, "text-rotate")};
                layer.properties.apply(properties);
                return Unit.INSTANCE;
            }
            default:
                // Returns true when the first argument is true or the second is a Job. For
                // example, false with a Job gives true, and false with a string gives false.
                if (((Boolean) obj).booleanValue() || (obj2 instanceof Job)) {
                    z = true;
                }
                return Boolean.valueOf(z);
        }
    }
}
