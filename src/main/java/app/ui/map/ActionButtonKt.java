/*
 * Draws a clickable button of the given size whose body is the caller's content lambda, following
 * Compose's compiled restart-group protocol. Change bits for each parameter decide whether the
 * body runs or the group is skipped. When the defaults group is not skipped, both colours are
 * replaced from the theme before use. After the group ends, an ActionButtonScope is registered so
 * that recomposition calls this method again with the same arguments.
 */
package app.ui.map;

import F.l0_2;

import Q.F_2;
import Q.l_2;

import S.k;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;
import T.x_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ActionButtonKt {

    public static final void ActionButton(final Function0 onClick, final long size, long containerColor, long contentColor, final ComposableLambda content, Composer composer, final int changed) {
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Composer composerImpl = composer.startRestartGroup(805804830);
        // onClick uses bits 1-2 (4 changed, 2 same) and size uses bits 4-5 (32 or 16). 0x480 marks
        // both colour slots as unchanged, and content's bits come only from changed.
        int dirty = changed | (composerImpl.changedInstance(onClick) ? 4 : 2) | (composerImpl.changed(size) ? 32 : 16) | 0x480;
        // The first argument is false only when every slot reads unchanged. Example: 2|16|0x480
        // plus a caller-supplied 8192 for content gives 9362.
        if (composerImpl.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
            composerImpl.startDefaults();
            int maskedDirty;
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                // Clearing 0x1f80 drops the two colour slots' bits, the same in both branches.
                maskedDirty = dirty & ~0x1f80;
            } else {
                // The button colours always come from the current theme.
                containerColor = l_2.c(k.a, composerImpl);
                contentColor = l_2.a(containerColor, composerImpl);
                maskedDirty = dirty & ~0x1f80;
            }
            composerImpl.endDefaults();
            androidx.compose.ui.Modifier modifier = l0_2.f(androidx.compose.ui.Modifier.Companion, size);
            androidx.compose.foundation.shape.RoundedCornerShape shape = K.f_2.a;
            // Only onClick's change bits (maskedDirty & 14) are forwarded; the other constants
            // pass as they are.
            F_2.a(
                    onClick,
                    B1.o_2.n(modifier, 6, shape, 28),
                    shape,
                    containerColor,
                    contentColor,
                    null,
                    b0.h_2.b(
                            -2140763556,
                            new x_2(1, content),
                            composerImpl
                    ),
                    composerImpl,
                    (maskedDirty & 14) | 12582912,
                    96
            );
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdate = composerImpl.endRestartGroup();
        if (scopeUpdate != null) {
            // The colours captured here are the values after defaulting, not necessarily the
            // caller's originals.
            scopeUpdate.updateScope(new ActionButtonScope(onClick, size, containerColor, contentColor, content, changed));
        }
    }
}
