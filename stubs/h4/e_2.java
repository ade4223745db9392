package h4;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Play services tasks' OnFailureListener (play-services-tasks 18.2.0) under its R8 name, whose
 * onFailure is i; hands on to the real interface, so a Task calls i.
 */
public interface e_2 extends OnFailureListener {
    void i(Exception e);

    @Override
    default void onFailure(Exception e) {
        i(e);
    }
}
