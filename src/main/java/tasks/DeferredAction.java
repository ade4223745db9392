package tasks;

import app.route.ui.BottomSheetController;
import ui.transit.stop.StopBottomSheet;

/**
 * Posted once a sheet is made (and the stop sheet once bound): the sheet comes in front of the map
 * and the other sheet. Kind 1 is the nearby sheet, kind 2 the stop sheet.
 */
public final class DeferredAction implements Runnable {
    public final int kind;
    public final Object target;

    public DeferredAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                ((BottomSheetController) target).root.bringToFront();
                return;
            default:
                ((StopBottomSheet) target).rootView.bringToFront();
        }
    }
}
