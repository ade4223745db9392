/*
 * Draws the current visual instruction of an m6.u_2 state. When its f field is null, only an empty
 * group is recorded. Otherwise h6.l_2.a receives the instruction, the distance to the next
 * maneuver, the modifier, the stored style and field n.
 */
package app.navigation.ui;

import uniffi.ferrostar.TripProgress;

import uniffi.ferrostar.VisualInstruction;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class NavigationInstructionsView implements Function4 {
    public final A6.s_2 style;

    public NavigationInstructionsView(A6.s_2 navigationStyle) {
        this.style = navigationStyle;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) obj;
        m6.u_2 navigationState = (m6.u_2) obj2;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj3;
        int intValue = (Integer) obj4;
        VisualInstruction visualInstruction = navigationState.f;
        if (visualInstruction == null) {
            // The two branches use keys that differ by one, so the composer can tell which branch
            // ran on the previous pass.
            composer.startReplaceGroup(-1463992815);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(-1463992814);
            TripProgress tripProgress = navigationState.h;
            // The distance is null when the state has no trip progress. The flag term moves bits
            // 1–3 of intValue up by six, so 6 becomes 384.
            h6.l_2.a(visualInstruction, tripProgress == null ? null : Double.valueOf(tripProgress.getDistanceToNextManeuver()), modifier, this.style, NavigationStyleDefaults.INSTANCE.d(composer), navigationState.n, null, composer, (intValue << 6) & 896, 192);
            composer.endReplaceGroup();
        }
        return Unit.INSTANCE;
    }
}
