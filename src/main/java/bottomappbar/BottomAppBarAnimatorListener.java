/*
 * Animator listener bound to one BottomAppBar: when the animation ends it sets the bar's u0 field
 * to null, and it does nothing when the animation starts.
 */
package bottomappbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class BottomAppBarAnimatorListener extends AnimatorListenerAdapter {
    public final BottomAppBar bar;

    public BottomAppBarAnimatorListener(BottomAppBar bar){
        this.bar = bar;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        BottomAppBar bar = this.bar;
        int mode = BottomAppBar.D0;
        // The field is cleared only at the end, so it stays set for the whole time the animation
        // runs.
        bar.u0 = null;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }
}
