package h4;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

/**
 * Play services' task implementation (play-services-tasks, served; final there) under its R8 name,
 * handing on to the real task: e(executor, listener) is addOnSuccessListener, n(listener)
 * addOnFailureListener.
 */
public final class x_2 {
    public final Task task;

    public x_2(Task task) {
        this.task = task;
    }

    public x_2 e(Executor executor, OnSuccessListener listener) {
        task.addOnSuccessListener(executor, listener);
        return this;
    }

    public x_2 n(OnFailureListener listener) {
        task.addOnFailureListener(listener);
        return this;
    }
}
