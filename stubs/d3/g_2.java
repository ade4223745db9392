package d3;

import android.util.Log;

/**
 * Stands in for the Kermit logger (used by the map composable library), under its R8 name:
 * {@code i()} its tag, {@code y} its configuration, {@code h(severity, tag, message, error)} writes a
 * message to the device log.
 */
public final class g_2 {
    public final Object y;
    private final String tag;

    public g_2(String tag, h_2 minSeverity) {
        this.tag = tag;
        this.y = new d_2(minSeverity);
    }

    public String i() {
        return tag;
    }

    public void h(h_2 severity, String tag, String message, Throwable error) {
        int priority = severity == h_2.Verbose ? Log.VERBOSE : severity == h_2.Debug ? Log.DEBUG
                : severity == h_2.Info ? Log.INFO : severity == h_2.Warn ? Log.WARN : Log.ERROR;
        Log.println(priority, tag, error == null ? message : message + "\n" + Log.getStackTraceString(error));
    }
}
