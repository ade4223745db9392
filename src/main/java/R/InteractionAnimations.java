/*
 * Picks an animation spec for a Dp-valued Animatable from the interaction involved, then either
 * animates or jumps to the target. The static block builds the three shared specs once.
 * animateInteraction checks otherInteraction first and looks at interaction only when
 * otherInteraction is null. It returns either the coroutine suspension marker or Unit.
 */
package R;

import animation.Animatable;
import animation.AnimationSpec;
import animation.CubicBezierEasing;
import animation.Easings;

import androidx.compose.foundation.interaction.DragInteraction;
import androidx.compose.foundation.interaction.FocusInteraction;
import androidx.compose.foundation.interaction.HoverInteraction;
import androidx.compose.foundation.interaction.Interaction;
import androidx.compose.foundation.interaction.PressInteraction;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import unit.Dp;

public final class InteractionAnimations {
    public static final AnimationSpec<Dp> pressedSpec;
    public static final AnimationSpec<Dp> draggedSpec;
    public static final AnimationSpec<Dp> focusedSpec;

    static {
        // One easing instance is shared by draggedSpec and focusedSpec, while pressedSpec uses
        // Easings.STANDARD instead.
        CubicBezierEasing easing = new CubicBezierEasing(0.4f, 0.6f);
        pressedSpec = new AnimationSpec<>(120, Easings.STANDARD, 2);
        draggedSpec = new AnimationSpec<>(150, easing, 2);
        focusedSpec = new AnimationSpec<>(120, easing, 2);
    }

    public static final Object animateInteraction(Animatable animatable, float value, Interaction interaction, Interaction otherInteraction, d7.c_2 continuation) {
        AnimationSpec animationSpec;
        AnimationSpec selectedSpec = null;
        // A non-null otherInteraction decides alone. Hover enter, press, focus and drag all yield
        // pressedSpec. Any other type leaves the spec null, so interaction is not consulted and
        // the value snaps.
        if (otherInteraction != null) {
            animationSpec = null;
            if (!(otherInteraction instanceof HoverInteraction.Enter)) {
                if (otherInteraction instanceof PressInteraction) {
                    animationSpec = pressedSpec;
                } else if (otherInteraction instanceof FocusInteraction) {
                    animationSpec = pressedSpec;
                } else if (otherInteraction instanceof DragInteraction) {
                    animationSpec = pressedSpec;
                }
            } else {
                animationSpec = pressedSpec;
            }
            selectedSpec = animationSpec;
        } else if (interaction != null) {
            animationSpec = null;
            // With only interaction given, focus maps to focusedSpec, and hover enter, press and
            // drag map to draggedSpec. For example, a FocusInteraction with a null
            // otherInteraction animates with focusedSpec.
            if (!(interaction instanceof HoverInteraction.Enter)) {
                if (interaction instanceof PressInteraction) {
                    animationSpec = draggedSpec;
                } else if (interaction instanceof FocusInteraction) {
                    animationSpec = focusedSpec;
                } else if (interaction instanceof DragInteraction) {
                    animationSpec = draggedSpec;
                }
            } else {
                animationSpec = draggedSpec;
            }
            selectedSpec = animationSpec;
        }
        // When no spec matches, including when both interactions are null, the value jumps at once
        // with snapTo instead of animating.
        if (selectedSpec != null) {
            Object animateTo = Animatable.animateTo(animatable, new Dp(value), selectedSpec, null, continuation, 12);
            // The suspension marker is passed up unchanged so the caller suspends; a completed
            // call is reported as Unit.
            return animateTo == CoroutineSingletons.COROUTINE_SUSPENDED ? animateTo : Unit.INSTANCE;
        }
        Object snapTo = animatable.snapTo(new Dp(value), continuation);
        return snapTo == CoroutineSingletons.COROUTINE_SUSPENDED ? snapTo : Unit.INSTANCE;
    }
}
