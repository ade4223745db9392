/*
 * Serves three callbacks over one owner, each casting it to its own type. One stores a delivered
 * result on a t5.c_2 tracker and notifies its listener, one handles reselection, and one delegates
 * curve evaluation to p0.g_2.a.
 */
package app.nav;

public final class RouteCallbacks implements G4.m_2.a_2, p0.k, E5.a_2.a_3 {
    public final Object owner;

    public RouteCallbacks(Object owner) {
        this.owner = owner;
    }

    @Override
    public void b(E5.b_2 result) {
        t5.c_2 tracker = (t5.c_2)this.owner;
        synchronized (tracker) {
            // Under the tracker's lock, the result is stored, C is incremented and B is notified
            // before A.c() runs. The inner synchronized block re-enters the same lock.
            tracker.A = (o5.a_2)result.get();
            synchronized (tracker) {
                tracker.C++;
                u5.n_2 l = tracker.B;
                if (l != null) l.a(tracker.a1());
            }
            tracker.A.c();
        }
    }

    /** Tapping the tab already shown does nothing (without a listener the bar would select it again). */
    @Override
    public void onNavigationItemReselected(android.view.MenuItem item) {
    }

    @Override
    public double d(double input) {
        return p0.g_2.a((p0.t_2)this.owner, input);
    }
}
