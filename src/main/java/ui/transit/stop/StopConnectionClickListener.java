package ui.transit.stop;

import android.view.View;

import tasks.StopFocusTask;

/** A connection row: the connecting stop is focused and its own sheet opens. */
public final class StopConnectionClickListener implements View.OnClickListener {
    public final StopBottomSheet sheet;
    public final StopBottomSheet.StationBusConnection connection;

    public StopConnectionClickListener(StopBottomSheet sheet, StopBottomSheet.StationBusConnection connection) {
        this.sheet = sheet;
        this.connection = connection;
    }

    @Override
    public void onClick(View view) {
        new StopFocusTask(2, sheet.mapController.fragment, connection.stop).run();
    }
}
