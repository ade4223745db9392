/*
 * A single counter object serves two callback roles: increment() treats it as an AtomicLong and
 * adds one, while onSuccess() treats it as a PendingWork and completes it. The no-argument
 * constructor starts a fresh AtomicLong at zero.
 */
package app.home.listeners;

import java.util.concurrent.atomic.AtomicLong;

import tasks.LogListener;
import util.Incrementer;
import work.PendingWork;

public final class CounterCallback implements Incrementer, LogListener {
    public final Object counter;

    public CounterCallback(Object counter) {
        this.counter = counter;
    }

    @Override public void increment() {
        ((AtomicLong) this.counter).getAndAdd(1L);
    }


    @Override public void onSuccess(Object obj) {
        ((PendingWork) this.counter).complete();
    }

    public CounterCallback() {
        this.counter = new AtomicLong();
    }
}
