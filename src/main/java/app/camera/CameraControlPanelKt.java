/*
 * Lays out a header slot, a content slot and a map overlay in nested layout nodes, and publishes
 * into valueState the padding they take up. On each executed pass it reads density, layout
 * direction and insets. It turns the window width into a start padding and two remembered size
 * states into top and bottom padding, and writes all four as one Z_2 before emitting any node. The
 * header and content slots get callbacks built from density and those size states. The overlay
 * gets remembered action lambdas plus a CameraControlsContent title lambda, and
 * CameraControlPanelWrapper is registered to rerun the same call.
 */
package app.camera;

import B.V_2;

import F.A0_2;
import androidx.compose.foundation.layout.RowScopeInstance;
import F.U_2;
import F.X_2;
import F.Z_2;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.ColumnKt;
import F.l0_2;
import androidx.compose.ui.ComposedModifierKt;
import F.o0_2;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Modifier;
import F.z0_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.platform.CompositionLocalsKt;

import I.k0_2;
import I.m0_2;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.Alignment;

import T.R1_2;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import app.compose.ComposeNodeOutlines;
import app.config.ColumnWidgetConfig;
import app.config.ControlsConfig;
import app.control.CameraControlState;
import app.overlay.MapOverlayKt;
import androidx.compose.runtime.State;
import app.viewmodel.CameraUiState;
import app.viewmodel.CameraViewModel;

import e1.h_2;


import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Intrinsics;

import speed.AnnotatedSpeed;

/**
 * Column with a row holding the header and content slots, a 16dp spacer and a row with the map overlay.
 * The padding covered by the panel is written to {@code valueState}.
 */
public final class CameraControlPanelKt {

