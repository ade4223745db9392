package util;

import android.util.Log;

/** Stands in for the Firestore SDK's Logger (not served): a debug line, formatted. */
public final class DebugLog {
    private DebugLog() {
    }

    public static void log(String tag, String format, Object[] args) {
        Log.d(tag, String.format(format, args));
    }
}
