/*
 * Posted with the departures fetched for one pick of a route, it fills the sheet's schedule header
 * and list. It compares its request index with the sheet's counter before touching any view. It
 * then shows either a single status line, or one bold heading per direction followed by one plain
 * row per departure.
 */
package ui.transit.stop;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import prisavel.net.mapsv3_java.R;
import prisavel.net.mapsv3_java.data.transit.DepartureUiModel;
import prisavel.net.mapsv3_java.data.transit.DirectionDeparturesUiModel;

/**
 * Shows the next departures of the picked route, per direction in time order; a reply for an
 * earlier pick is dropped.
 */
public final class ShowDeparturesRunnable implements Runnable {
    public final StopBottomSheet sheet;
    public final int index;
    public final StopBottomSheet.ScheduledDeparturesResult result;
    public final TextView header;
    public final LinearLayout layout;

    public ShowDeparturesRunnable(StopBottomSheet sheet, int index, StopBottomSheet.ScheduledDeparturesResult result,
            TextView header, LinearLayout layout) {
        this.sheet = sheet;
        this.index = index;
        this.result = result;
        this.header = header;
        this.layout = layout;
    }

    @Override
    public void run() {
        // index was captured when the fetch started, and any later pick advances requestCounter,
        // so a mismatch means these rows belong to a route that is no longer shown.
        if (index != sheet.requestCounter) {
            return;
        }
        Context context = sheet.context;
        // Both views are made visible and the old rows removed before the empty check, so a status
        // line never sits above rows left from an earlier route.
        header.setVisibility(View.VISIBLE);
        layout.setVisibility(View.VISIBLE);
        layout.removeAllViews();
        if (result.groups.isEmpty()) {
            // No groups with an error message shows the error text; no groups and no message shows
            // the no-departures text.
            header.setText(result.errorMessage != null
                    ? R.string.transit_departures_error : R.string.transit_no_departures);
            return;
        }
        header.setText(R.string.transit_next_departures);
        for (DirectionDeparturesUiModel group : result.groups) {
            TextView direction = new TextView(context);
            direction.setText(context.getString(R.string.transit_departures_towards, group.getHeadsign()));
            direction.setTextSize(13f);
            direction.setTypeface(direction.getTypeface(), Typeface.BOLD);
            direction.setPadding(0, sheet.dp(6), 0, sheet.dp(2));
            layout.addView(direction);
            for (DepartureUiModel departure : group.getDepartures()) {
                TextView row = new TextView(context);
                // Each row joins the departure's scheduled time and its relative label through one
                // format string.
                row.setText(context.getString(R.string.transit_departure_time,
                        departure.getScheduledTimeLabel(), departure.getRelativeLabel()));
                row.setTextSize(13f);
                layout.addView(row);
            }
        }
    }
}
