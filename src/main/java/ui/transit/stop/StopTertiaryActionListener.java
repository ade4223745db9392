package ui.transit.stop;

import android.view.View;

import app.nav.NavigationMenuListener;
import prisavel.net.mapsv3_java.data.transit.TransitStop;

/** The stop sheet's third navigate button: a driving route to the stop. */
public final class StopTertiaryActionListener implements View.OnClickListener {
    public final NavigationMenuListener listener;
    public final TransitStop stop;

    public StopTertiaryActionListener(NavigationMenuListener listener, TransitStop stop) {
        this.listener = listener;
        this.stop = stop;
    }

    @Override
    public void onClick(View view) {
        listener.startNavigation(stop, "car");
    }
}
