package app.ui.map;

import B.L_2;
import B.r_2;

import F.P_2;
import F.l0_2;
import F.m_2;

import F0.K_2;

import Q.M_2;

import T.R1_2;
import T.S0_2;
import T.b1_2;
import T.o_2;
import T.t_2;

import l7.l_2;

public final class ManeuverToggleKt {

    public static final void ManeuverToggle(final boolean showIcon, final h0.g_2 modifier, final long color, final l7.a_2 onClick, o_2 composer, final int changed) {
        t_2 composerImpl = composer.p(-133943634);
        // showIcon sets 4 or 2, modifier sets 32 or 16, color sets 256 or 128. onClick is not
        // checked, so its changes count only through bits already in changed.
        int dirty = (composerImpl.d(showIcon) ? 4 : 2) | changed | (composerImpl.J(modifier) ? 32 : 16) | (composerImpl.j(color) ? 256 : 128);
        // The body is skipped only when dirty & 1171 equals 1170. For example, a changed showIcon
        // leaves bit 1 (2) clear, so the masked value cannot reach 1170 and the body runs.
        if (composerImpl.B(dirty & 1, (dirty & 1171) != 1170)) {
            composerImpl.y0();
            if ((changed & 1) != 0 && !composerImpl.d0()) {
                composerImpl.v();
            }
            composerImpl.V();
            // Tall with an icon, otherwise only a thin handle.
            float height = showIcon ? 36 : 4;
            // The box fills the full width of the given modifier at a height of 36 or 4.
            h0.g_2 sized = l0_2.c(l0_2.b(modifier, 1.0f), height);
            h0.g_2 clickable = L_2.b(sized, onClick);
            K_2 boxPolicy = F.h_2.d(h0.b_2.a_2.a, false);
            int compositeKeyHash = Long.hashCode(composerImpl.T_3);
            S0_2 localMap = composerImpl.P();
            h0.g_2 materialized = h0.f_2.b(composerImpl, clickable);
            H0.g_2.g.getClass();
            H0.D_2.a factory = H0.g_2.a_2.b_4;
            composerImpl.s();
            if (composerImpl.S) {
                composerImpl.u(factory);
            } else {
                composerImpl.A();
            }
            R1_2.c(composerImpl, boxPolicy, H0.g_2.a_2.e_4);
            R1_2.c(composerImpl, localMap, H0.g_2.a_2.d_4);
            R1_2.a(composerImpl, Integer.valueOf(compositeKeyHash), H0.g_2.a_2.f);
            R1_2.b(composerImpl, H0.g_2.a_2.g);
            R1_2.c(composerImpl, materialized, H0.g_2.a_2.c_4);
            m_2 boxScope = m_2.a;
            h0.c_2 alignment = h0.b_2.a_2.e;
            h0.g_2.a_2 companion = h0.g_2.a_2.a;
            if (showIcon) {
                composerImpl.K(-1731214408);
                // (dirty << 3) & 7168 shifts the color bits into the icon's tint slot. For
                // example, a changed color gives 256 << 3 = 2048. The text is the icon's content
                // description.
                M_2.a(M0.b_2.a(2131231101, composerImpl), "Show upcoming maneuvers", boxScope.a(companion, alignment), color, composerImpl, 56 | (dirty << 3 & 7168), 0);
                composerImpl.U(false);
            } else {
                composerImpl.K(-1730970686);
                // The handle is 24 wide at the thin height, with corner radius 6.
                h0.g_2 handle = r_2.a(l0_2.h(l0_2.c(boxScope.a(companion, alignment), height), 24), color, K.f_2.c(6));
                Object cachedFunction = composerImpl.g();
                Object emptyMarker = o_2.a_2.a;
                // The wrapper around onClick is created only while the slot holds the empty
                // marker. Later compositions reuse the stored one.
                if (cachedFunction == emptyMarker) {
                    cachedFunction = new P_2(2, onClick);
                    composerImpl.D(cachedFunction);
                }
                F.h_2.a(O0.t_2.a(handle, false, (l_2) cachedFunction), composerImpl, 0);
                composerImpl.U(false);
            }
            composerImpl.U(true);
        } else {
            composerImpl.v();
        }
        b1_2 scopeUpdate = composerImpl.X();
        if (scopeUpdate != null) {
            scopeUpdate.d = new ManeuverToggleScope(showIcon, modifier, color, onClick, changed);
        }
    }
}
