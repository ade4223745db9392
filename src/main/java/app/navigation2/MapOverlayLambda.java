/*
 * Packs every argument of one NavigationView call into an object that Compose can call again when
 * that call's restart scope is invalidated. NavigationView builds one at the end of its restart
 * group and hands it to updateScope. On recomposition the runtime calls invoke with a Composer and
 * a changed-flags Integer, and invoke passes the stored arguments back into NavigationView. All
 * fields are final and set once, so the rerun uses the values resolved in the pass that created
 * the object, including any defaults filled in there.
 */
package app.navigation2;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import map.MapSettings;

import mapoptions.BaseMapOptions;

import app.navigation.map.NavigationPuckStyle;

import route.overlay.RouteOverlayBuilder;

import androidx.compose.runtime.MutableState;

import app.style.DataSource;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

public final class MapOverlayLambda implements Function2 {
    public final Modifier modifier;
    public final DataSource.UriSource style;
    public final y6.l_2 mapState;
    public final MapSettings mapSettings;
    public final m6.l_2 locationUsecase;
    public final NavigationPuckStyle puckRenderer;
    public final g6.a_2 valueResolver;
    public final c6.e_2 stateChangeListener;
    public final c6.d_2 moveEventListener;
    /**
     * This is the same state object NavigationView reads the sheet bottom inset from, so every
     * rerun observes one shared insets state rather than a copy.
     */
    public final MutableState floatingSheetInsets;
    public final RouteOverlayBuilder routeOverlayBuilder;
    /**
     * Stores the value resolved in the creating pass; when defaults were applied there, it is true
     * whatever the caller passed.
     */
    public final boolean compactRight;
    public final Function0 onZoomOutAtBaseLevel;
    public final Function2 floatingContent;
    public final Function2 navigationControls;
    public final BaseMapOptions baseMapOptions;

    /**
     * The arguments are in NavigationView's own parameter order, which invoke relies on when it
     * passes them back.
     */
    public MapOverlayLambda(Modifier modifier, DataSource.UriSource style, y6.l_2 mapState, MapSettings mapSettings, m6.l_2 locationUsecase, NavigationPuckStyle puckRenderer, g6.a_2 valueResolver, c6.e_2 stateChangeListener, c6.d_2 moveEventListener, MutableState floatingSheetInsets, RouteOverlayBuilder routeOverlayBuilder, boolean compactRight, Function0 onZoomOutAtBaseLevel, Function2 floatingContent, Function2 navigationControls, BaseMapOptions baseMapOptions, int changed) {
        this.modifier = modifier;
        this.style = style;
        this.mapState = mapState;
        this.mapSettings = mapSettings;
        this.locationUsecase = locationUsecase;
        this.puckRenderer = puckRenderer;
        this.valueResolver = valueResolver;
        this.stateChangeListener = stateChangeListener;
        this.moveEventListener = moveEventListener;
        this.floatingSheetInsets = floatingSheetInsets;
        this.routeOverlayBuilder = routeOverlayBuilder;
        this.compactRight = compactRight;
        this.onZoomOutAtBaseLevel = onZoomOutAtBaseLevel;
        this.floatingContent = floatingContent;
        this.navigationControls = navigationControls;
        this.baseMapOptions = baseMapOptions;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The flags given to the rerun come from a fixed value, not from changedArg, so each
        // replay starts from the same change assumptions.
        int flags = RecomposeScopeImplKt.updateChangedFlags(18350087);
        NavigationViewKt.NavigationView(this.modifier, this.style, this.mapState, this.mapSettings, this.locationUsecase, this.puckRenderer, this.valueResolver, this.stateChangeListener, this.moveEventListener, this.floatingSheetInsets, this.routeOverlayBuilder, this.compactRight, this.onZoomOutAtBaseLevel, this.floatingContent, this.navigationControls, this.baseMapOptions, composer, flags);
        return Unit.INSTANCE;
    }
}
