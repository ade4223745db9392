/*
 * Draws the navigation map's layers inside the map composable: first the route overlay for the UI
 * state, then the puck when a location is known. The constructor captures values the map
 * composable resolved. invoke runs as the content lambda and reads the bearing state, so a new
 * bearing redraws the puck.
 */
package app.navigation.map;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import m6.u_2;

import route.overlay.RouteOverlayBuilder;
import route.overlay.RouteOverlayComposables;

/**
 * The navigation map's content: the route overlay for the UI state, then, when there is a puck
 * location, the puck at it with the puck's bearing.
 */
public final class NavigationMapContent implements Function2 {
    public final RouteOverlayBuilder contentOptions;
    public final u_2 uiState;
    public final boolean contentEnabled;
    public final S8.c_2 puckLocation;
    public final NavigationPuckStyle puckStyle;
    public final S8.o_2 userLocationState;
    public final N8.i_2 mapCameraState;
    public final MutableState puckBearing;

    public NavigationMapContent(RouteOverlayBuilder contentOptions, u_2 uiState, boolean contentEnabled,
            S8.c_2 puckLocation, NavigationPuckStyle puckStyle, S8.o_2 userLocationState, N8.i_2 mapCameraState,
            MutableState puckBearing) {
        this.contentOptions = contentOptions;
        this.uiState = uiState;
        this.contentEnabled = contentEnabled;
        this.puckLocation = puckLocation;
        this.puckStyle = puckStyle;
        this.userLocationState = userLocationState;
        this.mapCameraState = mapCameraState;
        this.puckBearing = puckBearing;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // Runs the body unless the changed bits report nothing changed and the composer may skip.
        // The lowest bit forces a run.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // Passing 0 as flags leaves the overlay to compare uiState itself.
            RouteOverlayComposables.routeOverlayContent.invoke(this.uiState, composer, 0);
            if (this.puckLocation != null) {
                // Each branch opens its own group under a distinct key. This lets Compose tell the
                // puck branch from the empty one when a location appears or goes away.
                composer.startReplaceGroup(1469413287);
                X8.n_2 point = this.puckLocation.a.a;
                // Reading the state during composition subscribes this content to it, so any later
                // write to puckBearing recomposes the puck.
                double bearing = ((Number) this.puckBearing.getValue()).doubleValue();
                NavigationPuckKt.NavigationPuck(new NavigationPuckTarget(point.y[0], point.y[1], bearing), this.puckStyle,
                        composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1469650513);
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
