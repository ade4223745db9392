package androidx.fragment.app;

import android.graphics.Rect;
import android.view.View;
import androidx.transition.FragmentTransitionSupport;

/**
 * Stands in for androidx.fragment.app.FragmentTransitionImpl under its R8 name: {@code j} is
 * getBoundsOnScreen, handed on to the transition library's implementation.
 */
public final class Q_2 {
    private Q_2() {
    }

    public static void j(View view, Rect epicenter) {
        new FragmentTransitionSupport().getBoundsOnScreen(view, epicenter);
    }
}
