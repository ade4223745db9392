/*
 * Draws a column of the zoom-in button, a thin separator box sized from size, then the zoom-out
 * button. The column and the box are layout nodes set up by hand. The box is opened and closed
 * before the second button, so the box and both buttons are children of the column. Colours come
 * from the theme when the defaults group is not skipped. Both buttons share one elevation object
 * and take their contents from the cached lambdas in SharedStyles. A ZoomControlsScope is
 * registered at the end to replay the call on recomposition.
 */
package app.ui.map;

import F.l0_2;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.layout.MeasurePolicy;

import Q.F_2;
import Q.l_2;
import androidx.compose.material3.FloatingActionButtonElevation;

import S.k;

import T.R1_2;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ZoomControlsKt {

    public static final void ZoomControls(final long size, final Function0 onClickZoomIn, final Function0 onClickZoomOut, long containerColor, long contentColor, Composer composer, final int changed) {
        Intrinsics.checkNotNullParameter(onClickZoomIn, "onClickZoomIn");
        Intrinsics.checkNotNullParameter(onClickZoomOut, "onClickZoomOut");
        Composer composerImpl = composer.startRestartGroup(629102137);
        // size uses bits 1-2, onClickZoomIn bits 4-6 (32/16) and onClickZoomOut bits 7-9
        // (256/128). 0x2400 marks both colour slots as unchanged.
        int dirty = changed | (composerImpl.changed(size) ? 4 : 2) | (composerImpl.changedInstance(onClickZoomIn) ? 32 : 16) | (composerImpl.changedInstance(onClickZoomOut) ? 256 : 128) | 0x2400;
        // With every slot unchanged, 2+16+128+1024+8192 = 9362, and only then, with bit 0 clear,
        // is the first argument false.
        if (composerImpl.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
            composerImpl.startDefaults();
            int maskedDirty;
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                // ~0xfc00 clears bits 10-15, the two colour slots, the same in both branches.
                maskedDirty = dirty & ~0xfc00;
            } else {
                // The button colours always come from the current theme.
                containerColor = l_2.c(k.a, composerImpl);
                contentColor = l_2.a(containerColor, composerImpl);
                maskedDirty = dirty & ~0xfc00;
            }
            composerImpl.endDefaults();
            float zero = 0;
            // One elevation object serves both buttons; it is built from two zeros and k.c, k.d.
            FloatingActionButtonElevation elevation = Q.x_2.a(zero, zero, k.c, k.d, composerImpl, 0);
            androidx.compose.ui.Modifier companion = androidx.compose.ui.Modifier.Companion;
            androidx.compose.ui.Modifier shadowed = B1.o_2.n(companion, 6, K.f_2.a(), 28);
            // A column policy with start alignment and F.d_2.b as the arrangement.
            MeasurePolicy rowPolicy = ColumnKt.columnMeasurePolicy(F.d_2.b, Alignment.Companion.getStart(), composerImpl, 0);
            int compositeKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialized = ComposedModifierKt.materializeModifier(composerImpl, shadowed);
            ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 factory = ComposeUiNode.Companion.getConstructor();
            composerImpl.startReusableNode();
            // The node is created on first insertion and reused afterwards; the same factory also
            // serves the inner box.
            if (composerImpl.getInserting()) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            R1_2.c(composerImpl, rowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            R1_2.c(composerImpl, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            R1_2.a(composerImpl, Integer.valueOf(compositeKeyHash), ComposeUiNode.Companion.getSetCompositeKeyHash());
            R1_2.b(composerImpl, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            R1_2.c(composerImpl, materialized, ComposeUiNode.Companion.getSetModifier());
            // (maskedDirty >> 3) & 14 moves onClickZoomIn's bits from slot 1 to slot 0 for this
            // call. Example: a changed handler's 32 becomes 4. The shape K.f_2.b(12) differs from
            // the zoom-out button's K.f_2.b(3).
            F_2.a(onClickZoomIn, l0_2.f(companion, size),
                    K.f_2.b(12), containerColor, contentColor,
                    elevation, SharedStyles.cachedLambdaFirst, composerImpl, ((maskedDirty >> 3) & 14) | 12582912, 64);
            // Separator between the two buttons, as wide as a button.
            androidx.compose.ui.Modifier dividerModifier = l0_2.h(l0_2.c(companion, 1), e1.h_2.b(size));
            // The separator gets its own top-start box node nested in the column, set up with the
            // same sequence as the column.
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int compositeKeyHash2 = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap localMap2 = composerImpl.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialized2 = ComposedModifierKt.materializeModifier(composerImpl, dividerModifier);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            R1_2.c(composerImpl, boxPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            R1_2.c(composerImpl, localMap2, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            // One helper call receives the key hash, its setter and the deactivation assertion,
            // which the column passes through separate R1_2 calls.
            app.compose.ComposeNodeOutlines.setCompositeKeyHash(compositeKeyHash2, composerImpl, ComposeUiNode.Companion.getSetCompositeKeyHash(), composerImpl,
                    ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            R1_2.c(composerImpl, materialized2, ComposeUiNode.Companion.getSetModifier());
            // This is the separator box's only child.
            Q.t_2.a(null, 0.0f, l_2.r(composerImpl), composerImpl, 0, 3);
            // Closing the box here, before the second button, keeps zoom-out a child of the column
            // rather than of the box.
            composerImpl.endNode();
            // (maskedDirty >> 6) & 14 shifts onClickZoomOut's slot 2 bits to slot 0. Example: 256
            // becomes 4.
            F_2.a(onClickZoomOut, l0_2.f(companion, size),
                    K.f_2.b(3), containerColor, contentColor,
                    elevation, SharedStyles.cachedLambdaSecond, composerImpl, ((maskedDirty >> 6) & 14) | 12582912, 64);
            // Closes the column opened before the first button.
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdate = composerImpl.endRestartGroup();
        if (scopeUpdate != null) {
            // The scope passes the colour values after defaulting, not necessarily the caller's.
            scopeUpdate.updateScope(new ZoomControlsScope(size, onClickZoomIn, onClickZoomOut, containerColor, contentColor, changed));
        }
    }
}
