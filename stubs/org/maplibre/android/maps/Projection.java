package org.maplibre.android.maps;

import android.graphics.PointF;

import org.maplibre.android.camera.CameraPosition;
import org.maplibre.android.geometry.LatLng;
import org.maplibre.android.geometry.LatLngBounds;
import org.maplibre.android.geometry.VisibleRegion;

/**
 * Stand-in for MapLibre's Projection (org.maplibre.gl:android-sdk 11.8.0), whose real class asks
 * the native renderer. This one projects with Web Mercator (512-pixel tiles, as MapLibre uses)
 * around the camera target at the centre of the map view, turned by the camera bearing; tilt and
 * padding are not taken into account. f(point) is R8's name for toScreenLocation(point).
 */
public final class Projection {
    private static final double TILE_SIZE = 512.0;
    private final Transform transform;
    private final MapView mapView;

    Projection(Transform transform, MapView mapView) {
        this.transform = transform;
        this.mapView = mapView;
    }

    public PointF toScreenLocation(LatLng location) {
        CameraPosition camera = transform.getCameraPosition();
        double size = worldSize(camera);
        double dx = (mercatorX(location.getLongitude()) - mercatorX(camera.target.getLongitude())) * size;
        double dy = (mercatorY(location.getLatitude()) - mercatorY(camera.target.getLatitude())) * size;
        double angle = Math.toRadians(-camera.bearing);
        double x = dx * Math.cos(angle) - dy * Math.sin(angle);
        double y = dx * Math.sin(angle) + dy * Math.cos(angle);
        return new PointF((float) (x + mapView.getWidth() / 2.0), (float) (y + mapView.getHeight() / 2.0));
    }

    public PointF f(LatLng location) {
        return toScreenLocation(location);
    }

    public LatLng fromScreenLocation(PointF point) {
        CameraPosition camera = transform.getCameraPosition();
        double size = worldSize(camera);
        double x = point.x - mapView.getWidth() / 2.0;
        double y = point.y - mapView.getHeight() / 2.0;
        double angle = Math.toRadians(camera.bearing);
        double dx = x * Math.cos(angle) - y * Math.sin(angle);
        double dy = x * Math.sin(angle) + y * Math.cos(angle);
        double mx = mercatorX(camera.target.getLongitude()) + dx / size;
        double my = mercatorY(camera.target.getLatitude()) + dy / size;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * my))));
        return new LatLng(lat, mx * 360.0 - 180.0);
    }

    public VisibleRegion getVisibleRegion() {
        float width = mapView.getWidth();
        float height = mapView.getHeight();
        LatLng farLeft = fromScreenLocation(new PointF(0, 0));
        LatLng farRight = fromScreenLocation(new PointF(width, 0));
        LatLng nearLeft = fromScreenLocation(new PointF(0, height));
        LatLng nearRight = fromScreenLocation(new PointF(width, height));
        LatLngBounds bounds = new LatLngBounds.Builder().include(farLeft).include(farRight).include(nearLeft).include(nearRight).build();
        return new VisibleRegion(farLeft, farRight, nearLeft, nearRight, bounds);
    }

    private double worldSize(CameraPosition camera) {
        return TILE_SIZE * Math.pow(2, camera.zoom) * mapView.getResources().getDisplayMetrics().density;
    }

    private static double mercatorX(double longitude) {
        return (longitude + 180.0) / 360.0;
    }

    private static double mercatorY(double latitude) {
        double phi = Math.toRadians(latitude);
        return (1 - Math.log(Math.tan(Math.PI / 4 + phi / 2)) / Math.PI) / 2;
    }
}
