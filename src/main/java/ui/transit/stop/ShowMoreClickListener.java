/*
 * Toggles the visibility of the first count rows of a route's stop list and rewrites the hint from
 * the new state. expanded is a shared BooleanRef, so its value lasts from one tap to the next and
 * anyone else holding the same ref can read it.
 */
package ui.transit.stop;

import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

import kotlin.jvm.internal.Ref;

/** The hint over a route's earlier stops: each tap shows or hides them again. */
public final class ShowMoreClickListener implements View.OnClickListener {
    public final Ref.BooleanRef expanded;
    public final int count;
    public final ArrayList<View> rows;
    public final TextView hint;
    public final StopBottomSheet sheet;

    public ShowMoreClickListener(Ref.BooleanRef expanded, int count, ArrayList<View> rows, TextView hint,
            StopBottomSheet sheet) {
        this.expanded = expanded;
        this.count = count;
        this.rows = rows;
        this.hint = hint;
        this.sheet = sheet;
    }

    @Override
    public void onClick(View view) {
        // The flag flips before the loop so the rows and the hint both follow the new state; rows
        // beyond count are left as they are.
        expanded.element = !expanded.element;
        for (int index = 0; index < count; index++) {
            rows.get(index).setVisibility(expanded.element ? View.VISIBLE : View.GONE);
        }
        hint.setText(sheet.stopCountText(count, expanded.element));
    }
}
