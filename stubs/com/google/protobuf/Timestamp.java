package com.google.protobuf;

/**
 * Stands in for protobuf's Timestamp message (seconds and nanos since the epoch), with its setters
 * under the R8 names the first commit's ServerTimestampOperation calls: A = setSeconds, B = setNanos
 * (private in the real class).
 */
public final class Timestamp extends GeneratedMessageLite<Timestamp, Timestamp.Builder> {
    private long seconds;

    private int nanos;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static void A(Timestamp timestamp, long seconds) {
        timestamp.seconds = seconds;
    }

    public static void B(Timestamp timestamp, int nanos) {
        timestamp.nanos = nanos;
    }

    public long getSeconds() {
        return seconds;
    }

    public int getNanos() {
        return nanos;
    }

    @Override
    protected Timestamp copyMessage() {
        Timestamp copy = new Timestamp();
        copy.seconds = seconds;
        copy.nanos = nanos;
        return copy;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Timestamp && ((Timestamp) other).seconds == seconds
                && ((Timestamp) other).nanos == nanos;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(seconds) * 31 + nanos;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<Timestamp, Builder> {
        private Builder() {
            super(new Timestamp());
        }
    }
}
