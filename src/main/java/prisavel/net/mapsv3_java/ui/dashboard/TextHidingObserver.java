/*
 * On each change it puts the new string in the TextView and then sets the view to GONE, so the
 * text is stored but never shown.
 */
package prisavel.net.mapsv3_java.ui.dashboard;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

public final class TextHidingObserver implements Observer {
    public final TextView textView;

    public TextHidingObserver(TextView textView) {
        this.textView = textView;
    }

    @Override
    public final void onChanged(Object value) {
        String text = (String) value;
        TextView textView = this.textView;
        textView.setText(text);
        textView.setVisibility(View.GONE);
    }
}
