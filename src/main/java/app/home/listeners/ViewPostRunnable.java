/*
 * Packages the items list and label into a StopBottomSheet.ScheduledDeparturesResult. It then
 * posts a ShowDeparturesRunnable to the sheet's root view, so the display happens on the UI thread
 * after the work already queued there. The target index, text view and layout all come from the
 * DeparturesCallback holder.
 */
package app.home.listeners;

import java.util.List;

import ui.transit.stop.DeparturesCallback;
import ui.transit.stop.ShowDeparturesRunnable;
import ui.transit.stop.StopBottomSheet;

public final class ViewPostRunnable implements Runnable {
    public final DeparturesCallback holder;
    public final List items;
    public final String label;

    public ViewPostRunnable(DeparturesCallback holder, List items, String label) {
        this.holder = holder;
        this.items = items;
        this.label = label;
    }

    @Override public void run() {
        StopBottomSheet.ScheduledDeparturesResult result =
                new StopBottomSheet.ScheduledDeparturesResult(this.items, this.label);
        DeparturesCallback holder = this.holder;
        StopBottomSheet sheet = holder.sheet;
        sheet.rootView.post(
                new ShowDeparturesRunnable(
                        sheet,
                        holder.index,
                        result,
                        holder.textView,
                        holder.layout));
    }
}
