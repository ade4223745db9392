package X8;

/**
 * Stands in for the map composable library's bounding box (spatial-k BoundingBox), under the name the
 * tree's camera pieces use: west, south, east, north in degrees.
 */
public final class a_2 {
    public final double west;
    public final double south;
    public final double east;
    public final double north;

    public a_2(double west, double south, double east, double north) {
        this.west = west;
        this.south = south;
        this.east = east;
        this.north = north;
    }
}
