package core;

/**
 * Stands in for androidx.core.view.ViewPropertyAnimatorCompat, the value type of ViewCompat's
 * animator map, which MainActivity reads into a local and never uses.
 */
public final class ViewState {

    private ViewState() {
    }
}
