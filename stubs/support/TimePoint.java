/*
 * Seconds and nanoseconds since the epoch; unlike Firebase's Timestamp, which throws on
 * out-of-range values, this stub's constructor checks neither.
 */
package support;

/**
 * Stands in for Firebase's Timestamp (com.google.firebase.Timestamp, in firebase-common, not
 * served): a point in time as seconds and nanoseconds since the epoch.
 */
public final class TimePoint implements Comparable<TimePoint> {
    public final long seconds;

    public final int nanos;

    public TimePoint(long seconds, int nanos) {
        this.seconds = seconds;
        this.nanos = nanos;
    }

    public static TimePoint ofMillis(long millis) {
        return new TimePoint(Math.floorDiv(millis, 1000L), (int) Math.floorMod(millis, 1000L) * 1_000_000);
    }

    public long toMillis() {
        return seconds * 1000L + nanos / 1_000_000;
    }

    @Override
    public int compareTo(TimePoint other) {
        int bySeconds = Long.compare(seconds, other.seconds);
        return bySeconds != 0 ? bySeconds : Integer.compare(nanos, other.nanos);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TimePoint && compareTo((TimePoint) other) == 0;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(seconds) * 37 + nanos;
    }

    @Override
    public String toString() {
        return "Timestamp(seconds=" + seconds + ", nanoseconds=" + nanos + ")";
    }
}
