package h4;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

/**
 * Play services' Tasks (play-services-tasks, served) under its R8 name: c(callable, executor) is
 * call(executor, callable), its task under its implementation's R8 name x_2; a is await.
 */
public final class k {
    private k() {
    }

    public static <T> x_2 c(Callable<T> callable, Executor executor) {
        return new x_2(Tasks.call(executor, callable));
    }

    public static <T> T a(Task<T> task) throws ExecutionException, InterruptedException {
        return Tasks.await(task);
    }
}
