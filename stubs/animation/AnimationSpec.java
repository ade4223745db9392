package animation;

import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.TweenSpec;

/**
 * Stands in for Compose's tween spec (animation-core 1.10.5) under a renamed name, built as
 * (duration, easing, default mask: the delay is left at 0); {@code spec} is the real TweenSpec.
 */
public final class AnimationSpec<T> {
    public final TweenSpec<androidx.compose.ui.unit.Dp> spec;

    public AnimationSpec(int durationMillis, Easing easing, int defaults) {
        this.spec = new TweenSpec<>(durationMillis, 0, easing);
    }
}
