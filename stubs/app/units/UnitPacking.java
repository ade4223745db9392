package app.units;

/** Stands in for Compose's TextUnit packing table (ui-unit 1.10.5) under a renamed name: the unit kinds by type bits. */
public final class UnitPacking {
    public static final UnitType[] TYPES = UnitType.values();

    private UnitPacking() {
    }
}
