package app.tracking;

import android.util.Log;

/**
 * Stands in for Firebase Analytics' per-level logger (play-services-measurement, not served): it writes
 * to the device log under the measurement tag.
 */
public class LevelLog {
    public final int priority;

    public LevelLog(int priority) {
        this.priority = priority;
    }

    public void log(String message) {
        Log.println(priority, "FA", message);
    }

    public void log(Object value, String message) {
        Log.println(priority, "FA", message + ": " + value);
    }

    public void logWithDetail(Object detail, String message) {
        log(detail, message);
    }
}
