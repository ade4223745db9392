package app.values;

/** Stands in for an outside boxed int under a renamed name (origin unidentified). */
public final class IntValue {
    public final int value;

    public IntValue(int value) {
        this.value = value;
    }
}
