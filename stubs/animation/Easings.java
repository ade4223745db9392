package animation;

import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.EasingKt;

/** Stands in for Compose's easings (animation-core 1.10.5) under a renamed name: STANDARD is FastOutSlowInEasing. */
public final class Easings {
    public static final Easing STANDARD = EasingKt.getFastOutSlowInEasing();

    private Easings() {
    }
}
