package s6;

/** Stands in for the navigation SDK's speed unit, under the name the app's compiled code uses. */
public enum VelocityUnit {
    MetersPerSecond,
    MilesPerHour,
    KilometersPerHour,
    Knots
}
