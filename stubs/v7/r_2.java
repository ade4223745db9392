package v7;

/**
 * Stands in for a boxed kotlin.time.TimeSource.Monotonic.ValueTimeMark under its R8 name; the real
 * box's constructor is private, so this is a plain box of the reading.
 */
public final class r_2 {
    public final long reading;

    public r_2(long reading) {
        this.reading = reading;
    }
}
