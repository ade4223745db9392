package animation;

import androidx.compose.animation.core.TweenSpec;

import interpolation.Interpolator;

/**
 * Stands in for Compose's tween animation spec (animation-core 1.10.5) under a renamed name;
 * {@code spec} is the real TweenSpec.
 */
public final class Tween {
    public final TweenSpec<Object> spec;

    public Tween(int durationMillis, int delayMillis, Interpolator easing) {
        this.spec = new TweenSpec<>(durationMillis, delayMillis, easing);
    }
}
