package model;

import support.TimePoint;

/**
 * Stands in for the Firestore SDK's SnapshotVersion (not served): the time a document was last
 * written, NONE for a document with no committed write.
 */
public final class Version implements Comparable<Version> {
    public static final Version NONE = new Version(new TimePoint(0L, 0));

    public final TimePoint timestamp;

    public Version(TimePoint timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public int compareTo(Version other) {
        return timestamp.compareTo(other.timestamp);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Version && timestamp.equals(((Version) other).timestamp);
    }

    @Override
    public int hashCode() {
        return timestamp.hashCode();
    }

    @Override
    public String toString() {
        return "SnapshotVersion(" + timestamp + ")";
    }
}
