package app.navigation2;

import foundation.ExtraPadding;

import listing.ListConversions;

import layout.BoxPolicies;
import layout.FixedPadding;
import layout.InsetsConversions;
import layout.InsetsHolder;
import layout.InsetsPadding;
import layout.LayoutLambdas;
import layout.PaddingMath;
import layout.PaddingSpec;

import measure.MeasureRule;

import node.LayoutNodeFactory;
import node.UiNode;

import interact.DefaultSlots;
import interact.ZoomInHandler;

import platform.AndroidLocals;
import platform.UiLocals;

import slots.SlotLambdas;

import runtime.Cell;
import runtime.ComposerApi;
import runtime.ComposerCore;
import runtime.DynamicLocal;
import runtime.LocalsMap;
import runtime.MutableCell;
import runtime.NodeUpdater;
import runtime.RestartScope;
import runtime.StaticLocal;

import mapactions.ZoomInCallback;
import mapactions.ZoomOutCallback;

import mapoptions.BaseMapOptions;
import mapoptions.GestureOptions;
import mapoptions.OrnamentOptions;
import mapoptions.RenderOptions;

import android.content.res.Configuration;
import android.view.View;

import listeners.MoveEventListener;
import listeners.StateChangeListener;

import units.Dimension;
import units.Direction;

import ui.Alignments;
import ui.ModifierMaterializer;
import ui.UiModifier;

import java.util.List;
import java.util.WeakHashMap;

import functions.Func0;
import functions.Func1;
import functions.Func2;

import location.LocationUsecase;
import location.NavigationUiState;

import checks.Checks;

import uniffi.ferrostar.GeographicCoordinate;

import app.navigation.map.NavigationMap;
import mapview.PuckRenderer;

import map.MapSettings;
import map.MapSettingsDefaults;
import map.MapState;

import models.OverlayModel;

import overlays.OverlayModels;

import overlayviews.LandscapeOverlay;
import overlayviews.PortraitOverlay;

import route.overlay.RouteOverlayBuilder;

import state.StateFactory;

import app.style.DataSource;

import app.resolve.ValueResolver;

