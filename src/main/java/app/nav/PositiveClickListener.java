/*
 * Adapts DialogInterface.OnClickListener by passing each click, dialog and button id unchanged, to
 * a PositiveButtonListener.
 */
package app.nav;

import android.content.DialogInterface;

public final class PositiveClickListener implements DialogInterface.OnClickListener {
    public final PositiveButtonListener listener;

    public PositiveClickListener(PositiveButtonListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        listener.onClickPositiveButton(dialog, which);
    }
}
