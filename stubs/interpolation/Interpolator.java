package interpolation;

import androidx.compose.animation.core.Easing;

/** Stands in for Compose's Easing (animation-core 1.10.5) under a renamed name; it is the real interface. */
public interface Interpolator extends Easing {
}
