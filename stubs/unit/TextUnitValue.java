package unit;

/** Stands in for Compose's TextUnitType (ui-unit 1.10.5) boxed, under a renamed name: type is its packed kind. */
public final class TextUnitValue {
    public final long type;

    public TextUnitValue(long type) {
        this.type = type;
    }
}
