/*
 * Callback for a dialog's positive button, given the dialog and the button id.
 */
package app.nav;

import android.content.DialogInterface;

public interface PositiveButtonListener {
    void onClickPositiveButton(DialogInterface dialog, int which);


}
