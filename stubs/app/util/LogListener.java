package app.util;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Play services' OnCompleteListener (play-services-tasks, served) under the name the tree uses:
 * onComplete is onStateChanged, and the finished task comes as a StateEvent.
 */
public interface LogListener extends OnCompleteListener {
    void onStateChanged(StateEvent stateEvent);

    @Override
    default void onComplete(Task task) {
        onStateChanged(new StateEvent(task));
    }
}
