/*
 * Adapts DialogInterface.OnClickListener by passing each click, dialog and button id unchanged, to
 * a NegativeButtonListener.
 */
package app.nav;

import android.content.DialogInterface;

public final class NegativeClickListener implements DialogInterface.OnClickListener {
    public final NegativeButtonListener listener;

    public NegativeClickListener(NegativeButtonListener listener) {
        this.listener = listener;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        listener.onClickNegativeButton(dialog, which);

    }
}
