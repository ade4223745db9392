package app.nav;

import android.app.TimePickerDialog;
import android.content.Context;
import android.view.View;

import app.route.RouteRequestListener;

import java.util.Calendar;

// Mode 0 opens a 24-hour time picker; any other mode requests a car route.
public final class TimeFieldClickAction implements View.OnClickListener {
    /**
     * In the non-zero mode the fields hold other types: owner is a RouteRequestListener, listener
     * a GeoPoint and calendar a profile name String.
     */
    public final int mode;
    public final Object owner;
    public final Object listener;
    public final Object calendar;

    public TimeFieldClickAction(Object owner, Object listener, Object calendar, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.listener = listener;
        this.calendar = calendar;
    }

    @Override
    public void onClick(View v) {
        switch (this.mode) {
            default: {
                String profileName = (String) this.calendar;
                RouteRequestListener routeListener = (RouteRequestListener) this.owner;
                geo.GeoPoint point = (geo.GeoPoint) this.listener;
                // The mode passed is always "car", whatever the profile name.
                routeListener.onRouteRequested(point, profileName, "car");
                return;
            }

            case 0: {

                int hour = ((Calendar) this.calendar).get(Calendar.HOUR_OF_DAY);
                int minute = ((Calendar) this.calendar).get(Calendar.MINUTE);
                // true selects the 24-hour view, matching the "HH:mm" pattern set in PickerFields.
                new TimePickerDialog((Context) this.owner, (TimeSetListener) this.listener, hour, minute, true).show();

            }

        }
    }
}
