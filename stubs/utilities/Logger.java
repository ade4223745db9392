package utilities;

import util.DebugLog;

/**
 * Stands in for the Firestore SDK's Logger (not served) under the name the index backfill's
 * rescheduling step merged into app.route.ui.ActionRunnable uses; hands on to util.DebugLog.
 */
public final class Logger {
    private Logger() {
    }

    public static void log(String tag, String format, Object[] args) {
        DebugLog.log(tag, format, args);
    }
}
