package c6;

import app.navigation.ui.NavigationInstructionsView;
import kotlin.jvm.functions.Function4;

/**
 * Stands in for the navigation SDK's default instruction banner part, under the name the app's
 * compiled code uses; it draws the banner as the app's own banner part does, with the SDK's
 * default distance formatter.
 */
public final class b_2 implements Function4 {
    public final g6.a_2 theme;

    public b_2(g6.a_2 theme) {
        this.theme = theme;
    }

    @Override
    public Object invoke(Object modifier, Object state, Object composer, Object changed) {
        return new NavigationInstructionsView(new A6.s_2(A6.q_2.SI, 1)).invoke(modifier, state, composer, changed);
    }
}
