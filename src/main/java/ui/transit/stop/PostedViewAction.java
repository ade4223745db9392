package ui.transit.stop;

import android.view.View;
import android.widget.HorizontalScrollView;

/** Kind 0, posted after the route chips are made: their row scrolls back to its start. */
public final class PostedViewAction implements Runnable {
    public final int kind;
    public final View view;

    public PostedViewAction(int kind, View view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public void run() {
        if (view.getParent() instanceof HorizontalScrollView) {
            ((HorizontalScrollView) view.getParent()).scrollTo(0, 0);
        }
    }
}
