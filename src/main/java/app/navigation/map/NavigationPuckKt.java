/*
 * Draws the navigation puck as a single point feature whose properties carry the target's bearing.
 * The feature becomes a source, and R8.E_2.a renders that source under the layer id
 * "ferrostar-navigation-puck" with a PuckPainter icon in the style's color. The icon is anchored
 * at its center, its rotation is read back from the feature's "bearing" property, and both
 * rotation and pitch are aligned to the map.
 */
package app.navigation.map;

import D7.y_2;

import O8.p_2;
import O8.r_2;

import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;

import U7.C_2;
import U7.D_2;

import V4.q0_2;

import X8.n_2;

import java.util.LinkedHashMap;

public final class NavigationPuckKt {
    public static final void NavigationPuck(NavigationPuckTarget navigationPuckTarget, NavigationPuckStyle style,
            Composer composer, int changed) {
        Composer composerImpl = composer.startRestartGroup(51922978);
        // Both slots are compared on every call, so the body is skipped only when the target and
        // the style both equal their previous values.
        int dirty = (composerImpl.changed(navigationPuckTarget) ? 4 : 2) | changed | (composerImpl.changed(style) ? 32 : 16);
        if (composerImpl.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            X8.b_2[] features = new X8.b_2[1];
            // Coordinates are ordered longitude first, then latitude.
            double[] coordinates = {navigationPuckTarget.longitude, navigationPuckTarget.latitude};
            n_2 point = new n_2(coordinates);
            X8.l_2 geometry = new X8.l_2(point, null);
            D_2 propertiesBuilder = new D_2();
            // The "bearing" key written here is the same one the rotation expression below reads
            // with "get", so renaming one requires renaming the other.
            y_2.e(propertiesBuilder, "bearing", navigationPuckTarget.bearingDegrees);
            LinkedHashMap content = (LinkedHashMap) propertiesBuilder.y;
            C_2 properties = new C_2(content);
            features[0] = new X8.b_2<>(geometry, properties, null, null);
            X8.c_2 collection = new X8.c_2<>(features);
            U8.d_2 source = N4.h_2.f(new U8.b_2.a_2(collection), composerImpl, 8);
            long color = style.color;
            boolean colorChanged = composerImpl.changed(color);
            // A new painter is created only when the color changes; any other recomposition reuses
            // the remembered one.
            Object painterSlot = composerImpl.rememberedValue();
            if (colorChanged || painterSlot == Composer.Companion.getEmpty()) {
                painterSlot = new PuckPainter(color);
                composerImpl.updateRememberedValue(painterSlot);
            }
            PuckPainter painter = (PuckPainter) painterSlot;
            // The painter has no intrinsic size, so the 80 by 80 size given here fixes the icon's
            // dimensions.
            float iconSize = 80;
            long size = q0_2.a(iconSize, iconSize);
            r_2 iconImage = P8.d_2.a(painter, new e1.h_2(size), 8);
            O8.m_2 iconAnchor = P8.e_2.b(Q8.i_2.Center);
            r_2 bearingValue = r_2.a_2.a("get", new O8.n_2[]{P8.e_2.d("bearing")});
            r_2 iconRotation = P8.i_2.a(bearingValue, p_2.b_2.a(0.0F));
            O8.m_2 rotationAlignment = P8.e_2.b(Q8.d_2.Map);
            O8.b_2 allowOverlap;
            // allowOverlap is passed in two positions in the argument list.
            R8.E_2.a("ferrostar-navigation-puck", source, null, 0.0F, null, false, null, null, null, null, null,
                    iconImage, null,
                    null, null, null, null, null, P8.e_2.b(Q8.e_2.Map), rotationAlignment, null, null, null,
                    iconRotation, iconAnchor, null, null,
                    allowOverlap = O8.b_2.b, null, allowOverlap, null, null, null, null, null, null, null, null, null,
                    null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, composerImpl, 70, 753397756);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The restart lambda re-invokes the puck with the same target, style and flags.
            scope.updateScope(new T.r_2(navigationPuckTarget, style, changed));
        }
    }
}
