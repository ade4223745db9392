package app.logging;

/**
 * Stands in for WorkManager's Logger (work-runtime 2.10.0) under a renamed name: {@code tag} is
 * tagWithPrefix and {@code get} the real logger.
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
}
