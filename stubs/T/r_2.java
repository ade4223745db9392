package T;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.navigation.map.NavigationPuckKt;
import app.navigation.map.NavigationPuckStyle;
import app.navigation.map.NavigationPuckTarget;
import kotlin.jvm.functions.Function2;

/**
 * Stands in for an R8-merged lambda class under its R8 name: the navigation puck's restart lambda,
 * which composes the puck again with the same target and style.
 */
public final class r_2 implements Function2 {
    public final NavigationPuckTarget target;
    public final NavigationPuckStyle style;
    public final int changed;

    public r_2(NavigationPuckTarget target, NavigationPuckStyle style, int changed) {
        this.target = target;
        this.style = style;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        NavigationPuckKt.NavigationPuck(target, style, (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
