package app.threads;

import java.util.concurrent.ThreadFactory;

/** Stands in for the outside thread factory of {@code MiscUtils.create} under a renamed name: plain threads. */
public final class WorkerThreadFactory implements ThreadFactory {
    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable);
    }
}
