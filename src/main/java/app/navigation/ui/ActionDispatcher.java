/*
 * Wraps one of two zero-argument actions in a single Function0, chosen by the kind passed to the
 * constructor. Kind 0 reports a Boolean read from a navigation fragment's navigator. Any other
 * kind runs a fixed sequence of calls on an M.y_2 node. The target object must match the kind,
 * because invoke casts it without checking.
 */
package app.navigation.ui;

import kotlin.jvm.functions.Function0;
import prisavel.net.mapsv3_java.navigation.FerrostarNavigationFragment;

public final class ActionDispatcher implements Function0 {
    public final int kind;
    public final Object target;

    public ActionDispatcher(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kind 0 answers false when the fragment has no navigator or the navigator has no
                // observer, so a null at either level yields false rather than an exception.
                FerrostarNavigationFragment ferrostarNavigationFragment = (FerrostarNavigationFragment) this.target;
                m6.n_2 navigator = ferrostarNavigationFragment.navigator;
                boolean z = false;
                if (navigator != null) {
                    m6.x_2 observer = navigator.i;
                    if (observer != null) {
                        z = observer.a();
                    }
                }
                return Boolean.valueOf(z);
            default:
                // Every kind other than 0 lands here, so the target must be an M.y_2 or the cast
                // throws ClassCastException. Its X field is cleared before the helper calls run,
                // and the result is always Boolean.TRUE.
                M.y_2 node = (M.y_2) this.target;
                node.X = null;
                H0.k.f(node).P();
                H0.k.f(node).O();
                H0.s_2.a(node);
                return Boolean.TRUE;
        }
    }
}
