package animation;

import androidx.compose.animation.core.SpringSpec;

/**
 * Stands in for Compose's spring animation spec (animation-core 1.10.5) under a renamed name, made as
 * (stiffness, visibility threshold); {@code spec} is the real SpringSpec, critically damped.
 */
public final class Spring {
    public final SpringSpec<Object> spec;

    public Spring(float stiffness, Object visibilityThreshold) {
        this.spec = new SpringSpec<>(1f, stiffness, visibilityThreshold);
    }
}
