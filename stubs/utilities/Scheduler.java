package utilities;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Stands in for the Firestore SDK's AsyncQueue (not served), as the index backfill's rescheduling
 * step merged into app.route.ui.ActionRunnable uses it: a task run once after a delay.
 */
public final class Scheduler {
    /** The kinds of delayed task (the SDK's TimerId). */
    public enum TaskType { INDEX_BACKFILL }

    public final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();

    public void schedule(TaskType type, long delayMillis, Runnable task) {
        executor.schedule(task, delayMillis, TimeUnit.MILLISECONDS);
    }
}
