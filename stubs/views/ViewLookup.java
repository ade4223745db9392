package views;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** Stands in for androidx.viewbinding.ViewBindings (inlined into the binding code). */
public final class ViewLookup {

    private ViewLookup() {
    }

    public static View findChildById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
