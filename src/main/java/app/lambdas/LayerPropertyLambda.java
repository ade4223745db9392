/*
 * Function2 that runs one of six callbacks chosen by kind. Two unwrap a value, and one sets a
 * maximum zoom on a built line layer. Two set symbol layer properties from resolved values. Any
 * other kind shows an icon with a string description when composition runs.
 */
package app.lambdas;

import prisavel.net.mapsv3_java.R;
import app.expr.ResolvedValue;
import app.style.LayerNode;

import builders.LineLayerBuilder;
import builders.SymbolLayerBuilder;

import converters.ExpressionConverter;

import expressions.Expression;

import icons.IconKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.maplibre.android.style.layers.Layer;

import painter.PainterKt;

import properties.ColorProperty;
import properties.PropertyValue;

import resources.StringsKt;

import androidx.compose.runtime.Composer;

import values.FloatTriple;
import values.Single;

public final class LayerPropertyLambda implements Function2 {
    public final int kind;

    public LayerPropertyLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {

            case 0: {
                // Cases 0 and 1 only unwrap their argument.
                return ((Single) p2).value;
            }

            case 1: {
                // p1 is not read here either, and the cast fails on any type other than
                // FloatTriple.Second.
                return ((FloatTriple.Second) p2).value;
            }

            case 2: {
                LayerNode layerNode = (LayerNode) p1;
                float floatValue = ((Float) p2).floatValue();
                layerNode.getClass();
                // The cast requires a LineLayerBuilder here. The float from p2 goes to
                // nativeSetMaxZoom on the layer that build() returns.
                LineLayerBuilder delegatingLayer = (LineLayerBuilder) layerNode.layer;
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
                // A null node fails at getClass(), and the resolved value is converted to an
                // expression before it is stored under icon-translate.
                SymbolLayerBuilder delegatingLayer = (SymbolLayerBuilder) layerNode.layer;
                delegatingLayer.getClass();
                Expression expression = ExpressionConverter.toExpression(resolvedValue);
                delegatingLayer.delegate.setProperties(new PropertyValue[]{new ColorProperty(expression, "icon-translate")});
                return Unit.INSTANCE;
            }

            case 4: {
                LayerNode layerNode = (LayerNode) p1;
                ResolvedValue resolvedValue = (ResolvedValue) p2;
                layerNode.getClass();
                SymbolLayerBuilder delegatingLayer = (SymbolLayerBuilder) layerNode.layer;
                delegatingLayer.getClass();
                Expression expression = ExpressionConverter.toExpression(resolvedValue);
                // Same path as case 3, under text-halo-blur.
                delegatingLayer.delegate.setProperties(new PropertyValue[]{new ColorProperty(expression, "text-halo-blur")});
                return Unit.INSTANCE;
            }

            default: {
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                // The Icon is composed only when shouldExecute agrees, which depends on the low
                // two bits of the flags not being 2 and on bit 0. Otherwise the group is skipped.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Drawable and string resource ids of the icon and its description.
                    IconKt.Icon(PainterKt.painterResource(2131231180, composer), StringsKt.stringResource(R.string.transit_departures_error, composer), null, 0L, composer, 8, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
