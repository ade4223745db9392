/*
 * Paints the puck icon, scaled to whatever canvas size it receives because it reports no intrinsic
 * size. It draws three concentric circles around the canvas center: a translucent halo, a filled
 * disc and a thin outline on that disc. On top of them it fills an arrowhead pointing up in the
 * given color; rotating the icon is left to the layer that uses it.
 */
package app.navigation.map;

import androidx.compose.ui.graphics.ColorKt;

import o0.C_2;
import o0.q_2;
import o0.s_2;

public final class PuckPainter extends t0.b_2 {

    public final long color;

    // Both dimensions are NaN: the painter has no intrinsic size.
    public final long size = 9205357640488583168L;

    public PuckPainter(long color) {
        this.color = color;
    }

    @Override
    public final long d() {
        return this.size;
    }

    @Override
    public final void e(q0.d_2 scope) {
        // The canvas size arrives packed into a long, with the width in the high 32 bits and the
        // height in the low 32 bits, so halving each gives the center.
        float minDimension = n0.f_2.b(scope.o());
        float centerX = Float.intBitsToFloat((int) (scope.o() >> 32)) / 2.0F;
        float centerY = Float.intBitsToFloat((int) (scope.o() & 0xffffffffL)) / 2.0F;
        long center = (long) Float.floatToRawIntBits(centerX) << 32 | Float.floatToRawIntBits(centerY) & 0xffffffffL;
        // On an 80 by 80 canvas the halo radius is 40, and the disc and its outline use 0.359375 ×
        // 80 = 28.75; the outline is 0.96 wide.
        q0.d_2.E(scope, C_2.b(C_2.b, 0.1F), minDimension * 0.5F, center, null, 120);
        long fillColor = C_2.d;
        float radius = minDimension * 0.359375F;
        q0.d_2.E(scope, fillColor, radius, center, null, 120);
        q0.d_2.E(scope, ColorKt.Color(4293256682L), radius, center, new q0.g_2(minDimension * 0.012F, 0.0F, 0, 0, 30), 104);
        long canvasSize = scope.o();
        float arrowMinDimension = n0.f_2.b(canvasSize);
        float arrowCenterX = Float.intBitsToFloat((int) (canvasSize >> 32)) / 2.0F;
        float arrowCenterY = Float.intBitsToFloat((int) (canvasSize & 0xffffffffL)) / 2.0F;
        // For a minimum dimension of 80 the arrow length is 27.2: the tip lies 14.96 above center,
        // the base corners 9.52 below center and 10.4 to each side, and the notch 2.72 below
        // center.
        float arrowLength = 0.34F * arrowMinDimension;
        // Arrow pointing up, drawn around the center.
        q_2 arrow = s_2.a();
        arrow.k(arrowCenterX, arrowCenterY - 0.55F * arrowLength);
        float halfWidth = arrowMinDimension * 0.26F * 0.5F;
        float baseY = 0.35F * arrowLength + arrowCenterY;
        arrow.p(arrowCenterX + halfWidth, baseY);
        arrow.p(arrowCenterX, arrowLength * 0.1F + arrowCenterY);
        arrow.p(arrowCenterX - halfWidth, baseY);
        arrow.close();
        scope.x(arrow, this.color, q0.f_2.A);
    }
}
