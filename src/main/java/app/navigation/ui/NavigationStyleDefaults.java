/*
 * Supplies the navigation UI's fixed colours and the style objects the navigation view asks for
 * through g6.a_2. Colours are static Compose Color values. Each interface method opens and closes
 * its own replace group around building a fresh object, so callers get a new instance on every
 * composition.
 */
package app.navigation.ui;

import B.P_2;

import B0.K_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.ColorKt;

import V4.q0_2;

public final class NavigationStyleDefaults implements g6.a_2 {
    public static final NavigationStyleDefaults INSTANCE = new NavigationStyleDefaults();
    /**
     * Each constant is an ARGB integer converted once at class load into Compose's packed long
     * colour form.
     */
    public static final long primaryColor = ColorKt.Color(4280165675L);
    public static final long surfaceColor = ColorKt.Color(4293455346L);
    public static final long onSurfaceColor = ColorKt.Color(4289641157L);
    public static final long secondaryColor = ColorKt.Color(654311423);
    public static final long outlineColor = ColorKt.Color(4294967295L);
    public static final long darkSurfaceColor = ColorKt.Color(4279246877L);
    public static final long darkOutlineColor = ColorKt.Color(4284115817L);
    public static final long scrimColor = ColorKt.Color(637534208);

    /**
     * Returns surfaceColor when P_2.n(composer) reports true and darkSurfaceColor otherwise. The
     * choice is re-evaluated on every call inside composition.
     */
    public static final long selectSurfaceColor(Composer composer) {
        return P_2.n(composer) ? surfaceColor : darkSurfaceColor;
    }

    @Override
    public final R3.b_2 d(Composer composer) {
        // Every startReplaceGroup is balanced by endReplaceGroup in the same method. The fixed
        // integer keys keep each method's group distinct from the others in the slot table.
        composer.startReplaceGroup(1912431963);
        R3.b_2 settings = new R3.b_2();
        composer.endReplaceGroup();
        return settings;
    }

    @Override
    public final long c(Composer composer) {
        composer.startReplaceGroup(-622904096);
        // Both arguments are 56f, so the two dimensions packed by q0_2.a are equal.
        long size = q0_2.a(56f, 56f);
        composer.endReplaceGroup();
        return size;
    }

    @Override
    public final K_2 b(Composer composer) {
        composer.startReplaceGroup(-663871632);
        K_2 storage = new K_2();
        composer.endReplaceGroup();
        return storage;
    }

    @Override
    public final A2.a_2 a(Composer composer) {
        composer.startReplaceGroup(-915129252);
        A2.a_2 cache = new A2.a_2();
        composer.endReplaceGroup();
        return cache;
    }
}
