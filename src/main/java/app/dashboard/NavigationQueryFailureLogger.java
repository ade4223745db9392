/*
 * Logs a failed navigation-state query with its exception under the tag the location code also
 * uses, and holds two static helpers with no shared state.
 */
package app.dashboard;

import android.util.Log;

import tasks.FailureListener;

/**
 * Logs an Exception from a failed navigation-state query.
 * Also holds two small static helpers.
 */
public final class NavigationQueryFailureLogger implements FailureListener {
    public NavigationQueryFailureLogger() {}

    /**
     * Example: hash 1, value 0.0 and multiplier 31 give (0 + 1) * 31 = 31.
     */
    public static int combineHash(int hash, double value, int multiplier) {
        return (Double.hashCode(value) + hash) * multiplier;
    }

    /**
     * Returns the builder's whole contents, not only the two appended parts.
     */
    public static String appendAndBuild(StringBuilder builder, String s, char c) {
        builder.append(s);
        builder.append(c);
        return builder.toString();
    }

    @Override
    public void onFailure(Exception exception) {
        Log.e("location-updates-sample", "Failed to query navigation state", exception);
    }
}
