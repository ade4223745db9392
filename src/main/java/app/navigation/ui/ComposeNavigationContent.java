/*
 * Adapts the fragment's remaining-distance drawing to a two-argument Compose content lambda. Each
 * invocation casts the first argument to the composer and draws using the distance value fixed at
 * construction.
 */
package app.navigation.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import prisavel.net.mapsv3_java.navigation.FerrostarNavigationFragment;

public final class ComposeNavigationContent implements Function2 {
    public final FerrostarNavigationFragment fragment;
    public final int maxDistance;

    public ComposeNavigationContent(FerrostarNavigationFragment ferrostarNavigationFragment, int maxDistance, int flags) {
        this.fragment = ferrostarNavigationFragment;
        this.maxDistance = maxDistance;
    }

    @Override
    public final Object invoke(Object obj, Object param2) {
        T.o_2 composer;
        int defaultFlag;
        composer = (T.o_2) obj;
        ((Integer) param2).intValue();
        defaultFlag = FerrostarNavigationFragment.DEFAULT_FLAG;
        // The stored maxDistance and the composer handed in by the caller go straight through,
        // with h5.a_2.m(1) as the third argument. Nothing is cached, so each recomposition draws
        // again.
        this.fragment.drawRemainingDistance(this.maxDistance, composer, h5.a_2.m(1));
        return Unit.INSTANCE;
    }
}
