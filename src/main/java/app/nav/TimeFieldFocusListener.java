/*
 * When the field gains focus it performs its own click, so the field's click listener runs on
 * focus without a second tap.
 */
package app.nav;

import android.view.View;
import android.widget.EditText;

public final class TimeFieldFocusListener implements View.OnFocusChangeListener {
    public final EditText editText;

    public TimeFieldFocusListener(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            editText.callOnClick();
        }
    }
}
