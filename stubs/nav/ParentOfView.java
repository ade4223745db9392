package nav;

import android.view.View;
import android.view.ViewParent;

import kotlin.jvm.functions.Function1;

/** Stands in for Navigation.findViewNavController's first lambda: a view's parent view, or null. */
public final class ParentOfView implements Function1<View, View> {

    public static final ParentOfView INSTANCE = new ParentOfView();

    private ParentOfView() {
    }

    @Override
    public View invoke(View view) {
        ViewParent parent = view.getParent();
        return parent instanceof View ? (View) parent : null;
    }
}
