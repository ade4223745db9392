/*
 * Callback for a dialog's negative button, given the dialog and the button id.
 */
package app.nav;

import android.content.DialogInterface;

public interface NegativeButtonListener {
    void onClickNegativeButton(DialogInterface dialog, int which);
}