public final class NavigationViewKt {
    /**
     * Shows the navigation map in a box and, while navigating, adds a landscape or portrait
     * overlay. modifier must be non-null.
     */
    public static final void NavigationView(UiModifier modifier, DataSource.UriSource style, MapState mapState, MapSettings mapSettings, LocationUsecase locationUsecase, PuckRenderer puckRenderer, ValueResolver valueResolver, StateChangeListener stateChangeListener, MoveEventListener moveEventListener, MutableCell floatingSheetInsets, RouteOverlayBuilder routeOverlayBuilder, boolean compactRight, Func0 onZoomOutAtBaseLevel, Func2 floatingContent, Func2 navigationControls, BaseMapOptions baseMapOptions, ComposerApi composer, int changed) {
        Checks.requireParam(modifier, "modifier");
        // This group key must pair with endRestartGroup below, and every start call in this method
        // needs its matching end.
        ComposerCore comp = composer.startRestartGroup(1654092281);
        // Combines the caller's changed bits with a check for each parameter. Each check adds one
        // of two values, which the mask tests below use to tell changed inputs from unchanged
        // ones.
        int dirty = changed | (comp.changedObject(style) ? 32 : 16) | (comp.changedObject(mapState) ? 256 : 128) | 0x400 | (comp.changedInstance(locationUsecase) ? 16384 : 8192) | 0x30000
                | (comp.changedInstance(stateChangeListener) ? 8388608 : 4194304) | (comp.changedObject(moveEventListener) ? 67108864 : 33554432) | 0x30000000;
        int dirty1 = (comp.changedInstance(onZoomOutAtBaseLevel) ? 16384 : 8192) | 0x65b0cb6;
        MutableCell sheetInsets;
        BaseMapOptions mapOptions;
        MapSettings settings;
        RouteOverlayBuilder overlayBuilder;
        PuckRenderer renderer;
        Func2 content;
        Func2 controls;
        // If every input is known unchanged, the else branch skips the body and passes the
        // parameters on unchanged.
        if (comp.shouldExecute(dirty & 1, (0x12492493 & dirty) != 306783378 || (0x2492493 & dirty1) != 38347922)) {
            comp.startDefaults();
            Object empty = ComposerApi.Markers.EMPTY;
            int adjustedDirty1;
            int adjustedDirty;
            // The caller's values are kept only when bit 1 of changed is set and the defaults are
            // still valid.
            if ((changed & 1) != 0 && !comp.isDefaultsInvalid()) {
                comp.skipToGroupEnd();
                settings = mapSettings;
                renderer = puckRenderer;
                sheetInsets = floatingSheetInsets;
                overlayBuilder = routeOverlayBuilder;
                controls = navigationControls;
                mapOptions = baseMapOptions;
                adjustedDirty = dirty & ~0x1c00;
                adjustedDirty1 = dirty1 & 0xfe3ffc7f;
                content = floatingContent;
            } else {
                // Default path: every defaulted parameter is replaced, and compactRight is forced
                // to true.
                settings = MapSettingsDefaults.remember(null, comp, 1);
                adjustedDirty = dirty & ~0x1c00;
                renderer = new PuckRenderer();
                // Remembered slots are read by position, so adding or reordering a remember call
                // shifts every later slot.
                Object rememberedInsets = comp.rememberedValue();
                // EMPTY means nothing is stored yet, so the value is created once and stored.
                if (rememberedInsets == empty) {
                    float zero = 0;
                    rememberedInsets = StateFactory.mutableOf(new FixedPadding(zero, zero, zero, zero));
                    comp.updateRememberedValue(rememberedInsets);
                }
                sheetInsets = (MutableCell) rememberedInsets;
                overlayBuilder = new RouteOverlayBuilder(0);
                Object rememberedContent = comp.rememberedValue();
                if (rememberedContent == empty) {
                    rememberedContent = new DefaultSlots(6);
                    comp.updateRememberedValue(rememberedContent);
                }
                content = (Func2) rememberedContent;
                Object rememberedControls = comp.rememberedValue();
                if (rememberedControls == empty) {
                    rememberedControls = new SlotLambdas(4);
                    comp.updateRememberedValue(rememberedControls);
                }
                controls = (Func2) rememberedControls;
                mapOptions = new BaseMapOptions(new OrnamentOptions(331), 3);
                adjustedDirty1 = dirty1 & 0xfe3ffc7f;
                compactRight = true;
            }
            comp.endDefaults();
            DynamicLocal configurationLocal = AndroidLocals.CONFIGURATION;
            Configuration configuration = (Configuration) comp.consume(configurationLocal);
            // Captured once for the overlay branch choice below; the landscape flag further down
            // reads the configuration again.
            int orientation = configuration.orientation;
            StaticLocal directionLocal = UiLocals.LAYOUT_DIRECTION;
            Direction direction = (Direction) comp.consume(directionLocal);
            Object rememberedHeight = comp.rememberedValue();
            if (rememberedHeight == empty) {
                // Starts at 0 until the portrait overlay reports a height through onSheetHeight.
                rememberedHeight = StateFactory.mutableOf(new Dimension(0));
                comp.updateRememberedValue(rememberedHeight);
            }
            Cell sheetHeight = (MutableCell) rememberedHeight;
            Cell uiState = StateFactory.collect(locationUsecase.uiState, comp);
            FixedPadding extraPadding = ExtraPadding.current(comp);
            WeakHashMap<View, InsetsHolder> holders = InsetsHolder.BY_VIEW;
            InsetsPadding systemPadding = InsetsConversions.toPadding(InsetsHolder.Lookup.current(comp).systemBars, comp);
            float sheetOffset;
            // Sheet height counts only while navigating; otherwise no offset is added.
            if (((NavigationUiState) uiState.getValue()).isNavigating()) {
                sheetOffset = ((Dimension) sheetHeight.getValue()).value;
            } else {
                sheetOffset = 0;
            }
            int shiftedDirty1 = adjustedDirty1 >> 9;
            float margin = 16;
            float smallMargin = 8;
            Direction currentDirection = (Direction) comp.consume(directionLocal);
            boolean landscape;
            // 2 is Android's Configuration.ORIENTATION_LANDSCAPE.
            if (((Configuration) comp.consume(configurationLocal)).orientation == 2) {
                landscape = true;
            } else {
                landscape = false;
            }
            FixedPadding currentExtraPadding = ExtraPadding.current(comp);
            // Uses | rather than ||, so every changed check runs and records its value on each
            // pass.
            boolean invalid = comp.changedFloat(sheetOffset) | comp.changedFloat(margin) | comp.changedFloat(smallMargin) | comp.changedObject(systemPadding) | comp.changedObject(mapOptions) | comp.changedInt(currentDirection.ordinal()) | comp.changedBoolean(landscape)
                    | comp.changedObject(currentExtraPadding);
            Object rememberedOptions = comp.rememberedValue();
            // Padded options are rebuilt only when an input changed or nothing is stored yet.
            if (invalid || rememberedOptions == empty) {
                Checks.requireParam(mapOptions, "baseMapOptions");
                // Example, portrait with no extra padding: system bottom 24 and sheet offset 120
                // give a bottom of 24 + 120 + 8 = 152. The top is the system top + 8, and the end
                // is the extra end + the system end + 16.
                float start = PaddingMath.start(systemPadding, currentDirection);
                float systemEnd = PaddingMath.end(systemPadding, currentDirection);
                float end = PaddingMath.end(currentExtraPadding, currentDirection) + systemEnd + margin;
                float top = systemPadding.top() + smallMargin;
                float systemBottom = systemPadding.bottom();
                float bottomBase = currentExtraPadding.bottomDp + systemBottom;
                // In landscape the sheet does not sit under the map, so only the small margin is
                // added.
                float bottomExtra = !landscape ? sheetOffset + smallMargin : smallMargin;
                FixedPadding padding = new FixedPadding(start, top, end, bottomBase + bottomExtra);
                OrnamentOptions ornaments = OrnamentOptions.withPadding(mapOptions.ornamentOptions, padding, 510);
                RenderOptions renderOptions = mapOptions.renderOptions;
                Checks.requireParam(renderOptions, "renderOptions");
                GestureOptions gestureOptions = mapOptions.gestureOptions;
                Checks.requireParam(gestureOptions, "gestureOptions");
                BaseMapOptions created = new BaseMapOptions(renderOptions, gestureOptions, ornaments);
                comp.updateRememberedValue(created);
                rememberedOptions = created;
            }
            BaseMapOptions paddedOptions = (BaseMapOptions) rememberedOptions;
            MapSettings navSettings;
            // While navigating, the bottom ornament inset is raised so ornaments clear the sheet.
            if (((NavigationUiState) uiState.getValue()).isNavigating()) {
                float sheetBottom = ((PaddingSpec) sheetInsets.getValue()).bottom();
                float screenHeight = configuration.screenHeightDp;
                Checks.requireParam(settings, "$this$withNavigationBottomInset");
                Checks.requireParam(direction, "layoutDirection");
                PaddingSpec inset = settings.ornamentPadding;
                float insetBottom = inset.bottom();
                float insetTop = inset.top();
                float two = 2;
                Dimension zeroDp = new Dimension(0);
                // Example with screenHeight 800 and zero insets: sheetBottom 500 gives (400 - 276)
                // * 2 = 248, while sheetBottom 100 gives (400 - 676) * 2 = -552.
                Dimension lift = new Dimension(((screenHeight + insetTop - insetBottom) / two - (screenHeight - sheetBottom - 24)) * two);
                // Negative lifts are clamped to 0, so the inset never shrinks.
                Dimension bottomLift = zeroDp.compareTo(lift) < 0 ? lift : zeroDp;
                float insetStart = PaddingMath.start(inset, direction);
                float insetEnd = PaddingMath.end(inset, direction);
                float newBottom = insetBottom + bottomLift.value;
                FixedPadding adjusted = new FixedPadding(insetStart, insetTop, insetEnd, newBottom);
                PaddingSpec contentPadding = settings.contentPadding;
                navSettings = new MapSettings(settings.logo, settings.attribution, settings.compass, contentPadding, adjusted);
            } else {
                navSettings = settings;
            }
            MeasureRule measurePolicy = BoxPolicies.policy(Alignments.Presets.TOP_START, false);
            int hashCode = Long.hashCode(comp.compoundKeyHash);
            LocalsMap locals = comp.currentLocalsMap();
            UiModifier materialized = ModifierMaterializer.materialize(comp, modifier);
            UiNode.COMPANION.getClass();
            LayoutNodeFactory factory = UiNode.Ops.CONSTRUCTOR;
            // The node is created on first insertion and reused later; the set calls below update
            // it either way.
            comp.startReusableNode();
            if (comp.inserting) {
                comp.createNode(factory);
            } else {
                comp.useNode();
            }
            NodeUpdater.set(comp, measurePolicy, UiNode.Ops.SET_MEASURE_POLICY);
            NodeUpdater.set(comp, locals, UiNode.Ops.SET_LOCALS);
            NodeUpdater.setKeyHash(comp, hashCode, UiNode.Ops.SET_KEY_HASH);
            NodeUpdater.init(comp, UiNode.Ops.INIT_BLOCK);
            NodeUpdater.set(comp, materialized, UiNode.Ops.SET_MODIFIER);
            NavigationUiState state = (NavigationUiState) uiState.getValue();
            int shiftedDirty = adjustedDirty >> 3;
            NavigationMap.show(style, mapState, state, paddedOptions, overlayBuilder, navSettings, renderer, compactRight, null, null, content, controls, comp, shiftedDirty & 0x7e | 0xd80000, 438);
            if (((NavigationUiState) uiState.getValue()).isNavigating()) {
                // Each branch has its own group key, so switching orientation or navigation state
                // replaces that content instead of reusing slots.
                comp.startReplaceGroup(-1609671306);
                UiModifier.Empty base = UiModifier.Empty.INSTANCE;
                if (orientation == 2) {
                    comp.startReplaceGroup(-1609636369);
                    UiModifier overlayModifier = PaddingMath.padded(PaddingMath.padded(base, systemPadding), extraPadding);
                    PaddingSpec insets = (PaddingSpec) sheetInsets.getValue();
                    List<GeographicCoordinate> geometry = ((NavigationUiState) uiState.getValue()).routeGeometry;
                    OverlayModel model = OverlayModels.create(stateChangeListener, mapState, insets, geometry != null ? ListConversions.copy(geometry) : null);
                    int mapStateBits = adjustedDirty & 0x380 ^ 0x180;
                    // Zoom handlers are rebuilt when mapState changes, so they never act on an old
                    // MapState.
                    int invalidZoomIn = mapStateBits > 256 && comp.changedObject(mapState) || (adjustedDirty & 0x180) == 256 ? 1 : 0;
                    Object rememberedZoomIn = comp.rememberedValue();
                    if (invalidZoomIn != 0 || rememberedZoomIn == empty) {
                        rememberedZoomIn = new ZoomInHandler(2, mapState);
                        comp.updateRememberedValue(rememberedZoomIn);
                    }
                    Func0 onZoomIn = (Func0) rememberedZoomIn;
                    int invalidZoomOut = mapStateBits > 256 && comp.changedObject(mapState) || (adjustedDirty & 0x180) == 256 ? 1 : 0;
                    Object rememberedZoomOut = comp.rememberedValue();
                    if (invalidZoomOut != 0 || rememberedZoomOut == empty) {
                        rememberedZoomOut = new ZoomOutAction(mapState);
                        comp.updateRememberedValue(rememberedZoomOut);
                    }
                    Func0 onZoomOut = (Func0) rememberedZoomOut;
                    int shiftedDirty9 = adjustedDirty >> 9;
                    LandscapeOverlay.show(overlayModifier, locationUsecase, model, valueResolver, stateChangeListener, onZoomIn, onZoomOut, moveEventListener, sheetInsets, systemPadding, onZoomOutAtBaseLevel, comp,
                            shiftedDirty9 & 0xe000 | (0x8000 | shiftedDirty9 & 0x1c70) | shiftedDirty & 0x1c00000 | 0x6000000, adjustedDirty1 >> 12 & 0xe);
                    comp.end(false);
                } else {
                    comp.startReplaceGroup(-1608739384);
                    UiModifier overlayModifier = PaddingMath.padded(PaddingMath.padded(base, systemPadding), extraPadding);
                    PaddingSpec insets = (PaddingSpec) sheetInsets.getValue();
                    List<GeographicCoordinate> geometry = ((NavigationUiState) uiState.getValue()).routeGeometry;
                    OverlayModel model = OverlayModels.create(stateChangeListener, mapState, insets, geometry != null ? ListConversions.copy(geometry) : null);
                    int mapStateBits = adjustedDirty & 0x380 ^ 0x180;
                    int invalidZoomIn = mapStateBits > 256 && comp.changedObject(mapState) || (adjustedDirty & 0x180) == 256 ? 1 : 0;
                    Object rememberedZoomIn = comp.rememberedValue();
                    if (invalidZoomIn != 0 || rememberedZoomIn == empty) {
                        rememberedZoomIn = new ZoomInCallback(1, mapState);
                        comp.updateRememberedValue(rememberedZoomIn);
                    }
                    Func0 onZoomIn = (Func0) rememberedZoomIn;
                    int invalidZoomOut = mapStateBits > 256 && comp.changedObject(mapState) || (adjustedDirty & 0x180) == 256 ? 1 : 0;
                    Object rememberedZoomOut = comp.rememberedValue();
                    if (invalidZoomOut != 0 || rememberedZoomOut == empty) {
                        rememberedZoomOut = new ZoomOutCallback(1, mapState);
                        comp.updateRememberedValue(rememberedZoomOut);
                    }
                    Func0 onZoomOut = (Func0) rememberedZoomOut;
                    Object rememberedHeightUpdate = comp.rememberedValue();
                    if (rememberedHeightUpdate == empty) {
                        rememberedHeightUpdate = new LayoutLambdas(2, sheetHeight);
                        comp.updateRememberedValue(rememberedHeightUpdate);
                    }
                    Func1 onSheetHeight = (Func1) rememberedHeightUpdate;
                    int shiftedDirty9 = adjustedDirty >> 9;
                    PortraitOverlay.show(overlayModifier, locationUsecase, model, valueResolver, stateChangeListener, onZoomIn, onZoomOut, moveEventListener, sheetInsets, systemPadding, onSheetHeight, onZoomOutAtBaseLevel, comp,
                            shiftedDirty9 & 0xe000 | (0x8000 | shiftedDirty9 & 0x1c70) | shiftedDirty & 0x1c00000 | 0x6000000, shiftedDirty1 & 0x70 | 6);
                    comp.end(false);
                }
                comp.end(false);
            } else {
                // An empty group keeps the group structure when not navigating.
                comp.startReplaceGroup(-1607807741);
                comp.end(false);
            }
            comp.startReplaceGroup(-1607768341);
            comp.end(false);
            // Closes the node started above.
            comp.end(true);
        } else {
            // Skip path: no slots are read, and the parameters are kept for the restart scope as
            // given.
            comp.skipToGroupEnd();
            settings = mapSettings;
            renderer = puckRenderer;
            sheetInsets = floatingSheetInsets;
            overlayBuilder = routeOverlayBuilder;
            controls = navigationControls;
            mapOptions = baseMapOptions;
            content = floatingContent;
        }
        RestartScope restartScope = comp.endRestartGroup();
        // A restart scope, when returned, reruns NavigationView with the resolved values but the
        // caller's original changed flags.
        if (restartScope != null) {
            restartScope.block = new MapOverlayLambda(modifier, style, mapState, settings, locationUsecase, renderer, valueResolver, stateChangeListener, moveEventListener, sheetInsets, overlayBuilder, compactRight, onZoomOutAtBaseLevel, content, controls, mapOptions, changed);
        }
    }
}
