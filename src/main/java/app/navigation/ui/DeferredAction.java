package app.navigation.ui;

import app.home.listeners.MapSourceClearRunnable;

import prisavel.net.mapsv3_java.navigation.FerrostarNavigationFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Holds several deferred actions in one class, chosen by kind. The payload's type must match its
 * kind or invoke() throws ClassCastException.
 */
public final class DeferredAction implements Function0 {
    public final int kind;
    public final Object payload;

    public DeferredAction(int i, Object obj) {
        this.kind = i;
        this.payload = obj;
    }

    @Override
    public final Object invoke() {
        Object obj = this.payload;
        switch (this.kind) {
            case 0:
                int i = FerrostarNavigationFragment.DEFAULT_FLAG;
                ((Function0) obj).invoke();
                return Unit.INSTANCE;
            case 1:
                return new N8.i_2((N8.b_2) obj);
            case 2:
                ((T.f1_2) obj).H();
                return Unit.INSTANCE;
            // Any kind other than 0, 1 or 2 ends up here, so the payload must then be a d.q_2.
            default:
                return new d.v_2(new MapSourceClearRunnable(1, (d.q_2) obj));
        }
    }
}
