/*
 * Stacks a header slot, a map overlay and a content slot in one column node, and publishes into
 * valueState the vertical padding they cover. Each executed pass reads density and insets and adds
 * 32 to each inset. It combines these with two remembered size states and backgroundColor.c, then
 * writes a Z_2 whose start and end are zero. The header and content get callbacks built from
 * density and those size states, the content callback also capturing onValueChange. The overlay
 * gets remembered action lambdas and a CameraControlsContent title lambda, and
 * CameraControlsWrapper is registered to rerun the call.
 */
package app.camera;

import F.A0_2;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import F.U_2;
import F.X_2;
import F.Z_2;
import F.l0_2;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import F.z0_2;

import androidx.compose.ui.ComposedModifierKt;

import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;

import O.h1_2;

import androidx.compose.runtime.State;
import T.R1_2;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import app.config.ColumnWidgetConfig;
import app.config.ControlsConfig;
import app.control.CameraControlState;
import app.overlay.MapOverlayKt;
import androidx.compose.ui.unit.Density;
import app.viewmodel.CameraUiState;
import app.viewmodel.CameraViewModel;

import e1.h_2;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Intrinsics;

import speed.AnnotatedSpeed;

/**
 * Column with the header slot, the map overlay filling the remaining height and the content slot below it.
 * The top and bottom padding covered by the column is written to {@code valueState}.
 */
public final class CameraControlRowKt {

