package app.navigation2;

import base.UnitValue;

import functions.Func0;
import functions.Func2;

import listeners.MoveEventListener;
import listeners.StateChangeListener;

import location.LocationUsecase;

import map.MapSettings;
import map.MapState;

import mapoptions.BaseMapOptions;

import mapview.PuckRenderer;

import route.overlay.RouteOverlayBuilder;

import runtime.ComposerApi;
import runtime.MutableCell;

import app.style.DataSource;

import support.Internals;

import ui.UiModifier;

import app.resolve.ValueResolver;

/**
 * Restart block for NavigationView. It holds the arguments resolved on the last pass so a
 * recomposition can rerun the call with them.
 */
public final class MapOverlayLambda implements Func2 {
    public final UiModifier modifier;
    public final DataSource.UriSource style;
    public final MapState mapState;
    public final MapSettings mapSettings;
    public final LocationUsecase locationUsecase;
    public final PuckRenderer puckRenderer;
    public final ValueResolver valueResolver;
    public final StateChangeListener stateChangeListener;
    public final MoveEventListener moveEventListener;
    public final MutableCell floatingSheetInsets;
    public final RouteOverlayBuilder routeOverlayBuilder;
    public final boolean compactRight;
    public final Func0 onZoomOutAtBaseLevel;
    public final Func2 floatingContent;
    public final Func2 navigationControls;
    public final BaseMapOptions baseMapOptions;

    /**
     * The changed argument is not stored; invoke gets its flags another way.
     */
    public MapOverlayLambda(UiModifier modifier, DataSource.UriSource style, MapState mapState, MapSettings mapSettings, LocationUsecase locationUsecase, PuckRenderer puckRenderer, ValueResolver valueResolver, StateChangeListener stateChangeListener, MoveEventListener moveEventListener, MutableCell floatingSheetInsets, RouteOverlayBuilder routeOverlayBuilder, boolean compactRight, Func0 onZoomOutAtBaseLevel, Func2 floatingContent, Func2 navigationControls, BaseMapOptions baseMapOptions, int changed) {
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
        ComposerApi composer = (ComposerApi) composerArg;
        ((Integer) changedArg).getClass();
        // changedArg is only cast and dereferenced, so a null or non-Integer value fails here. Its
        // value is unused, and the flags come from a fixed value passed through
        // updateChangedFlags.
        int flags = Internals.updateChangedFlags(18350087);
        // Reruns with the captured arguments, so defaults filled in on an earlier pass are not
        // created again.
        NavigationViewKt.NavigationView(this.modifier, this.style, this.mapState, this.mapSettings, this.locationUsecase, this.puckRenderer, this.valueResolver, this.stateChangeListener, this.moveEventListener, this.floatingSheetInsets, this.routeOverlayBuilder, this.compactRight, this.onZoomOutAtBaseLevel, this.floatingContent, this.navigationControls, this.baseMapOptions, composer, flags);
        return UnitValue.INSTANCE;
    }
}
