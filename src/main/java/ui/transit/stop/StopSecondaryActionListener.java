package ui.transit.stop;

import android.view.View;

import app.nav.NavigationMenuListener;
import prisavel.net.mapsv3_java.data.transit.TransitStop;

/** The stop sheet's second navigate button: a cycling route to the stop. */
public final class StopSecondaryActionListener implements View.OnClickListener {
    public final NavigationMenuListener listener;
    public final TransitStop stop;

    public StopSecondaryActionListener(NavigationMenuListener listener, TransitStop stop) {
        this.listener = listener;
        this.stop = stop;
    }

    @Override
    public void onClick(View view) {
        listener.startNavigation(stop, "bike");
    }
}
