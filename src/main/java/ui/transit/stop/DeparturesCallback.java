package ui.transit.stop;

import android.widget.LinearLayout;
import android.widget.TextView;

/** Where a departures reply goes: the sheet, the route request it answers, and its views. */
public final class DeparturesCallback {
    public final StopBottomSheet sheet;
    public final int index;
    public final TextView textView;
    public final LinearLayout layout;

    public DeparturesCallback(StopBottomSheet sheet, int index, TextView textView, LinearLayout layout) {
        this.sheet = sheet;
        this.index = index;
        this.textView = textView;
        this.layout = layout;
    }
}
