package s6;

/**
 * Stands in for the navigation SDK's speed measurement, under the name the app's compiled code
 * uses: {@code a} the value, {@code b} its unit; {@code inKilometersPerHour} converts it.
 */
public final class Velocity {
    public final double a;
    public final VelocityUnit b;

    public Velocity(double value, VelocityUnit unit) {
        this.a = value;
        this.b = unit;
    }

    public double inKilometersPerHour() {
        switch (b) {
            case MetersPerSecond:
                return a * 3.6;
            case MilesPerHour:
                return a * 1.609344;
            case Knots:
                return a * 1.852;
            default:
                return a;
        }
    }
}
