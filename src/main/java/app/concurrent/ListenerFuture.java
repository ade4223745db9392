package app.concurrent;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/**
 * A {@link Future} that accepts listeners together with the executor to run them on.
 */
public interface ListenerFuture<V> extends Future<V> {

  /**
   * The listener runs on the given executor, whichever thread completes the future.
   */
  void addListener(Runnable listener, Executor executor);
}
