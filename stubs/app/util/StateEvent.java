package app.util;

import com.google.android.gms.tasks.Task;

/** The finished Play services Task a LogListener hears of (OnCompleteListener's argument). */
public final class StateEvent {
    public final Task<?> task;

    public StateEvent(Task<?> task) {
        this.task = task;
    }
}