    /**
     * layoutSize is the change-flag word for modifier through insetsDp, with three bits per
     * parameter starting at bit 1 and bit 0 as a force flag; sizeFingerprint holds onDismiss's
     * slot in its bits 1 to 3. Any slot the caller leaves at zero is filled in below by comparing
     * the argument with the previous pass.
     */
    public static final void CameraControlPanel(Modifier modifier,
                                               final CameraViewModel viewModel,
                                               final CameraControlState cameraControlState,
                                               final g6.a_2 backgroundColor,
                                               ColumnWidgetConfig sliderConfig,
                                               final Function0 onTap,
                                               final Function0 onChange,
                                               ControlsConfig controlsConfig,
                                               final MutableState valueState,
                                               X_2 insetsDp,
                                               Function0 onDismiss,
                                               Composer composer,
                                               final int layoutSize,
                                               final int sizeFingerprint) {
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        Intrinsics.checkNotNullParameter(cameraControlState, "cameraControlState");

        // The group key 1376776584 identifies this function's restart group; the composer matches
        // groups by key between passes.
        Composer composerImpl = composer.startRestartGroup(1376776584);
        int partialDirty;
        // Every slot follows this rule: if the caller's bits are zero, the argument is compared
        // and the slot gets its upper marker (4 for modifier, meaning changed) or its lower marker
        // (2, unchanged); if the caller already set bits there, they are kept as given.
        if ((layoutSize & 6) == 0) {
            partialDirty = (composerImpl.changed(modifier) ? 4 : 2) | layoutSize;
        } else {
            partialDirty = layoutSize;
        }
        if ((layoutSize & 0x30) == 0) {
            partialDirty |= composerImpl.changedInstance(viewModel) ? 32 : 16;
        }
        if ((layoutSize & 0x180) == 0) {
            partialDirty |= composerImpl.changed(cameraControlState) ? 256 : 128;
        }
        if ((layoutSize & 0xc00) == 0) {
            // Bit 0x1000 is the third bit of backgroundColor's slot: when the caller sets it, the
            // argument is compared by identity with changedInstance, otherwise by equality with
            // changed.
            partialDirty |= ((layoutSize & 0x1000) == 0 ? composerImpl.changed(backgroundColor) : composerImpl.changedInstance(backgroundColor)) ? 2048 : 1024;
        }
        if ((layoutSize & 0x6000) == 0) {
            partialDirty |= composerImpl.changedInstance(sliderConfig) ? 16384 : 8192;
        }
        if ((0x30000 & layoutSize) == 0) {
            partialDirty |= composerImpl.changedInstance(onTap) ? 131072 : 65536;
        }
        if ((0x180000 & layoutSize) == 0) {
            partialDirty |= composerImpl.changedInstance(onChange) ? 1048576 : 524288;
        }
        if ((0xc00000 & layoutSize) == 0) {
            partialDirty |= composerImpl.changed(controlsConfig) ? 8388608 : 4194304;
        }
        if ((0x6000000 & layoutSize) == 0) {
            partialDirty |= composerImpl.changed(valueState) ? 67108864 : 33554432;
        }
        // insetsDp's slot sits at bits 28 to 30, so 0x20000000 marks it changed and 0x10000000
        // unchanged.
        int dirty = (0x30000000 & layoutSize) == 0 ? partialDirty | (composerImpl.changed(insetsDp) ? 536870912 : 268435456) : partialDirty;
        int dirty1;
        if ((sizeFingerprint & 6) == 0) {
            dirty1 = sizeFingerprint | (composerImpl.changedInstance(onDismiss) ? 4 : 2);
        } else {
            dirty1 = sizeFingerprint;
        }
        // 0x12492493 keeps bit 0 and the lower marker bit of each of the ten slots, and 0x12492492
        // is that pattern with every slot unchanged and no force bit. The body therefore runs if
        // any argument changed or onDismiss changed (dirty1 & 3 not 2), and the force bit goes to
        // the composer as well; for example, dirty 0x12492492 with dirty1 2 skips.
        if (composerImpl.shouldExecute((dirty & 0x12492493) != 306783378 || (dirty1 & 3) != 2, dirty & 1)) {
            composerImpl.startDefaults();
            // When the force bit is set and the composer reports its defaults still valid, the
            // defaults group is skipped; here the group holds nothing else.
            if ((layoutSize & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
            }
            composerImpl.endDefaults();
            Density density = composerImpl.consume(CompositionLocalsKt.getLocalDensity());
            X_2 insetsDp2;
            // Each branch opens a replace group with its own key, so switching between a null and
            // a non-null insetsDp replaces the computed branch's slots instead of reusing them;
            // the non-null branch keeps an empty group for that reason.
            if (insetsDp == null) {
                composerImpl.startReplaceGroup(232391993);
                insetsDp2 = A0_2.a(z0_2.a_2.c(composerImpl).f, composerImpl);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(232390691);
                composerImpl.endReplaceGroup();
                insetsDp2 = insetsDp;
            }
            LayoutDirection layoutDirection = composerImpl.consume(CompositionLocalsKt.getLocalLayoutDirection());
            composerImpl.startReplaceGroup(232394956);
            float windowWidth = I0.p1_2.a(density, composerImpl.consume(CompositionLocalsKt.getLocalWindowInfo()));
            composerImpl.endReplaceGroup();
            // Both paddings come from insetsDp2 resolved against layoutDirection, and each is
            // subtracted once from windowWidth.
            float startPadding = U_2.b(insetsDp2, layoutDirection);
            float endPadding = U_2.a(insetsDp2, layoutDirection);
            e1.f_2 availableWidth = new e1.f_2(windowWidth - startPadding - endPadding);
            float zero = 0;
            e1.f_2 minWidth = new e1.f_2(zero);
            // available width, never below zero
            e1.f_2 clampedWidth = availableWidth.compareTo(minWidth) < 0 ? minWidth : availableWidth;
            // Example: windowWidth 400 with startPadding 24 and endPadding 24 leaves 352 and a
            // halfWidth of 176; if the paddings add up to more than the window, clamping gives 0
            // and halfWidth is 0.
            float two = 2;
            float halfWidth = clampedWidth.y / two;

            // Reading uiState.getValue() during this pass makes the function recompose when the
            // value changes; it is read again at each use below rather than once.
            State uiState = C8.a_2.e(viewModel.state, composerImpl);
            // The two remembered slots must be read in this order on every pass, header first,
            // because remembered values are matched by position. Each starts as a state holding
            // h_2(0L) and is created only when its slot is empty.
            Object headerSizeSlot = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (headerSizeSlot == empty) {
                headerSizeSlot = C8.a_2.p(new h_2(0L));
                composerImpl.updateRememberedValue(headerSizeSlot);
            }
            MutableState headerSize = (MutableState) headerSizeSlot;
            Object contentSizeSlot = composerImpl.rememberedValue();
            if (contentSizeSlot == empty) {
                contentSizeSlot = C8.a_2.p(new h_2(0L));
                composerImpl.updateRememberedValue(contentSizeSlot);
            }
            MutableState contentSize = (MutableState) contentSizeSlot;
            // backgroundColor.c is called with the composer here and again for overlaySize; this
            // result enters the bottom padding through h_2.a.
            long resolvedSize = backgroundColor.c(composerImpl);
            // The header sits at the top of the column and the content at its bottom, so their
            // measured heights go into the published top and bottom padding.
            long bottomSize = ((h_2) contentSize.getValue()).a;
            long topSize = ((h_2) headerSize.getValue()).a;

            // The same 16 is added to the top and bottom insets and to the start padding, and it
            // sizes the item between the inner node and the overlay node.
            float spacing = 16;
            float topInset = insetsDp2.c() + spacing;
            float bottomInset = insetsDp2.a() + spacing;
            float topHeight = h_2.a(topSize);
            float bottomHeight = h_2.a(bottomSize);
            // Example: if h_2.a gives 56 for resolvedSize and 80 for the content value, and
            // insetsDp2.a() is 24, bottomPadding is 56 + 80 + 24 + 16 = 176.
            float bottomPadding = h_2.a(resolvedSize) + bottomHeight + bottomInset;

            // The padding is written on every executed pass, before any node is emitted. Start is
            // halfWidth + 16 + startPadding (176 + 16 + 24 = 216 with the figures above), and end
            // is endPadding alone.
            valueState.setValue(new Z_2(halfWidth + spacing + startPadding, topHeight + topInset, endPadding, bottomPadding));

            // The outer node uses RowKt.rowMeasurePolicy with top alignment. Its children, in
            // order, are the node opened at the next startReusableNode, the item emitted by
            // o0_2.c, and the overlay node.
            MeasurePolicy columnMeasurePolicy = RowKt.rowMeasurePolicy(F.d_2.a, Alignment.Companion.getTop(), composerImpl, 0);
            int compositeHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap columnLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composerImpl, modifier);
            // Each layout node is emitted the same way: startReusableNode, then createNode with
            // the ComposeUiNode constructor while inserting or useNode when reusing. Measure
            // policy, composition locals, key hash, deactivation hook and modifier are then
            // applied through R1_2, and a matching endNode must follow once the node's children
            // are emitted.
            ComposeUiNode.Companion.getClass();
            Function0 computeAction = ComposeUiNode.Companion.getConstructor();
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(computeAction);
            } else {
                composerImpl.useNode();
            }
            Function2 createAndApplyLayoutNode = ComposeUiNode.Companion.getSetMeasurePolicy();
            R1_2.c(composerImpl, columnMeasurePolicy, createAndApplyLayoutNode);
            Function2 setLayoutNodeDensity = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            R1_2.c(composerImpl, columnLocals, setLayoutNodeDensity);
            Integer compositeHashValue = compositeHash;
            Function2 setLayoutNodeComposePath = ComposeUiNode.Companion.getSetCompositeKeyHash();
            R1_2.a(composerImpl, compositeHashValue, setLayoutNodeComposePath);
            Function1 findInitializationContext = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            R1_2.b(composerImpl, findInitializationContext);
            Function2 trackLayoutNodeMove = ComposeUiNode.Companion.getSetModifier();
            R1_2.c(composerImpl, columnModifier, trackLayoutNodeMove);
            Modifier baseModifier = Modifier.Companion;
            // rowScopeInstance holds l0_2.b itself and is passed again, unchanged, as the modifier
            // of the overlay node.
            Modifier rowScopeInstance = l0_2.b;
            Modifier headerRowModifier = l0_2.b(rowScopeInstance, 0.5F);
            Arrangement.Vertical arrangement = F.d_2.b;
            Alignment.Horizontal alignment = Alignment.Companion.getStart();
            // The inner node lays out its children with the column measure policy from F.d_2.b and
            // start alignment; the overlay node builds an equal policy again at overlayRowPolicy.
            MeasurePolicy rowMeasurePolicy = ColumnKt.columnMeasurePolicy(arrangement, alignment, composerImpl, 0);
            int rowHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap rowLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier rowModifier = ComposedModifierKt.materializeModifier(composerImpl, headerRowModifier);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(computeAction);
            } else {
                composerImpl.useNode();
            }
            R1_2.c(composerImpl, rowMeasurePolicy, createAndApplyLayoutNode);
            R1_2.c(composerImpl, rowLocals, setLayoutNodeDensity);
            // For the inner nodes, the key hash and deactivation hook go through
            // ComposeNodeOutlines.setCompositeKeyHash, which is given the same two setter
            // functions that the outer node passes to R1_2.a and R1_2.b.
            ComposeNodeOutlines.setCompositeKeyHash(rowHash, composerImpl, setLayoutNodeComposePath, composerImpl, findInitializationContext);
            R1_2.c(composerImpl, rowModifier, trackLayoutNodeMove);
            Function4<Modifier, CameraUiState, Composer, Integer, Unit> header = controlsConfig.header;
            // The header callback is rebuilt when density changes, since V_2 captures density
            // together with headerSize; F0.X_2.a wraps it into the modifier the header receives.
            boolean densityChanged = composerImpl.changed(density);
            Object headerSizeCallback = composerImpl.rememberedValue();
            if (densityChanged || headerSizeCallback == empty) {
                headerSizeCallback = new V_2(2, density, headerSize);
                composerImpl.updateRememberedValue(headerSizeCallback);
            }
            // Flags 0 leave every slot of the header's arguments unset, so by the rule used here
            // the header compares them itself.
            header.invoke(F0.X_2.a((Function1) headerSizeCallback), (CameraUiState) uiState.getValue(), composerImpl, 0);

