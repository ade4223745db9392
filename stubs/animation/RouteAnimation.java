package animation;

import android.animation.Animator;

/**
 * Stands in for a library object (not served) holding an animator, which a lambda merged into
 * app.dashboard.DelayedAction (its last kind) starts. Nothing in the tree makes one.
 */
public final class RouteAnimation {
    public final Animator animator;

    public RouteAnimation(Animator animator) {
        this.animator = animator;
    }
}
