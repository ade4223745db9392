package animation;

import androidx.compose.animation.core.Easing;

/**
 * Stands in for Compose's CubicBezierEasing (animation-core 1.10.5) under a renamed name, in the form
 * the code builds it: the two control points' x values, their y values being 0 and 1; hands on to
 * the real curve.
 */
public final class CubicBezierEasing implements Easing {
    private final androidx.compose.animation.core.CubicBezierEasing easing;

    public CubicBezierEasing(float a, float c) {
        this.easing = new androidx.compose.animation.core.CubicBezierEasing(a, 0f, c, 1f);
    }

    @Override
    public float transform(float fraction) {
        return easing.transform(fraction);
    }
}
