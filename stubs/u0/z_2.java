package u0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.navigation.graphhopper.RouteConverter;

import java.util.ArrayList;
import kotlin.jvm.functions.Function2;

/**
 * Stands in for the restart lambda of Compose's vector Path composable as compiled into the app
 * ({@code RouteConverter.renderRouteSteps}), under its R8 name: composes it again with the same
 * arguments.
 */
public final class z_2 implements Function2 {
    public final ArrayList list;
    public final String name;
    public final androidx.compose.ui.graphics.Brush fill;
    public final float fillAlpha;
    public final float strokeAlpha;
    public final float strokeMiter;
    public final float trimEnd;
    public final int changed;

    public z_2(ArrayList list, String name, androidx.compose.ui.graphics.Brush fill, float fillAlpha, float strokeAlpha,
            float strokeMiter, float trimEnd, int changed) {
        this.list = list;
        this.name = name;
        this.fill = fill;
        this.fillAlpha = fillAlpha;
        this.strokeAlpha = strokeAlpha;
        this.strokeMiter = strokeMiter;
        this.trimEnd = trimEnd;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        RouteConverter.renderRouteSteps(list, name, fill, fillAlpha, strokeAlpha, strokeMiter, trimEnd,
                (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
