/*
 * Callback that takes a FloatingActionButton, moves the button sideways to the value the bar's C
 * returns for the position stored at construction, then calls the button's m with a further
 * callback and true. Both the bar and the position are fixed when the callback is created.
 */
package bottomappbar;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class BottomAppBarFabCallback extends FloatingActionButton.a_2 {
    public final BottomAppBar bar;
    public final int position;

    public BottomAppBarFabCallback(BottomAppBar bar, int position) {
        this.bar = bar;
        this.position = position;
    }

    @Override
    public final void a(FloatingActionButton floatingActionButton) {
        floatingActionButton.setTranslationX(bar.C(position));
        floatingActionButton.m(new FloatingActionButton.a_2() {
            @Override
            public final void b() {
                BottomAppBar bottomAppBar = BottomAppBarFabCallback.this.bar;
                int mode = BottomAppBar.D0;
            }
        }, true);
    }
}
