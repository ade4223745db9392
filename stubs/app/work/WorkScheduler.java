package app.work;

import androidx.work.impl.Scheduler;

/** Stands in for WorkManager's Scheduler (work-runtime 2.10.0) under a renamed name; it is the real interface. */
public interface WorkScheduler extends Scheduler {
}
