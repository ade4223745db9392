/*
 * Stores the arguments of one NavigationMap call so that Compose can compose the map again when
 * its scope is invalidated. invoke replays the call with the composer it is handed and the two
 * stored flag ints, both passed through updateChangedFlags. The int Compose passes as the second
 * argument is not read.
 */
package app.navigation.map;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import m6.u_2;

import mapoptions.BaseMapOptions;

import route.overlay.RouteOverlayBuilder;

/**
 * NavigationMap's restart lambda: composes the map again with the resolved arguments and the
 * caller's changed flags.
 */
public final class NavigationMapRestart implements Function2 {
    public final app.style.DataSource.UriSource uriSource;
    public final y6.l_2 camera;
    public final u_2 uiState;
    public final BaseMapOptions mapOptions;
    public final RouteOverlayBuilder contentOptions;
    public final map.MapSettings cameraSettings;
    public final NavigationPuckStyle puckStyle;
    public final boolean contentEnabled;
    public final Function0 onMapLoadFinished;
    public final Function1 onMapLoadFailed;
    public final Function2 onMapClick;
    public final Function2 onMapLongClick;
    /**
     * Flags for the first group of parameters. invoke ORs in 1 before reusing them.
     */
    public final int changed;
    /**
     * Flags for the remaining parameters, reused without any extra bits.
     */
    public final int changed1;

    public NavigationMapRestart(app.style.DataSource.UriSource uriSource, y6.l_2 camera, u_2 uiState,
            BaseMapOptions mapOptions, RouteOverlayBuilder contentOptions, map.MapSettings cameraSettings,
            NavigationPuckStyle puckStyle, boolean contentEnabled, Function0 onMapLoadFinished, Function1 onMapLoadFailed,
            Function2 onMapClick, Function2 onMapLongClick, int changed, int changed1) {
        this.uriSource = uriSource;
        this.camera = camera;
        this.uiState = uiState;
        this.mapOptions = mapOptions;
        this.contentOptions = contentOptions;
        this.cameraSettings = cameraSettings;
        this.puckStyle = puckStyle;
        this.contentEnabled = contentEnabled;
        this.onMapLoadFinished = onMapLoadFinished;
        this.onMapLoadFailed = onMapLoadFailed;
        this.onMapClick = onMapClick;
        this.onMapLongClick = onMapLongClick;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        // Setting the lowest bit of changed makes NavigationMap run its body instead of skipping
        // it; a restart happens only because something it read has changed. Arguments must stay in
        // NavigationMap's parameter order.
        NavigationMapKt.NavigationMap(this.uriSource, this.camera, this.uiState, this.mapOptions, this.contentOptions,
                this.cameraSettings, this.puckStyle, this.contentEnabled, this.onMapLoadFinished, this.onMapLoadFailed,
                this.onMapClick, this.onMapLongClick, (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changed | 1),
                RecomposeScopeImplKt.updateChangedFlags(this.changed1));
        // Returns Unit because the Function2 contract needs an Object result.
        return Unit.INSTANCE;
    }
}