    /**
     * @param modifier modifier of the column
     * @param valueState receives the padding covered by the column
     * @param insetsDp insets to use; null derives them from the window insets
     * @param onValueChange receives size changes of the content slot
     * @param onDismiss passed to the content slot
     */
    public static final void CameraControlRow(Modifier modifier,
                                              final CameraViewModel viewModel,
                                              final CameraControlState cameraControlState,
                                              final g6.a_2 backgroundColor,
                                              ColumnWidgetConfig sliderConfig,
                                              final Function0 onTap,
                                              final Function0 onChange,
                                              ControlsConfig controlsConfig,
                                              final MutableState valueState,
                                              X_2 insetsDp,
                                              final Function1 onValueChange,
                                              Function0 onDismiss,
                                              Composer composer,
                                              final int layoutSize,
                                              final int sizeFingerprint) {
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        Intrinsics.checkNotNullParameter(cameraControlState, "cameraControlState");

        Composer composerImpl = composer.startRestartGroup(640057713);
        // unchangedBits is the unchanged marker written into onValueChange's slot when its
        // instance compares equal.
        int unchangedBits = 2;
        int dirty;
        if ((layoutSize & 6) == 0) {
            dirty = layoutSize | (composerImpl.changed(modifier) ? 4 : 2);
        } else {
            dirty = layoutSize;
        }
        if ((layoutSize & 0x30) == 0) {
            dirty |= composerImpl.changedInstance(viewModel) ? 32 : 16;
        }
        if ((layoutSize & 0x180) == 0) {
            dirty |= composerImpl.changed(cameraControlState) ? 256 : 128;
        }
        if ((layoutSize & 0xc00) == 0) {
            dirty |= ((layoutSize & 0x1000) == 0 ? composerImpl.changed(backgroundColor) : composerImpl.changedInstance(backgroundColor)) ? 2048 : 1024;
        }
        if ((layoutSize & 0x6000) == 0) {
            dirty |= composerImpl.changedInstance(sliderConfig) ? 16384 : 8192;
        }
        if ((0x30000 & layoutSize) == 0) {
            dirty |= composerImpl.changedInstance(onTap) ? 131072 : 65536;
        }
        if ((0x180000 & layoutSize) == 0) {
            dirty |= composerImpl.changedInstance(onChange) ? 1048576 : 524288;
        }
        if ((0xc00000 & layoutSize) == 0) {
            dirty |= composerImpl.changed(controlsConfig) ? 8388608 : 4194304;
        }
        if ((0x6000000 & layoutSize) == 0) {
            dirty |= composerImpl.changed(valueState) ? 67108864 : 33554432;
        }
        if ((0x30000000 & layoutSize) == 0) {
            dirty |= composerImpl.changed(insetsDp) ? 536870912 : 268435456;
        }
        // sizeFingerprint carries onValueChange in bits 1 to 3 and onDismiss in bits 4 to 6, so
        // onDismiss's markers are 32 (changed) and 16 (unchanged).
        int partialDirty1;
        if ((sizeFingerprint & 6) == 0) {
            partialDirty1 = sizeFingerprint | (composerImpl.changedInstance(onValueChange) ? 4 : unchangedBits);
        } else {
            partialDirty1 = sizeFingerprint;
        }
        int dirty1 = (sizeFingerprint & 0x30) == 0 ? partialDirty1 | (composerImpl.changedInstance(onDismiss) ? 32 : 16) : partialDirty1;
        // The body runs unless every slot in dirty shows unchanged with no force bit (0x12492492)
        // and both onValueChange and onDismiss show unchanged, which is what dirty1 & 0x13 equal
        // to 0x12 encodes. For example, dirty 0x12492492 with dirty1 0x12 skips.
        if (composerImpl.shouldExecute((dirty & 0x12492493) != 306783378 || (dirty1 & 0x13) != 18, dirty & 1)) {
            composerImpl.startDefaults();
            Object empty = Composer.Companion.getEmpty();
            if ((layoutSize & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
            }
            composerImpl.endDefaults();
            Density density = composerImpl.consume(CompositionLocalsKt.getLocalDensity());
            X_2 insetsDp2;
            // Each branch has a separate replace-group key, so the slots of the computed insets
            // stay apart from the passed-in case.
            if (insetsDp == null) {
                composerImpl.startReplaceGroup(915162402);
                insetsDp2 = A0_2.a(z0_2.a_2.c(composerImpl).f, composerImpl);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(915161100);
                composerImpl.endReplaceGroup();
                insetsDp2 = insetsDp;
            }
            State uiState = C8.a_2.e(viewModel.state, composerImpl);
            // The header slot is read before the content slot on every pass, because remembered
            // values are matched by position; each starts as a state holding h_2(0L).
            Object headerSizeSlot = composerImpl.rememberedValue();
            if (headerSizeSlot == empty) {
                headerSizeSlot = C8.a_2.p(new h_2(0L));
                composerImpl.updateRememberedValue(headerSizeSlot);
            }
            State headerSize = (MutableState) headerSizeSlot;
            Object contentSizeSlot = composerImpl.rememberedValue();
            if (contentSizeSlot == empty) {
                contentSizeSlot = C8.a_2.p(new h_2(0L));
                composerImpl.updateRememberedValue(contentSizeSlot);
            }
            State contentSize = (MutableState) contentSizeSlot;
            long contentSizeValue = ((h_2) contentSize.getValue()).a;
            long headerSizeValue = ((h_2) headerSize.getValue()).a;
            long resolvedSize = backgroundColor.c(composerImpl);
            // 32 is added to both inset values here, twice the panel layout's 16; the overlay's
            // own 16 values are separate from it.
            float spacing = 32;
            float topInset = insetsDp2.c() + spacing;
            float bottomInset = insetsDp2.a() + spacing;
            float zero = 0;
            // Example: if h_2.a gives 48 for the header value and insetsDp2.c() is 24, topPadding
            // is 48 + 24 + 32 = 104. The bottom is built the same way from h_2.a(resolvedSize),
            // the content value, insetsDp2.a() and 32.
            float topPadding = h_2.a(headerSizeValue) + topInset;
            float contentHeight = h_2.a(contentSizeValue);
            float bottomPadding = h_2.a(resolvedSize) + contentHeight + bottomInset;

            // Start and end are published as zero here, so only the top and bottom values vary
            // between passes.
            valueState.setValue(new Z_2(zero, topPadding, zero, bottomPadding));

            // One column node holds all three children in order: header, overlay, content. It is
            // opened here and closed by the single endNode at the end.
            MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(F.d_2.b, Alignment.Companion.getStart(), composerImpl, 0);
            int compositeHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap columnLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composerImpl, modifier);
            ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 computeAction = ComposeUiNode.Companion.getConstructor();
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(computeAction);
            } else {
                composerImpl.useNode();
            }
            R1_2.c(composerImpl, columnMeasurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            R1_2.c(composerImpl, columnLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            R1_2.a(composerImpl, compositeHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
            R1_2.b(composerImpl, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            R1_2.c(composerImpl, columnModifier, ComposeUiNode.Companion.getSetModifier());

            Function4<Modifier, CameraUiState, Composer, Integer, Unit> header = controlsConfig.header;
            // Rebuilt when density changes, because C.b_2 captures density together with
            // headerSize.
            boolean densityChanged = composerImpl.changed(density);
            Object headerSizeCallback = composerImpl.rememberedValue();
            if (densityChanged || headerSizeCallback == empty) {
                headerSizeCallback = new C.b_2(3, density, headerSize);
                composerImpl.updateRememberedValue(headerSizeCallback);
            }
            header.invoke(F0.X_2.a((Function1) headerSizeCallback), (CameraUiState) uiState.getValue(), composerImpl, 0);

            Modifier fillModifier = l0_2.c;

            if (1.0f <= 0.0d) {
                G.a_2.a("invalid weight; must be greater than zero");
            }

            float verticalPadding;
            // ColumnScopeInstance.weight with 1 and fill true makes the overlay measured after the
            // header and content, and gives it the height they leave; U_2.g is then applied with
            // 0, 16, 0, 16 and 5.
            Modifier overlayModifier = U_2.g(ColumnScopeInstance.INSTANCE.weight(fillModifier, 1.0F, true), 0.0F, verticalPadding = 16, 0.0F, verticalPadding, 5);
            AnnotatedSpeed maxSpeed = ((CameraUiState) uiState.getValue()).maxSpeed;
            s6.Velocity speedValue = maxSpeed != null ? maxSpeed.toSpeedValue() : null;
            Boolean maxSpeedExceeded = ((CameraUiState) uiState.getValue()).maxSpeedExceeded;
            boolean viewModelChanged = composerImpl.changedInstance(viewModel);
            Object viewModelAction = composerImpl.rememberedValue();
            if (viewModelChanged || viewModelAction == empty) {
                viewModelAction = new Q.n_2(3, viewModel);
                composerImpl.updateRememberedValue(viewModelAction);
            }
            Function0 onViewModelAction = (Function0) viewModelAction;
            long overlaySize = backgroundColor.c(composerImpl);
            // Rebuilds the tap lambda only when onTap's masked slot equals 0x20000, the changed
            // marker; the onChange check below uses 0x100000 the same way.
            int tapChanged = (dirty & 0x70000) == 131072 ? 1 : 0;
            Object tapAction = composerImpl.rememberedValue();
            if (tapChanged != 0 || tapAction == empty) {
                tapAction = new h1_2(4, onTap);
                composerImpl.updateRememberedValue(tapAction);
            }
            Function0 onTapAction = (Function0) tapAction;
            int changeChanged = (dirty & 0x380000) == 1048576 ? 1 : 0;
            Object changeAction = composerImpl.rememberedValue();
            if (changeChanged != 0 || changeAction == empty) {
                changeAction = new I.t_2(1, onChange);
                composerImpl.updateRememberedValue(changeAction);
            }
            Function0 onChangeAction = (Function0) changeAction;
            // Captures the uiState holder rather than its value, so the title is read when this
            // lambda runs.
            ComposableLambda content = b0.h_2.b(-1883034700, new CameraControlsContent(controlsConfig, cameraControlState, uiState), composerImpl);
            boolean showSpeed = sliderConfig.showSpeed;
            boolean showZoom = sliderConfig.showZoom;
            boolean showCompass = sliderConfig.showCompass;
            State uiStateValue = uiState;
            MapOverlayKt.MapOverlay(overlayModifier,
                    speedValue,
                    showSpeed,
                    maxSpeedExceeded,
                    onViewModelAction,
                    overlaySize,
                    cameraControlState,
                    showZoom,
                    showCompass,
                    onTapAction,
                    onChangeAction,
                    null,
                    null,
                    content,
                    null, composerImpl,
                    dirty << 15 & 0x1c00000);

            // The single | makes composer.changed(density) run on every pass, even when
            // onValueChange already changed, which keeps this call's slot at the same position.
            // (dirty1 & 0xe) == 4 means onValueChange was found changed above, and the rebuilt
            // callback captures density, onValueChange and contentSize.
            boolean callbackChanged = composerImpl.changed(density) | (dirty1 & 0xe) == 4;
            Object contentSizeCallback = composerImpl.rememberedValue();
            if (callbackChanged || contentSizeCallback == empty) {
                contentSizeCallback = new e0.e_2(density, onValueChange, contentSize, 1);
                composerImpl.updateRememberedValue(contentSizeCallback);
            }
            Modifier contentModifier = F0.X_2.a((Function1) contentSizeCallback);
            CameraUiState state = (CameraUiState) uiStateValue.getValue();
            // Moves onDismiss's slot (bits 4 to 6 of dirty1) into the third parameter slot (0x380)
            // of content; for example, dirty1 0x12 shifts to 0x90 and masks to 0x80, meaning
            // onDismiss is unchanged.
            Integer contentFlags = dirty1 << 3 & 0x380;
            controlsConfig.content.invoke(contentModifier, state, onDismiss, composerImpl, contentFlags);
            // Closes the only node this function opens, after the content slot, so the content
            // stays the last child.
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        // When a scope is returned, the wrapper gets the original insetsDp, possibly null, and
        // both raw flag words, so a restarted pass recomputes the insets and the dirty flags.
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new CameraControlsWrapper(modifier, viewModel, cameraControlState, backgroundColor, sliderConfig, onTap, onChange, controlsConfig, valueState, insetsDp, onValueChange, onDismiss, layoutSize, sizeFingerprint));
        }
    }
}
