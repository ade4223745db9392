package serial;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * Stands in for a serial executor of a library (not served) whose dispatcher
 * app.dashboard.DashboardActionRunnable (its kind 2) calls back: scheduleNext hands the next
 * queued task to the executor. Nothing in the tree makes one.
 */
public final class SerialQueue {
    private SerialQueue() {
    }

    public static final class Dispatcher {
        private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
        private final Executor executor;

        public Dispatcher(Executor executor) {
            this.executor = executor;
        }

        public synchronized void scheduleNext() {
            Runnable next = tasks.poll();
            if (next != null) {
                executor.execute(next);
            }
        }
    }
}
