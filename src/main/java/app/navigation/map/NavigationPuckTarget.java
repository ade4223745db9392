/*
 * Immutable value holding a puck position as longitude and latitude plus a bearing in degrees,
 * with value equality so that Compose's changed check treats equal targets as unchanged.
 */
package app.navigation.map;

public final class NavigationPuckTarget {
    public final double longitude;
    public final double latitude;
    public final double bearingDegrees;

    public NavigationPuckTarget(double longitude, double latitude, double bearingDegrees) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.bearingDegrees = bearingDegrees;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NavigationPuckTarget)) {
            return false;
        }
        NavigationPuckTarget navigationPuckTarget = (NavigationPuckTarget) other;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which keeps
        // equals consistent with Double.hashCode in hashCode.
        return Double.compare(this.longitude, navigationPuckTarget.longitude) == 0 && Double.compare(this.latitude, navigationPuckTarget.latitude) == 0 && Double.compare(this.bearingDegrees, navigationPuckTarget.bearingDegrees) == 0;
    }

    @Override
    public final int hashCode() {
        // The usual 31-multiplier combination over the same three fields that equals compares.
        return (((Double.hashCode(this.longitude) * 31) + Double.hashCode(this.latitude)) * 31) + Double.hashCode(this.bearingDegrees);
    }

    @Override
    public final String toString() {
        return "NavigationPuckTarget(longitude=" + this.longitude + ", latitude=" + this.latitude + ", bearingDegrees=" + this.bearingDegrees + ")";
    }
}
