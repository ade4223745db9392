/*
 * Wraps a call to the fragment's drawTitledRow as a two-argument composable body. It forwards the
 * captured text and modifier, with h5.a_2.m(49) as the last argument.
 */
package app.navigation.ui;

import kotlin.jvm.functions.Function2;
import prisavel.net.mapsv3_java.navigation.FerrostarNavigationFragment;

import kotlin.Unit;

public final class NavigationFragmentTextSlot implements Function2 {
    public final FerrostarNavigationFragment fragment;
    public final String text;
    public final h0.g_2 modifier;

    public NavigationFragmentTextSlot(FerrostarNavigationFragment fragment, String str, h0.g_2 modifier, int i) {
        this.fragment = fragment;
        this.text = str;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is only null-checked by the getClass call below; its value is not
        // passed on.
        T.o_2 composer = (T.o_2) obj;
        ((Integer) obj2).getClass();
        int i = FerrostarNavigationFragment.DEFAULT_FLAG;
        this.fragment.drawTitledRow(this.text, this.modifier, composer, h5.a_2.m(49));
        return Unit.INSTANCE;
    }
}
