package app.logging;

/**
 * Stands in for WorkManager's Logger (work-runtime 2.10.0) under a renamed name: {@code tag} is
 * tagWithPrefix and {@code get} the real logger. The same name stands for the Mobile Ads SDK's client
 * logger in {@code app.transport.RoutingTask}: {@code error} hands on to its stand-in {@code t3.k}.
 */
public final class Logger {
    private Logger() {
    }

    public static String tag(String tag) {
        return androidx.work.Logger.tagWithPrefix(tag);
    }

    public static androidx.work.Logger get() {
        return androidx.work.Logger.get();
    }

    public static void error(String message, Throwable error) {
        t3.k.d(message, error);
    }
}
