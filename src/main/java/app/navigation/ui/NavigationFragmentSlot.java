/*
 * Wraps a call to the fragment's drawRouteSummary so it can be passed around as a two-argument
 * composable body. The captured callback and modifier go through unchanged, with h5.a_2.m(1) as
 * the last argument.
 */
package app.navigation.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import prisavel.net.mapsv3_java.navigation.FerrostarNavigationFragment;

import kotlin.Unit;

public final class NavigationFragmentSlot implements Function2 {
    public final FerrostarNavigationFragment fragment;
    public final Function0 onAction;
    public final h0.g_2 modifier;

    public NavigationFragmentSlot(FerrostarNavigationFragment fragment, Function0 onAction, h0.g_2 modifier, int i) {
        this.fragment = fragment;
        this.onAction = onAction;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is only null-checked by the getClass call below; its value is not
        // passed on.
        T.o_2 composer = (T.o_2) obj;
        ((Integer) obj2).getClass();
        int i = FerrostarNavigationFragment.DEFAULT_FLAG;
        this.fragment.drawRouteSummary(this.onAction, this.modifier, composer, h5.a_2.m(1));
        return Unit.INSTANCE;
    }
}
