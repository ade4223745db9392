/*
 * Wraps a call to the fragment's drawMuteToggle so it can be passed around as a two-argument
 * composable body. The captured flag and callback go through unchanged, with h5.a_2.m(1) as the
 * last argument.
 */
package app.navigation.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import prisavel.net.mapsv3_java.navigation.FerrostarNavigationFragment;

import kotlin.Unit;

public final class NavigationFragmentFlagSlot implements Function2 {
    public final FerrostarNavigationFragment fragment;
    public final boolean flag;
    public final Function0 onAction;

    public NavigationFragmentFlagSlot(FerrostarNavigationFragment fragment, boolean z, Function0 onAction, int i) {
        this.fragment = fragment;
        this.flag = z;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is only null-checked by the getClass call below; its value is not
        // passed on.
        T.o_2 composer = (T.o_2) obj;
        ((Integer) obj2).getClass();
        int i = FerrostarNavigationFragment.DEFAULT_FLAG;
        this.fragment.drawMuteToggle(this.flag, this.onAction, composer, h5.a_2.m(1));
        return Unit.INSTANCE;
    }
}
