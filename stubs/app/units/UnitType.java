package app.units;

/** Stands in for Compose's TextUnitType (ui-unit 1.10.5) under a renamed name: the kinds a packed text unit holds. */
public enum UnitType {
    UNSPECIFIED,
    SP,
    EM
}
