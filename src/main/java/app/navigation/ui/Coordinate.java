/*
 * Immutable pair of latitude and longitude values stored as doubles.
 */
package app.navigation.ui;

public final class Coordinate {
    public final double latitude;
    public final double longitude;

    public Coordinate(double lat, double lon) {
        this.latitude = lat;
        this.longitude = lon;
    }
}
