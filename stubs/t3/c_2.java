package t3;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Stands in for the Mobile Ads SDK's executors under their R8 name (the SDK is not served): b runs
 * work off the main thread.
 */
public final class c_2 {
    public static final Executor b = Executors.newCachedThreadPool();

    private c_2() {
    }
}
