package tasks;

import com.google.android.gms.tasks.OnSuccessListener;

/** Play services' OnSuccessListener (play-services-tasks, served) under a name the tree uses. */
public interface SuccessListener extends OnSuccessListener<Object> {
}
