/*
 * Listener for an animation of an ActionMenuView on a BottomAppBar. Once the animation ends
 * without having been cancelled, it calls the bar's G with the menu view, target position,
 * visibility flag and false.
 */
package bottomappbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class MenuAnimationListener extends AnimatorListenerAdapter {
    public final BottomAppBar bottomAppBar;
    public final ActionMenuView menuView;
    public final int targetPosition;
    public final boolean visible;
    /**
     * Set by onAnimationCancel. Android calls onAnimationEnd after a cancel as well, and this flag
     * is what keeps G from running in that case.
     */
    public boolean cancelled;

    public MenuAnimationListener(BottomAppBar bottomAppBar, ActionMenuView menuView, int targetPosition, boolean visible) {
        this.bottomAppBar = bottomAppBar;
        this.menuView = menuView;
        this.targetPosition = targetPosition;
        this.visible = visible;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        this.cancelled = true;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        if (!this.cancelled) {
            this.bottomAppBar.G(this.menuView, this.targetPosition, this.visible, false);
        }
    }
}
