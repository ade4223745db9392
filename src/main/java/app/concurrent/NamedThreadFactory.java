package app.concurrent;

import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

/**
 * {@link ThreadFactory} that names and flags the threads made by a delegate factory.
 *
 * <p>The name pattern is formatted with the next value of the counter.
 */
public final class NamedThreadFactory implements ThreadFactory {

  public final ThreadFactory delegate;

  public final String namePattern;

  public final AtomicLong counter;

  public final Boolean daemon;

  public NamedThreadFactory(ThreadFactory delegate, String namePattern, AtomicLong counter, Boolean daemon) {
    this.delegate = delegate;
    this.namePattern = namePattern;
    this.counter = counter;
    this.daemon = daemon;
  }

  @Override
  public final Thread newThread(Runnable runnable) {
    // The delegate builds the thread. This factory only renames it and sets its daemon flag.
    Thread thread = delegate.newThread(runnable);
    if (namePattern != null) {
      // With a null pattern the delegate's name stays. With a pattern, counter must be non-null.
      // Example: "worker-%d" with counter 3 gives "worker-3", and the counter moves to 4.
      thread.setName(String.format(Locale.ROOT, namePattern, Objects.requireNonNull(counter).getAndIncrement()));
    }
    // With a null daemon the delegate's flag stays.
    if (daemon != null) {
      thread.setDaemon(daemon);
    }
    return thread;
  }
}
