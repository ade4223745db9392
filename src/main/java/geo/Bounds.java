/*
 * Holds a latitude/longitude box as four final degree values. The getters give them under min/max
 * names: south is the minimum latitude and west the minimum longitude.
 */
package geo;

/** A latitude/longitude box in degrees, given as south, west, north, east. */
public final class Bounds {
    public final double south;
    public final double west;
    public final double north;
    public final double east;

    public Bounds(double south, double west, double north, double east) {
        this.south = south;
        this.west = west;
        this.north = north;
        this.east = east;
    }

    public double getMinLat() {
        return south;
    }

    public double getMaxLat() {
        return north;
    }

    public double getMinLon() {
        return west;
    }

    public double getMaxLon() {
        return east;
    }
}
