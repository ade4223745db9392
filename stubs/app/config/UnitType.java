package app.config;

/**
 * Stands in for the unidentified outside type of {@code MapDefaults.defaultUnit}: one value,
 * {@code UNKNOWN}.
 */
public final class UnitType {
    public static final UnitType UNKNOWN = new UnitType();

    private UnitType() {
    }
}
