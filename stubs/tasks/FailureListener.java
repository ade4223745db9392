package tasks;

import com.google.android.gms.tasks.OnFailureListener;

/** Play services' OnFailureListener (play-services-tasks, served) under a name the tree uses. */
public interface FailureListener extends OnFailureListener {
}
