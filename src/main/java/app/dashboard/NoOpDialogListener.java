package app.dashboard;

import android.content.DialogInterface;

/**
 * Dialog button listener that does nothing; the dialog dismisses itself.
 */
public final class NoOpDialogListener implements DialogInterface.OnClickListener {
    /**
     * Both arguments are ignored, so every button behaves the same.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // intentional no-op
    }
}
