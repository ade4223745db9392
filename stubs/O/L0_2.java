package O;

import android.content.Context;

import androidx.activity.ComponentDialog;

/** Stands in for a Compose dialog window under its R8 name (not identified) that a merged lambda dismisses: a plain dialog. */
public class L0_2 extends ComponentDialog {
    public L0_2(Context context) {
        super(context);
    }
}
