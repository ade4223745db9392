/*
 * Wraps a call to the fragment's drawInfoRow so it can be passed around as a two-argument
 * composable body. The captured title, subtitle and callback go through unchanged, with
 * h5.a_2.m(7) as the last argument.
 */
package app.navigation.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import prisavel.net.mapsv3_java.navigation.FerrostarNavigationFragment;

import kotlin.Unit;

public final class NavigationFragmentTwoTextSlot implements Function2 {
    public final FerrostarNavigationFragment fragment;
    public final String title;
    public final String subtitle;
    public final Function0 onAction;

    public NavigationFragmentTwoTextSlot(FerrostarNavigationFragment fragment, String str, String str2, Function0 onAction, int i) {
        this.fragment = fragment;
        this.title = str;
        this.subtitle = str2;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is only null-checked by the getClass call below; its value is not
        // passed on.
        T.o_2 composer = (T.o_2) obj;
        ((Integer) obj2).getClass();
        int i = FerrostarNavigationFragment.DEFAULT_FLAG;
        this.fragment.drawInfoRow(this.title, this.subtitle, this.onAction, composer, h5.a_2.m(7));
        return Unit.INSTANCE;
    }
}
