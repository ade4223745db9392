/*
 * Halves an unsigned value held in Compose state and writes the result both back into that state
 * and into the fragment's location provider. The result is floored at 1, so repeated taps keep the
 * value at 1 or above.
 */
package app.navigation.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import prisavel.net.mapsv3_java.navigation.FerrostarNavigationFragment;

public final class HalveStateAction implements Function0 {
    public final MutableState state;
    public final FerrostarNavigationFragment fragment;

    public HalveStateAction(MutableState mutableStateHolder, FerrostarNavigationFragment ferrostarNavigationFragment) {
        this.state = mutableStateHolder;
        this.fragment = ferrostarNavigationFragment;
    }

    @Override
    public final Object invoke() {
        MutableState mutableStateHolder = this.state;
        // The y field is widened with a 0xffffffff mask, so it is read as unsigned. For example, y
        // = -2 becomes 4294967294 and halves to 2147483647, while y = 7 halves to 3.
        long unsignedInt = ((X6.w_2) mutableStateHolder.getValue()).y & 0xffffffffL;
        long unsignedInt2 = 2 & 0xffffffffL;
        int halved = (int) (unsignedInt / unsignedInt2);
        // unsigned comparison: the value never drops below 1
        if (Integer.compare(Integer.MIN_VALUE ^ halved, Integer.MIN_VALUE | 1) < 0) {
            halved = 1;
        }
        // A new X6.w_2 instance is stored rather than mutating the old one, so Compose observes a
        // changed value and recomposes.
        mutableStateHolder.setValue(new X6.w_2(halved));
        r6.f_2 locationProvider = this.fragment.locationProvider;
        // The provider update is skipped when the fragment has no location provider yet, while the
        // UI state still changes.
        if (locationProvider != null) {
            locationProvider.y = halved;
        }
        return Unit.INSTANCE;
    }
}
