package org.maplibre.android.maps;

import org.maplibre.android.camera.CameraPosition;
import org.maplibre.android.geometry.LatLng;
import org.maplibre.android.geometry.LatLngBounds;

/**
 * Stand-in for MapLibre's Transform (org.maplibre.gl:android-sdk 11.8.0), the camera state the
 * real class keeps in the native renderer. This one keeps the camera position, the zoom range and
 * the bounds for the camera target, and constrains every new position to them. The tree reaches
 * it as l_2.d and calls two members by their R8 names: b() is getCameraPosition(), l(zoom) is
 * setMinZoom(zoom).
 */
public final class Transform {
    private CameraPosition position = new CameraPosition.Builder().target(new LatLng(0.0, 0.0)).zoom(0.0).bearing(0.0).tilt(0.0).build();
    private double minZoom = 0.0;
    private double maxZoom = 25.5;
    private LatLngBounds bounds;

    public CameraPosition getCameraPosition() {
        return position;
    }

    public CameraPosition b() {
        return getCameraPosition();
    }

    public void setMinZoom(double zoom) {
        minZoom = zoom;
        position = constrain(position);
    }

    public void l(double zoom) {
        setMinZoom(zoom);
    }

    public double getMinZoom() {
        return minZoom;
    }

    public void setMaxZoom(double zoom) {
        maxZoom = zoom;
        position = constrain(position);
    }

    public double getMaxZoom() {
        return maxZoom;
    }

    public void setBounds(LatLngBounds bounds) {
        this.bounds = bounds;
        position = constrain(position);
    }

    /** Sets the camera, after constraining it to the zoom range and the target bounds. */
    void setCameraPosition(CameraPosition next) {
        position = constrain(next);
    }

    private CameraPosition constrain(CameraPosition next) {
        LatLng target = next.target == null ? position.target : next.target;
        if (bounds != null) {
            double lat = Math.max(bounds.getLatSouth(), Math.min(bounds.getLatNorth(), target.getLatitude()));
            double lon = Math.max(bounds.getLonWest(), Math.min(bounds.getLonEast(), target.getLongitude()));
            target = new LatLng(lat, lon);
        }
        // A negative zoom, bearing or tilt (as CameraUpdateFactory leaves unset values) keeps the
        // current one.
        double zoom = Math.max(minZoom, Math.min(maxZoom, next.zoom < 0 ? position.zoom : next.zoom));
        double bearing = next.bearing < 0 ? position.bearing : next.bearing;
        double tilt = next.tilt < 0 ? position.tilt : next.tilt;
        return new CameraPosition.Builder(next).target(target).zoom(zoom).bearing(bearing).tilt(tilt).build();
    }
}
