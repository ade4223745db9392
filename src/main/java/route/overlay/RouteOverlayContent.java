/*
 * Composable body that draws the route held in the UI state. When the state's coordinate list e is
 * present, it calls renderRouteLine with zeroed styling and a null route id, which the renderer
 * replaces with its own fixed values on its drawing path.
 */
package route.overlay;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function3;

import m6.u_2;

import kotlin.jvm.internal.Intrinsics;

import uniffi.ferrostar.GeographicCoordinate;

public final class RouteOverlayContent implements Function3 {
    @Override
    public final Object invoke(Object uiState, Object composer, Object num) {
        u_2 uiState2 = (u_2) uiState;
        Composer composer2 = (Composer) composer;
        ((Integer) num).intValue();
        Intrinsics.checkNotNullParameter(uiState2, "uiState");
        List<GeographicCoordinate> list = uiState2.e;
        // The two branches open replace groups with different keys, so Compose treats "no route"
        // and "route present" as separate groups and drops the line when the list becomes null.
        if (list == null) {
            composer2.startReplaceGroup(-1168678770);
        } else {
            composer2.startReplaceGroup(-1168678769);
            RouteLineRenderer.renderRouteLine(list, null, 0L, 0.0f, 0L, 0.0f, 0.0f, 0.0f, composer2, 0);
        }
        // This closes whichever group the branch above opened.
        composer2.endReplaceGroup();
        return Unit.INSTANCE;
    }
}