            if (1.0f <= 0.0d) {
                G.a_2.a("invalid weight; must be greater than zero");
            }
            // Between header and content, the inner node gets an item with a RowScope weight of 1
            // and fill true, emitted through o0_2.c.
            o0_2.c(composerImpl, RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true));

            boolean densityChanged2 = composerImpl.changed(density);
            Object contentSizeCallback = composerImpl.rememberedValue();
            // This uses the same rebuild rule as the header callback, here with H7.c_2 capturing
            // density and contentSize.
            if (densityChanged2 || contentSizeCallback == empty) {
                contentSizeCallback = new H7.c_2(3, density, contentSize);
                composerImpl.updateRememberedValue(contentSizeCallback);
            }
            Modifier contentModifier = F0.X_2.a((Function1) contentSizeCallback);
            CameraUiState state = (CameraUiState) uiState.getValue();
            // Moves onDismiss's slot from dirty1 into the third parameter slot (0x380) of content.
            // For example, dirty1 2 (unchanged) becomes 0x80, and dirty1 4 (changed) becomes
            // 0x100.
            Integer contentFlags = dirty1 << 6 & 0x380;
            controlsConfig.content.invoke(contentModifier, state, onDismiss, composerImpl, contentFlags);

            // Closes the inner node, so the item built from l0_2.h with spacing becomes the second
            // child of the outer node.
            composerImpl.endNode();
            o0_2.c(composerImpl, l0_2.h(baseModifier, spacing));

            int unchanged = 0;
            MeasurePolicy overlayRowPolicy = ColumnKt.columnMeasurePolicy(arrangement, alignment, composerImpl, 0);
            int overlayRowHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap overlayRowLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier overlayRowModifier = ComposedModifierKt.materializeModifier(composerImpl, rowScopeInstance);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(computeAction);
            } else {
                composerImpl.useNode();
            }
            R1_2.c(composerImpl, overlayRowPolicy, createAndApplyLayoutNode);
            R1_2.c(composerImpl, overlayRowLocals, setLayoutNodeDensity);
            ComposeNodeOutlines.setCompositeKeyHash(overlayRowHash, composerImpl, setLayoutNodeComposePath, composerImpl, findInitializationContext);
            R1_2.c(composerImpl, overlayRowModifier, trackLayoutNodeMove);

            Modifier overlayModifier = l0_2.c;
            // A null maxSpeed passes null as the speed to MapOverlay; maxSpeedExceeded is a
            // Boolean and is passed as read, null included.
            AnnotatedSpeed maxSpeed = ((CameraUiState) uiState.getValue()).maxSpeed;
            s6.Velocity speedValue = maxSpeed != null ? maxSpeed.toSpeedValue() : null;
            Boolean maxSpeedExceeded = ((CameraUiState) uiState.getValue()).maxSpeedExceeded;
            boolean viewModelChanged = composerImpl.changedInstance(viewModel);
            Object viewModelAction = composerImpl.rememberedValue();
            // Rebuilt only when a different viewModel instance is passed; otherwise the remembered
            // lambda is reused across passes.
            if (viewModelChanged || viewModelAction == empty) {
                viewModelAction = new k0_2(2, viewModel);
                composerImpl.updateRememberedValue(viewModelAction);
            }
            Function0 onViewModelAction = (Function0) viewModelAction;
            long overlaySize = backgroundColor.c(composerImpl);
            // onTap's slot is bits 16 to 18. The lambda is rebuilt only when the masked slot
            // equals 0x20000, the changed marker set above, or when the remembered slot is empty.
            int tapChanged = (dirty & 0x70000) == 131072 ? 1 : 0;
            Object tapAction = composerImpl.rememberedValue();
            if (tapChanged != 0 || tapAction == empty) {
                tapAction = new O.a_2(1, onTap);
                composerImpl.updateRememberedValue(tapAction);
            }
            Function0 onTapAction = (Function0) tapAction;
            // Same check for onChange's slot (bits 19 to 21), where 0x100000 is the changed
            // marker.
            int changeChanged = (dirty & 0x380000) == 1048576 ? 1 : unchanged;
            Object changeAction = composerImpl.rememberedValue();
            if (changeChanged != 0 || changeAction == empty) {
                changeAction = new m0_2(1, onChange);
                composerImpl.updateRememberedValue(changeAction);
            }
            Function0 onChangeAction = (Function0) changeAction;
            // CameraControlsContent captures controlsConfig, cameraControlState and the uiState
            // holder rather than its value, so the title it draws is read when the lambda itself
            // runs; 208312742 is its key.
            ComposableLambda content = b0.h_2.b(208312742, new CameraControlsContent(controlsConfig, cameraControlState, uiState), composerImpl);
            // The flag word shifts the cameraControlState slot (0x380) left by 12, to 0x380000.
            // The added 6 makes the lowest slot non-zero.
            MapOverlayKt.MapOverlay(overlayModifier,
                    speedValue,
                    sliderConfig.showSpeed,
                    maxSpeedExceeded,
                    onViewModelAction,
                    overlaySize,
                    cameraControlState,
                    sliderConfig.showZoom,
                    sliderConfig.showCompass,
                    onTapAction,
                    onChangeAction,
                    null,
                    null,
                    content,
                    null, composerImpl,
                    dirty << 12 & 0x380000 | 6);
            // The two endNode calls close the overlay node and then the outer node; the inner node
            // was already closed before the o0_2.c item, so opens and closes stay paired.
            composerImpl.endNode();
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        // endRestartGroup may return null, and then no restart lambda is registered. Otherwise the
        // wrapper receives the original insetsDp, possibly null, and the raw flag words, so a
        // restarted pass recomputes the insets and the dirty flags.
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new CameraControlPanelWrapper(modifier, viewModel, cameraControlState, backgroundColor, sliderConfig, onTap, onChange, controlsConfig, valueState, insetsDp, onDismiss, layoutSize, sizeFingerprint));
        }
    }
}
