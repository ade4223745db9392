/*
 * Draws a clickable strip whose content depends on showIcon. With it, the strip is 36 high and
 * holds the centred navigation_upcoming_maneuvers drawable with a content description and the
 * given color. Without it, the strip is 4 high and holds a small centred bar in color that carries
 * a semantics block built from onClick. The strip is one layout node built in the order Compose
 * needs: start the reusable node, create or reuse it, set its measure policy, locals, key hash and
 * modifier, emit children, then endNode. Replace groups with different keys hold the two branches,
 * so switching showIcon swaps their slot contents instead of mixing them.
 */
package app.ui.map;

import prisavel.net.mapsv3_java.R;
import B.L_2;
import B.r_2;

import F.P_2;
import F.l0_2;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;

import androidx.compose.ui.layout.MeasurePolicy;

import Q.M_2;

import T.R1_2;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.semantics.SemanticsModifierKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ManeuverToggleKt {

    public static final void ManeuverToggle(final boolean showIcon, final Modifier modifier, final long color, final Function0 onClick, Composer composer, final int changed) {
        Composer composerImpl = composer.startRestartGroup(-133943634);
        // The bits per slot are showIcon 4/2, modifier 32/16 and color 256/128. onClick is not
        // compared here, so its slot bit 1024 comes only from changed.
        int dirty = (composerImpl.changed(showIcon) ? 4 : 2) | changed | (composerImpl.changed(modifier) ? 32 : 16) | (composerImpl.changed(color) ? 256 : 128);
        // 1171 masks bit 0 plus the low bit of each slot. Example: all three unchanged gives
        // 2|16|128 = 146. Only if changed also supplies 1024 does the value reach 1170, which
        // makes the first argument false.
        if (composerImpl.shouldExecute((dirty & 1171) != 1170, dirty & 1)) {
            composerImpl.startDefaults();
            // There are no defaults to compute, so this branch only skips the defaults group's
            // contents.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
            }
            composerImpl.endDefaults();
            // Tall with an icon, otherwise only a thin handle.
            float height = showIcon ? 36 : 4;
            Modifier sized = l0_2.c(l0_2.b(modifier, 1.0f), height);
            Modifier clickable = L_2.b(sized, onClick);
            // A top-start box policy that does not propagate minimum constraints; children place
            // themselves through align.
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int compositeKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composerImpl, clickable);
            ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 factory = ComposeUiNode.Companion.getConstructor();
            composerImpl.startReusableNode();
            // A node is created only on first insertion; later compositions reuse the existing
            // one.
            if (composerImpl.getInserting()) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            // These calls pass the measure policy, composition locals, key hash and modifier
            // together with the matching ComposeUiNode setters. They sit between opening the node
            // and emitting its children.
            R1_2.c(composerImpl, boxPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            R1_2.c(composerImpl, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            R1_2.a(composerImpl, Integer.valueOf(compositeKeyHash), ComposeUiNode.Companion.getSetCompositeKeyHash());
            R1_2.b(composerImpl, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            R1_2.c(composerImpl, materialized, ComposeUiNode.Companion.getSetModifier());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            androidx.compose.ui.Alignment alignment = Alignment.Companion.getCenter();
            Modifier companion = Modifier.Companion;
            if (showIcon) {
                composerImpl.startReplaceGroup(-1731214408);
                // dirty << 3 & 7168 moves color's change bits from slot 2 (bits 7-9) to slot 3
                // (bits 10-12), its position in this call. Example: a changed color sets 256,
                // which becomes 2048.
                M_2.a(M0.b_2.a(R.drawable.navigation_upcoming_maneuvers, composerImpl), "Show upcoming maneuvers", boxScope.align(companion, alignment), color, composerImpl, 56 | (dirty << 3 & 7168), 0);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(-1730970686);
                // The bar reuses height, so it is 4 high in this branch, with 24, color and a
                // shape built from 6 applied around it.
                Modifier handle = r_2.a(l0_2.h(l0_2.c(boxScope.align(companion, alignment), height), 24), color, K.f_2.c(6));
                boolean onClickChanged = composerImpl.changed(onClick);
                Object cachedFunction = composerImpl.rememberedValue();
                Object emptyMarker = Composer.Companion.getEmpty();
                // The wrapper around onClick is created when the slot holds the empty marker
                // or onClick has changed. Otherwise the stored one is reused.
                if (onClickChanged || cachedFunction == emptyMarker) {
                    cachedFunction = new P_2(2, onClick);
                    composerImpl.updateRememberedValue(cachedFunction);
                }
                // mergeDescendants is false, and the Box has no content of its own.
                BoxKt.Box(SemanticsModifierKt.semantics(handle, false, (Function1) cachedFunction), composerImpl, 0);
                composerImpl.endReplaceGroup();
            }
            // Closes the strip's node opened before the branch, matching startReusableNode.
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdate = composerImpl.endRestartGroup();
        if (scopeUpdate != null) {
            // The restart scope replays the same four arguments on recomposition.
            scopeUpdate.updateScope(new ManeuverToggleScope(showIcon, modifier, color, onClick, changed));
        }
    }
}
