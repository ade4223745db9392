/*
 * A touch listener that reads the elapsed-realtime clock when an event has more than one pointer.
 * It always returns false, so the view still handles every event itself.
 */
package app.home.listeners;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import prisavel.net.mapsv3_java.ui.home.HomeFragment;

public final class PointerCountTouchListener implements View.OnTouchListener {
    public final HomeFragment fragment;

    public PointerCountTouchListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event != null && event.getPointerCount() > 1) {
            SystemClock.elapsedRealtime();
        }

        return false;
    }
}
