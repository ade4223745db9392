/*
 * Draws a label in a composition. When highlighted, it uses the navigation_simulating string and
 * the color o0.C_2.d. Otherwise it uses navigation_simulate and the stored defaultColor. Both
 * cases use size R3.b_2.i(11).
 */
package app.navigation.ui;

import prisavel.net.mapsv3_java.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HighlightedLabel implements Function2 {
    public final boolean highlighted;
    public final long defaultColor;

    public HighlightedLabel(long j, boolean z) {
        this.highlighted = z;
        this.defaultColor = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        int intValue = (Integer) obj2;
        // When shouldExecute returns false, the group is skipped and the earlier output stays, so
        // the flag and color are read only on a real draw.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            boolean z = this.highlighted;
            String str = B1.o_2.o(z ? R.string.navigation_simulating : R.string.navigation_simulate, composer);
            long fontSize = R3.b_2.i(11);
            U0.l_2 fontStyle = U0.l_2.E;
            Q.d0_2.a(str, null, z ? o0.C_2.d : this.defaultColor, fontSize, fontStyle, 0L, new b1.h_2(3), 0L, 0, false, 0, 0, null, composer, 1597440, 0, 261034);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
