package app.tracking;

/** Stands in for the scheduler Firebase Analytics' delayed runnables are made with (not served). */
public class DelayedTaskScheduler {
}
