package h4;

import com.google.android.gms.tasks.OnSuccessListener;

/** Play services' OnSuccessListener (play-services-tasks, served) under its R8 name: g is onSuccess. */
public interface f_2 extends OnSuccessListener<Object> {
    void g(Object result);

    @Override
    default void onSuccess(Object result) {
        g(result);
    }
}
