/*
 * Runs one of four deferred actions, selected by kind, when posted to a handler or executor. Kind
 * 0 is the delivery step of NavigationUpdateScheduler. It takes the pending state under the
 * scheduler's lock and, only while navigation is active, records when and what was delivered. The
 * service call happens after the lock is released. The other kinds call into their target objects,
 * and the target type must match the kind.
 */
package app.navigation.ui;

import android.os.SystemClock;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchRunnable(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void run() {
        m6.s_2 state;
        switch (this.kind) {
            case 0:
                NavigationUpdateScheduler scheduler = (NavigationUpdateScheduler) this.target;
                // The same lock guards NavigationUpdateScheduler.c, so a state arriving while this
                // runs either becomes pending before the snapshot or schedules a fresh run
                // afterwards. Resetting scheduledTime to 0 lets the next call to c post again.
                synchronized (scheduler.lock) {
                    scheduler.scheduledTime = 0L;
                    // After the scheduler's b() has cleared active, a run already queued drops any
                    // leftover state instead of delivering it.
                    if (!scheduler.active) {
                        scheduler.pendingState = null;
                        state = null;
                    } else {
                        state = scheduler.pendingState;
                        // lastUpdateTime and lastContentKey are set at delivery, not at arrival,
                        // so c measures its 1000 ms or 5000 ms gap from the last delivery.
                        if (state != null) {
                            scheduler.pendingState = null;
                            scheduler.lastUpdateTime = SystemClock.uptimeMillis();
                            scheduler.lastContentKey = NavigationUpdateScheduler.contentKeyOf(state);
                        }
                    }
                }
                // The service call sits outside the synchronized block, so a slow update does not
                // block threads feeding new states into c.
                if (state != null) {
                    scheduler.service.c(state);
                    return;
                }
                return;
            case 1:
                ((com.google.android.material.timepicker.e_2) this.target).h();
                return;
            case 2:
                d.m_2.c_2 holder = (d.m_2.c_2) this.target;
                Runnable runnable = holder.z;
                // The holder's runnable fires at most once, because it is cleared after running. A
                // second run of this dispatcher finds null and does nothing.
                if (runnable != null) {
                    runnable.run();
                    holder.z = null;
                    return;
                }
                return;
            default:
                ((P0.c_2) this.target).a();
                return;
        }
    }
}
