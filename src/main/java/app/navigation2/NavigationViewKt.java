/*
 * Lays out the navigation screen as one Compose box that draws a NavigationMap and, only while the
 * observed UI state's a() check holds, a camera control overlay on top of it. That overlay is a
 * side panel in landscape and a bottom row otherwise. Missing arguments are filled with defaults
 * on the first pass. The map's ornament padding is derived from system insets, extra padding,
 * orientation and a remembered sheet height, and is cached until one of those inputs changes.
 * While a() holds, the map settings get a lifted bottom ornament inset. At the end the restart
 * scope receives a MapOverlayLambda with the resolved arguments, so Compose can rerun the
 * function.
 */
package app.navigation2;

import foundation.ExtraPadding;

import androidx.compose.foundation.layout.BoxKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import layout.FixedPadding;
import F.A0_2;
import F.z0_2;
import layout.InsetsPadding;
import layout.LayoutLambdas;
import layout.PaddingMath;
import layout.PaddingSpec;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;

import interact.DefaultSlots;
import interact.ZoomInHandler;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.CompositionLocalsKt;

import slots.SlotLambdas;

import androidx.compose.runtime.State;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import T.R1_2;
import androidx.compose.runtime.ScopeUpdateScope;

import mapoptions.BaseMapOptions;
import mapoptions.GestureOptions;
import mapoptions.OrnamentOptions;
import mapoptions.RenderOptions;

import android.content.res.Configuration;

import e1.f_2;
import androidx.compose.ui.unit.LayoutDirection;

import androidx.compose.ui.Modifier;

import java.util.List;



import kotlin.jvm.internal.Intrinsics;

import uniffi.ferrostar.GeographicCoordinate;

import app.navigation.map.NavigationMapKt;
import app.navigation.map.NavigationPuckStyle;

import map.MapSettings;
import map.MapSettingsDefaults;

import app.control.CameraControlState;

import app.camera.CameraControlPanelKt;
import app.camera.CameraControlRowKt;

import route.overlay.RouteOverlayBuilder;

import C8.a_2;

import app.style.DataSource;


