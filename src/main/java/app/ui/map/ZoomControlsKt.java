package app.ui.map;

import F.l0_2;
import F.n_2;
import F.p_2;

import F0.K_2;

import Q.F_2;
import Q.l_2;
import Q.x_2;

import S.k;

import T.R1_2;
import T.S0_2;
import T.b1_2;
import T.o_2;
import T.t_2;

import m7.m_2;

public final class ZoomControlsKt {

    public static final void ZoomControls(final long size, final l7.a_2 onClickZoomIn, final l7.a_2 onClickZoomOut, long containerColor, long contentColor, o_2 composer, final int changed) {
        m_2.e(onClickZoomIn, "onClickZoomIn");
        m_2.e(onClickZoomOut, "onClickZoomOut");
        t_2 composerImpl = composer.p(629102137);
        // Bit groups: size sets 4 or 2, zoom-in sets 32 or 16, zoom-out sets 256 or 128. 0x2400 is
        // always OR'd in.
        int dirty = changed | (composerImpl.j(size) ? 4 : 2) | (composerImpl.l(onClickZoomIn) ? 32 : 16) | (composerImpl.l(onClickZoomOut) ? 256 : 128) | 0x2400;
        if (composerImpl.B(dirty & 1, (dirty & 0x2493) != 9362)) {
            composerImpl.y0();
            int maskedDirty;
            if ((changed & 1) != 0 && !composerImpl.d0()) {
                composerImpl.v();
                // Both branches clear bits 0xfc00, so only the size and callback bits feed the
                // flags passed on below.
                maskedDirty = dirty & ~0xfc00;
            } else {
                // The button colours always come from the current theme.
                containerColor = l_2.c(k.a, composerImpl);
                contentColor = l_2.a(containerColor, composerImpl);
                maskedDirty = dirty & ~0xfc00;
            }
            composerImpl.V();
            float zero = 0;
            // The first two elevation values are zero. The last two come from the theme constants
            // k.c and k.d.
            x_2 elevation = new x_2(zero, zero, k.c, k.d);
            h0.g_2.a_2 companion = h0.g_2.a_2.a;
            h0.g_2 shadowed = B1.o_2.n(companion, 6, K.f_2.a(), 28);
            p_2 rowPolicy = n_2.a(F.d_2.b, h0.b_2.a_2.m, composerImpl, 0);
            int compositeKeyHash = Long.hashCode(composerImpl.T_3);
            S0_2 localMap = composerImpl.P();
            h0.g_2 materialized = h0.f_2.b(composerImpl, shadowed);
            H0.g_2.g.getClass();
            H0.D_2.a factory = H0.g_2.a_2.b_4;
            // Two nodes are opened here, the group and the divider box. Each is closed by one of
            // the later U(true) calls, so they must stay paired.
            composerImpl.s();
            if (composerImpl.S) {
                composerImpl.u(factory);
            } else {
                composerImpl.A();
            }
            R1_2.c(composerImpl, rowPolicy, H0.g_2.a_2.e_4);
            R1_2.c(composerImpl, localMap, H0.g_2.a_2.d_4);
            R1_2.a(composerImpl, Integer.valueOf(compositeKeyHash), H0.g_2.a_2.f);
            R1_2.b(composerImpl, H0.g_2.a_2.g);
            R1_2.c(composerImpl, materialized, H0.g_2.a_2.c_4);
            // (maskedDirty >> 3) & 14 moves the zoom-in bits into the first slot. For example, a
            // changed callback sets 32, and 32 >> 3 gives 4.
            F_2.a(onClickZoomIn, l0_2.f(companion, size),
                    K.f_2.b(12), containerColor, contentColor,
                    elevation, SharedStyles.cachedLambdaFirst, composerImpl, ((maskedDirty >> 3) & 14) | 12582912, 64);
            // Separator between the two buttons, as wide as a button.
            h0.g_2 dividerModifier = l0_2.h(l0_2.c(companion, 1), e1.h_2.b(size));
            K_2 boxPolicy = F.h_2.d(h0.b_2.a_2.a, false);
            int compositeKeyHash2 = Long.hashCode(composerImpl.T_3);
            S0_2 localMap2 = composerImpl.P();
            h0.g_2 materialized2 = h0.f_2.b(composerImpl, dividerModifier);
            composerImpl.s();
            if (composerImpl.S) {
                composerImpl.u(factory);
            } else {
                composerImpl.A();
            }
            R1_2.c(composerImpl, boxPolicy, H0.g_2.a_2.e_4);
            R1_2.c(composerImpl, localMap2, H0.g_2.a_2.d_4);
            h6.h_2.b(compositeKeyHash2, composerImpl, H0.g_2.a_2.f, composerImpl,
                    H0.g_2.a_2.g);
            R1_2.c(composerImpl, materialized2, H0.g_2.a_2.c_4);
            // The divider colour is read from the theme's field r through the composer.
            Q.t_2.a(null, 0.0f, ((Q.k) composerImpl.r(l_2.a)).r, composerImpl, 0, 3);
            composerImpl.U(true);
            // The zoom-out corner radius is 3, while zoom-in uses 12. Its flags take bits 7 and 8
            // through >> 6, so a changed callback gives 256 >> 6 = 4.
            F_2.a(onClickZoomOut, l0_2.f(companion, size),
                    K.f_2.b(3), containerColor, contentColor,
                    elevation, SharedStyles.cachedLambdaSecond, composerImpl, ((maskedDirty >> 6) & 14) | 12582912, 64);
            composerImpl.U(true);
        } else {
            composerImpl.v();
        }
        b1_2 scopeUpdate = composerImpl.X();
        if (scopeUpdate != null) {
            scopeUpdate.d = new ZoomControlsScope(size, onClickZoomIn, onClickZoomOut, containerColor, contentColor, changed);
        }
    }
}
