package locationrequest;

/** Stands in for Play services location's service features (internals) under a renamed name. */
public enum Flags {
    UPDATES,
    ONCE
}