public final class NavigationViewKt {
    /**
     * Must run inside composition with the caller's Composer. If bit 0 of changed is set and the
     * defaults are still valid, the caller's own values are used instead of the defaults.
     */
    public static final void NavigationView(Modifier modifier, DataSource.UriSource style, y6.l_2 mapState, MapSettings mapSettings, m6.l_2 locationUsecase, NavigationPuckStyle puckRenderer, g6.a_2 valueResolver, c6.e_2 stateChangeListener, c6.d_2 moveEventListener, MutableState floatingSheetInsets, RouteOverlayBuilder routeOverlayBuilder, boolean compactRight, Function0 onZoomOutAtBaseLevel, Function2 floatingContent, Function2 navigationControls, BaseMapOptions baseMapOptions, Composer composer, int changed) {
        // A null modifier is rejected before any group is opened.
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        // Every path through the body must reach endRestartGroup below, or the composer's group
        // structure is left unbalanced.
        Composer comp = composer.startRestartGroup(1654092281);
        // Each parameter that is compared contributes one of two bits, depending on whether it
        // differs from the last composition. The other parameters are or'ed in as fixed constants.
        int dirty = changed | (comp.changed(style) ? 32 : 16) | (comp.changed(mapState) ? 256 : 128) | 0x400 | (comp.changedInstance(locationUsecase) ? 16384 : 8192) | 0x30000
                | (comp.changedInstance(stateChangeListener) ? 8388608 : 4194304) | (comp.changed(moveEventListener) ? 67108864 : 33554432) | 0x30000000;
        int dirty1 = (comp.changedInstance(onZoomOutAtBaseLevel) ? 16384 : 8192) | 0x65b0cb6;
        MutableState sheetInsets;
        BaseMapOptions mapOptions;
        MapSettings settings;
        RouteOverlayBuilder overlayBuilder;
        NavigationPuckStyle renderer;
        Function2 content;
        Function2 controls;
        // The body runs unless both masked flag words show every parameter unchanged. Otherwise
        // the last else branch skips the whole group and keeps the passed arguments.
        if (comp.shouldExecute((0x12492493 & dirty) != 306783378 || (0x2492493 & dirty1) != 38347922, dirty & 1)) {
            comp.startDefaults();
            // rememberedValue returns this sentinel on the first composition, which is how each
            // remember block below knows to create its value.
            Object empty = Composer.Companion.getEmpty();
            int adjustedDirty1;
            int adjustedDirty;
            if ((changed & 1) != 0 && !comp.getDefaultsInvalid()) {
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
                // NavigationPuckStyle and RouteOverlayBuilder are created fresh on each default
                // pass and are not remembered.
                settings = MapSettingsDefaults.remember(null, comp, 1);
                adjustedDirty = dirty & ~0x1c00;
                renderer = new NavigationPuckStyle();
                // Remembered slots are read in call order. Adding, removing or reordering a
                // rememberedValue call shifts which stored value each later call receives.
                Object rememberedInsets = comp.rememberedValue();
                if (rememberedInsets == empty) {
                    float zero = 0;
                    // The sheet insets start at zero on all four sides until something writes a
                    // new value into the state.
                    rememberedInsets = a_2.p(new FixedPadding(zero, zero, zero, zero));
                    comp.updateRememberedValue(rememberedInsets);
                }
                sheetInsets = (MutableState) rememberedInsets;
                overlayBuilder = new RouteOverlayBuilder(0);
                Object rememberedContent = comp.rememberedValue();
                if (rememberedContent == empty) {
                    rememberedContent = new DefaultSlots(6);
                    comp.updateRememberedValue(rememberedContent);
                }
                content = (Function2) rememberedContent;
                Object rememberedControls = comp.rememberedValue();
                if (rememberedControls == empty) {
                    rememberedControls = new SlotLambdas(4);
                    comp.updateRememberedValue(rememberedControls);
                }
                controls = (Function2) rememberedControls;
                mapOptions = new BaseMapOptions(new OrnamentOptions(331), 3);
                adjustedDirty1 = dirty1 & 0xfe3ffc7f;
                // The default path forces compactRight to true, overriding the argument.
                compactRight = true;
            }
            comp.endDefaults();
            CompositionLocal configurationLocal = AndroidCompositionLocals_androidKt.getLocalConfiguration();
            Configuration configuration = (Configuration) comp.consume(configurationLocal);
            int orientation = configuration.orientation;
            CompositionLocal directionLocal = CompositionLocalsKt.getLocalLayoutDirection();
            LayoutDirection direction = (LayoutDirection) comp.consume(directionLocal);
            // The sheet height state is created once, has no key, and lives as long as this
            // composable.
            Object rememberedHeight = comp.rememberedValue();
            if (rememberedHeight == empty) {
                rememberedHeight = a_2.p(new f_2(0));
                comp.updateRememberedValue(rememberedHeight);
            }
            State sheetHeight = (MutableState) rememberedHeight;
            State uiState = a_2.e(locationUsecase.d, comp);
            FixedPadding extraPadding = ExtraPadding.current(comp);
            InsetsPadding systemPadding = (InsetsPadding) A0_2.a(z0_2.a_2.c(comp).f, comp);
            float sheetOffset;
            // The stored height only counts while a() holds. Otherwise the offset is 0, so a
            // height left over from the row does not push the map ornaments up.
            if (((m6.u_2) uiState.getValue()).a()) {
                sheetOffset = ((f_2) sheetHeight.getValue()).y;
            } else {
                sheetOffset = 0;
            }
            int shiftedDirty1 = adjustedDirty1 >> 9;
            float margin = 16;
            float smallMargin = 8;
            LayoutDirection currentDirection = (LayoutDirection) comp.consume(directionLocal);
            boolean landscape;
            // Configuration orientation 2 is ORIENTATION_LANDSCAPE. In landscape the overlay is a
            // side panel, so the sheet height is left out of the bottom padding.
            if (((Configuration) comp.consume(configurationLocal)).orientation == 2) {
                landscape = true;
            } else {
                landscape = false;
            }
            FixedPadding currentExtraPadding = ExtraPadding.current(comp);
            // The non-short-circuit | makes every changed call run on every pass. Each call reads
            // and writes its own slot, so skipping one would misalign the slots that follow.
            boolean invalid = comp.changed(sheetOffset) | comp.changed(margin) | comp.changed(smallMargin) | comp.changed(systemPadding) | comp.changed(mapOptions) | comp.changed(currentDirection.ordinal()) | comp.changed(landscape)
                    | comp.changed(currentExtraPadding);
            Object rememberedOptions = comp.rememberedValue();
            if (invalid || rememberedOptions == empty) {
                Intrinsics.checkNotNullParameter(mapOptions, "baseMapOptions");
                // Worked example: system insets top 24, bottom 48, start and end 0; extra padding
                // 0; portrait with sheet offset 100. That gives start 0, top 24+8=32, end
                // 0+0+16=16, and bottom 0+48+100+8=156. In landscape the bottom would be 48+8=56.
                // The start edge gets neither a margin nor extra padding.
                float start = PaddingMath.start(systemPadding, currentDirection);
                float systemEnd = PaddingMath.end(systemPadding, currentDirection);
                float end = PaddingMath.end(currentExtraPadding, currentDirection) + systemEnd + margin;
                float top = systemPadding.top() + smallMargin;
                float systemBottom = systemPadding.bottom();
                float bottomBase = currentExtraPadding.bottomDp + systemBottom;
                float bottomExtra = !landscape ? sheetOffset + smallMargin : smallMargin;
                FixedPadding padding = new FixedPadding(start, top, end, bottomBase + bottomExtra);
                // Only the ornament padding is replaced. The render and gesture options from
                // mapOptions are carried over into the new BaseMapOptions below.
                OrnamentOptions ornaments = OrnamentOptions.withPadding(mapOptions.ornamentOptions, padding, 510);
                RenderOptions renderOptions = mapOptions.renderOptions;
                Intrinsics.checkNotNullParameter(renderOptions, "renderOptions");
                GestureOptions gestureOptions = mapOptions.gestureOptions;
                Intrinsics.checkNotNullParameter(gestureOptions, "gestureOptions");
                BaseMapOptions created = new BaseMapOptions(renderOptions, gestureOptions, ornaments);
                // The rebuilt options are stored in the same slot they were read from, so later
                // passes reuse them until an input changes.
                comp.updateRememberedValue(created);
                rememberedOptions = created;
            }
            BaseMapOptions paddedOptions = (BaseMapOptions) rememberedOptions;
            MapSettings navSettings;
            // While a() holds, the ornament bottom inset is raised so the ornaments clear the
            // sheet whose bottom inset comes from sheetInsets.
            if (((m6.u_2) uiState.getValue()).a()) {
                float sheetBottom = ((PaddingSpec) sheetInsets.getValue()).bottom();
                float screenHeight = configuration.screenHeightDp;
                Intrinsics.checkNotNullParameter(settings, "$this$withNavigationBottomInset");
                Intrinsics.checkNotNullParameter(direction, "layoutDirection");
                PaddingSpec inset = settings.ornamentPadding;
                float insetBottom = inset.bottom();
                float insetTop = inset.top();
                float two = 2;
                f_2 zeroDp = new f_2(0);
                // The inset is lifted by twice the amount the sheet top, less a 24 margin, rises
                // above the middle of the inset area. Example: height 800, insets 0, sheet bottom
                // 500 gives (400 - 276) * 2 = 248. With sheet bottom 200 the result is (400 - 576)
                // * 2 = -352.
                f_2 lift = new f_2(((screenHeight + insetTop - insetBottom) / two - (screenHeight - sheetBottom - 24)) * two);
                // A negative lift is replaced by zero, so the bottom inset is only ever raised,
                // never reduced.
                f_2 bottomLift = zeroDp.compareTo(lift) < 0 ? lift : zeroDp;
                float insetStart = PaddingMath.start(inset, direction);
                float insetEnd = PaddingMath.end(inset, direction);
                float newBottom = insetBottom + bottomLift.y;
                FixedPadding adjusted = new FixedPadding(insetStart, insetTop, insetEnd, newBottom);
                PaddingSpec contentPadding = settings.contentPadding;
                // Logo, attribution, compass and content padding are copied as they are; only the
                // ornament padding changes.
                navSettings = new MapSettings(settings.logo, settings.attribution, settings.compass, contentPadding, adjusted);
            } else {
                navSettings = settings;
            }
            // The box stacks its children from the top start. Children draw in order, so the map
            // emitted first sits under the overlay.
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int hashCode = Long.hashCode(comp.getCompositeKeyHashCode());
            CompositionLocalMap locals = comp.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(comp, modifier);
            ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 factory = ComposeUiNode.Companion.getConstructor();
            // Reuses the existing layout node when recomposing and creates one only while
            // inserting. endNode further down closes it.
            comp.startReusableNode();
            if (comp.getInserting()) {
                comp.createNode(factory);
            } else {
                comp.useNode();
            }
            R1_2.c(comp, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            R1_2.c(comp, locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            R1_2.a(comp, hashCode, ComposeUiNode.Companion.getSetCompositeKeyHash());
            R1_2.b(comp, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            R1_2.c(comp, materialized, ComposeUiNode.Companion.getSetModifier());
            m6.u_2 state = (m6.u_2) uiState.getValue();
            int shiftedDirty = adjustedDirty >> 3;
            // The map receives the cached padded options and the possibly lifted settings, not the
            // raw mapOptions and settings.
            NavigationMapKt.NavigationMap(style, mapState, state, paddedOptions, overlayBuilder, navSettings, renderer, compactRight, null, null, content, controls, comp, shiftedDirty & 0x7e | 0xd80000, 438);
            if (((m6.u_2) uiState.getValue()).a()) {
                // Landscape and portrait use distinct replace-group keys, so their remembered
                // slots never get mixed up when the orientation flips.
                comp.startReplaceGroup(-1609671306);
                Modifier base = Modifier.Companion;
                // This uses the orientation read at the start of the pass. It matches the
                // landscape flag used for the padding, since both come from the same configuration
                // local.
                if (orientation == 2) {
                    comp.startReplaceGroup(-1609636369);
                    Modifier overlayModifier = PaddingMath.padded(PaddingMath.padded(base, systemPadding), extraPadding);
                    PaddingSpec insets = (PaddingSpec) sheetInsets.getValue();
                    List<GeographicCoordinate> geometry = ((m6.u_2) uiState.getValue()).e;
                    CameraControlState model = CameraControlState.of(mapState);
                    int mapStateBits = adjustedDirty & 0x380 ^ 0x180;
                    // The zoom handlers are rebuilt when the flags or a fresh comparison show that
                    // mapState changed, so a new mapState gets new handlers.
                    int invalidZoomIn = mapStateBits > 256 && comp.changed(mapState) || (adjustedDirty & 0x180) == 256 ? 1 : 0;
                    Object rememberedZoomIn = comp.rememberedValue();
                    if (invalidZoomIn != 0 || rememberedZoomIn == empty) {
                        rememberedZoomIn = new ZoomInHandler(2, mapState);
                        comp.updateRememberedValue(rememberedZoomIn);
                    }
                    Function0 onZoomIn = (Function0) rememberedZoomIn;
                    int invalidZoomOut = mapStateBits > 256 && comp.changed(mapState) || (adjustedDirty & 0x180) == 256 ? 1 : 0;
                    Object rememberedZoomOut = comp.rememberedValue();
                    if (invalidZoomOut != 0 || rememberedZoomOut == empty) {
                        // Zooming out calls zoomBy with -1 on the captured mapState.
                        rememberedZoomOut = new ZoomOutAction(mapState);
                        comp.updateRememberedValue(rememberedZoomOut);
                    }
                    Function0 onZoomOut = (Function0) rememberedZoomOut;
                    int shiftedDirty9 = adjustedDirty >> 9;
                    // The landscape panel gets no sheet-height callback, which matches the padding
                    // step that ignores the sheet height in landscape.
                    CameraControlPanelKt.CameraControlPanel(overlayModifier, locationUsecase, model, valueResolver, stateChangeListener, onZoomIn, onZoomOut, moveEventListener, sheetInsets, systemPadding, onZoomOutAtBaseLevel, comp,
                            shiftedDirty9 & 0xe000 | (0x8000 | shiftedDirty9 & 0x1c70) | shiftedDirty & 0x1c00000 | 0x6000000, adjustedDirty1 >> 12 & 0xe);
                    comp.endReplaceGroup();
                } else {
                    comp.startReplaceGroup(-1608739384);
                    Modifier overlayModifier = PaddingMath.padded(PaddingMath.padded(base, systemPadding), extraPadding);
                    PaddingSpec insets = (PaddingSpec) sheetInsets.getValue();
                    List<GeographicCoordinate> geometry = ((m6.u_2) uiState.getValue()).e;
                    CameraControlState model = CameraControlState.of(mapState);
                    int mapStateBits = adjustedDirty & 0x380 ^ 0x180;
                    int invalidZoomIn = mapStateBits > 256 && comp.changed(mapState) || (adjustedDirty & 0x180) == 256 ? 1 : 0;
                    Object rememberedZoomIn = comp.rememberedValue();
                    if (invalidZoomIn != 0 || rememberedZoomIn == empty) {
                        rememberedZoomIn = new ZoomInHandler(2, mapState);
                        comp.updateRememberedValue(rememberedZoomIn);
                    }
                    Function0 onZoomIn = (Function0) rememberedZoomIn;
                    int invalidZoomOut = mapStateBits > 256 && comp.changed(mapState) || (adjustedDirty & 0x180) == 256 ? 1 : 0;
                    Object rememberedZoomOut = comp.rememberedValue();
                    if (invalidZoomOut != 0 || rememberedZoomOut == empty) {
                        rememberedZoomOut = new ZoomOutAction(mapState);
                        comp.updateRememberedValue(rememberedZoomOut);
                    }
                    Function0 onZoomOut = (Function0) rememberedZoomOut;
                    Object rememberedHeightUpdate = comp.rememberedValue();
                    // This callback has no key because the height state it holds is itself
                    // remembered once for the composable's whole life.
                    if (rememberedHeightUpdate == empty) {
                        rememberedHeightUpdate = new LayoutLambdas(2, sheetHeight);
                        comp.updateRememberedValue(rememberedHeightUpdate);
                    }
                    Function1 onSheetHeight = (Function1) rememberedHeightUpdate;
                    int shiftedDirty9 = adjustedDirty >> 9;
                    // The portrait row receives a callback that holds the remembered sheet height
                    // state; that height feeds sheetOffset whenever a() holds.
                    CameraControlRowKt.CameraControlRow(overlayModifier, locationUsecase, model, valueResolver, stateChangeListener, onZoomIn, onZoomOut, moveEventListener, sheetInsets, systemPadding, onSheetHeight, onZoomOutAtBaseLevel, comp,
                            shiftedDirty9 & 0xe000 | (0x8000 | shiftedDirty9 & 0x1c70) | shiftedDirty & 0x1c00000 | 0x6000000, shiftedDirty1 & 0x70 | 6);
                    comp.endReplaceGroup();
                }
                comp.endReplaceGroup();
            } else {
                // An empty group keeps the slot structure the same shape when no overlay is shown.
                comp.startReplaceGroup(-1607807741);
                comp.endReplaceGroup();
            }
            comp.startReplaceGroup(-1607768341);
            comp.endReplaceGroup();
            comp.endNode();
        } else {
            // When skipped, the passed arguments are kept as given; compactRight also keeps the
            // caller's value here.
            comp.skipToGroupEnd();
            settings = mapSettings;
            renderer = puckRenderer;
            sheetInsets = floatingSheetInsets;
            overlayBuilder = routeOverlayBuilder;
            controls = navigationControls;
            mapOptions = baseMapOptions;
            content = floatingContent;
        }
        // endRestartGroup returns null when there is nothing to restart, and in that case no
        // lambda is registered.
        ScopeUpdateScope restartScope = comp.endRestartGroup();
        if (restartScope != null) {
            // The lambda gets the resolved values, including any defaults, together with the
            // original changed value.
            restartScope.updateScope(new MapOverlayLambda(modifier, style, mapState, settings, locationUsecase, renderer, valueResolver, stateChangeListener, moveEventListener, sheetInsets, overlayBuilder, compactRight, onZoomOutAtBaseLevel, content, controls, mapOptions, changed));
        }
    }
}
