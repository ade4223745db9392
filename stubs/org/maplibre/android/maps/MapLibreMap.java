package org.maplibre.android.maps;

import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.maplibre.android.camera.CameraPosition;
import org.maplibre.android.camera.CameraUpdate;
import org.maplibre.android.geometry.LatLng;
import org.maplibre.android.geometry.LatLngBounds;
import org.maplibre.android.style.layers.Layer;
import org.maplibre.android.style.layers.PropertyValue;
import org.maplibre.android.style.sources.GeoJsonSource;
import org.maplibre.android.style.sources.Source;
import org.maplibre.geojson.Feature;
import org.maplibre.geojson.Point;

/**
 * Stand-in for MapLibre's MapLibreMap (org.maplibre.gl:android-sdk 11.8.0), whose real class
 * drives the native renderer, which can't load on a desktop JVM. It keeps the camera (constrained
 * to the zoom range and target bounds the app sets), loads styles (see Style) and calls the app's
 * listeners: camera move-started, move and idle on every camera change, style loaded once a style
 * is read, map click and long-click from the test hooks below. queryRenderedFeatures answers from
 * the point features of the GeoJSON sources of the queried layers (filters are not applied). The
 * map views hand out the subclass l_2, which carries the R8 names the tree calls.
 *
 * Test hooks (for the start driver and tests; a user's touch on the real map does the same):
 * - simulateClick(LatLng) and simulateLongClick(LatLng) call the map click / long-click listeners
 *   in the order they were added, until one returns true;
 * - simulateGestureMove(CameraPosition) moves the camera as a user's drag does: move-started with
 *   REASON_API_GESTURE, move, then idle.
 * Style loads and map-ready callbacks are posted to the main looper, as the real map delivers
 * them later: run the looper (e.g. Robolectric's shadowOf(getMainLooper()).idle()) to get them.
 */
public class MapLibreMap {
    private final MapView mapView;
    final Transform transform = new Transform();
    final c_2 cameraChangeDispatcher = new c_2();
    private final UiSettings uiSettings = new UiSettings();
    private final Projection projection;
    private final List<OnMapClickListener> mapClickListeners = new CopyOnWriteArrayList<>();
    private final List<OnMapLongClickListener> mapLongClickListeners = new CopyOnWriteArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Style style;
    private int styleRequest;

    MapLibreMap(MapView mapView) {
        this.mapView = mapView;
        this.projection = new Projection(transform, mapView);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Projection getProjection() {
        return projection;
    }

    public final CameraPosition getCameraPosition() {
        return transform.getCameraPosition();
    }

    public final void moveCamera(CameraUpdate update) {
        changeCamera(update.getCameraPosition(this), OnCameraMoveStartedListener.REASON_API_ANIMATION);
    }

    public final void easeCamera(CameraUpdate update) {
        animateCamera(update, 300, null);
    }

    public final void easeCamera(CameraUpdate update, int durationMs) {
        animateCamera(update, durationMs, null);
    }

    public final void animateCamera(CameraUpdate update) {
        animateCamera(update, 300, null);
    }

    public final void animateCamera(CameraUpdate update, int durationMs) {
        animateCamera(update, durationMs, null);
    }

    /** The camera is at the end position at once; the callback hears the animation finish. */
    public final void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        changeCamera(update.getCameraPosition(this), OnCameraMoveStartedListener.REASON_API_ANIMATION);
        if (callback != null) {
            callback.onFinish();
        }
    }

    private void changeCamera(CameraPosition position, int reason) {
        cameraChangeDispatcher.onCameraMoveStarted(reason);
        transform.setCameraPosition(position);
        cameraChangeDispatcher.onCameraMove();
        cameraChangeDispatcher.onCameraIdle();
    }

    public void setMinZoomPreference(double minZoom) {
        transform.setMinZoom(minZoom);
    }

    public void setMaxZoomPreference(double maxZoom) {
        transform.setMaxZoom(maxZoom);
    }

    /**
     * The north-up camera that shows bounds inside the map view less padding (left, top, right,
     * bottom, in pixels), with 512-pixel Web Mercator tiles as Projection uses.
     */
    public CameraPosition getCameraForLatLngBounds(LatLngBounds bounds, int[] padding) {
        double tile = 512.0 * mapView.getResources().getDisplayMetrics().density;
        double width = Math.max(1, mapView.getWidth() - padding[0] - padding[2]);
        double height = Math.max(1, mapView.getHeight() - padding[1] - padding[3]);
        double west = (bounds.getLonWest() + 180.0) / 360.0;
        double east = (bounds.getLonEast() + 180.0) / 360.0;
        double north = mercatorY(bounds.getLatNorth());
        double south = mercatorY(bounds.getLatSouth());
        double zoom = Math.log(Math.min(width / Math.max(1e-12, east - west), height / Math.max(1e-12, south - north)) / tile) / Math.log(2);
        double centreY = (north + south) / 2;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * centreY))));
        double longitude = (west + east) / 2 * 360.0 - 180.0;
        return new CameraPosition.Builder().target(new LatLng(latitude, longitude)).zoom(zoom).bearing(0).tilt(0).build();
    }

    private static double mercatorY(double latitude) {
        double phi = Math.toRadians(latitude);
        return (1 - Math.log(Math.tan(Math.PI / 4 + phi / 2)) / Math.PI) / 2;
    }

    public double getMinZoomLevel() {
        return transform.getMinZoom();
    }

    public double getMaxZoomLevel() {
        return transform.getMaxZoom();
    }

    public void setLatLngBoundsForCameraTarget(LatLngBounds bounds) {
        transform.setBounds(bounds);
    }

    public void setStyle(String uri) {
        setStyle(new Style.Builder().fromUri(uri), null);
    }

    public void setStyle(String uri, Style.OnStyleLoaded callback) {
        setStyle(new Style.Builder().fromUri(uri), callback);
    }

    public void setStyle(Style.Builder builder) {
        setStyle(builder, null);
    }

    /** Reads the style on the next main-looper turn; a later setStyle replaces one not yet read. */
    public void setStyle(Style.Builder builder, Style.OnStyleLoaded callback) {
        final int request = ++styleRequest;
        style = null;
        handler.post(() -> {
            if (request != styleRequest) {
                return;
            }
            try {
                Style loaded = Style.load(mapView.getContext(), builder);
                style = loaded;
                loaded.onDidFinishLoadingStyle();
                if (callback != null) {
                    callback.onStyleLoaded(loaded);
                }
            } catch (Exception e) {
                Log.e("MapLibreMap", "Failed to load style " + builder.getUri(), e);
            }
        });
    }

    /** The loaded style, or null while none is loaded. */
    public Style getStyle() {
        return style;
    }

    public void addOnMapClickListener(OnMapClickListener listener) {
        mapClickListeners.add(listener);
    }

    public void removeOnMapClickListener(OnMapClickListener listener) {
        mapClickListeners.remove(listener);
    }

    public void addOnMapLongClickListener(OnMapLongClickListener listener) {
        mapLongClickListeners.add(listener);
    }

    public void removeOnMapLongClickListener(OnMapLongClickListener listener) {
        mapLongClickListeners.remove(listener);
    }

    public void addOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) {
        cameraChangeDispatcher.d.add(listener);
    }

    public void removeOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) {
        cameraChangeDispatcher.d.remove(listener);
    }

    public void addOnCameraMoveListener(OnCameraMoveListener listener) {
        cameraChangeDispatcher.f.add(listener);
    }

    public void removeOnCameraMoveListener(OnCameraMoveListener listener) {
        cameraChangeDispatcher.f.remove(listener);
    }

    public void addOnCameraIdleListener(OnCameraIdleListener listener) {
        cameraChangeDispatcher.g.add(listener);
    }

    public void removeOnCameraIdleListener(OnCameraIdleListener listener) {
        cameraChangeDispatcher.g.remove(listener);
    }

    public List<Feature> queryRenderedFeatures(PointF point, String... layerIds) {
        return queryRenderedFeatures(new RectF(point.x - 1, point.y - 1, point.x + 1, point.y + 1), layerIds);
    }

    /** Point features of the queried layers (all layers if none named) on screen in box, top first. */
    public List<Feature> queryRenderedFeatures(RectF box, String... layerIds) {
        List<Feature> found = new ArrayList<>();
        if (style == null) {
            return found;
        }
        List<Layer> layers = style.getLayers();
        for (int i = layers.size() - 1; i >= 0; i--) {
            Layer layer = layers.get(i);
            if (layerIds.length > 0 && !Arrays.asList(layerIds).contains(layer.getId())) {
                continue;
            }
            PropertyValue<?> visibility = layer.getProperty("visibility");
            Source source = layer.getSourceId() == null ? null : style.getSource(layer.getSourceId());
            if (!(source instanceof GeoJsonSource) || (visibility != null && "none".equals(visibility.value))) {
                continue;
            }
            for (Feature feature : ((GeoJsonSource) source).querySourceFeatures(null)) {
                if (feature.geometry() instanceof Point) {
                    Point point = (Point) feature.geometry();
                    PointF screen = projection.toScreenLocation(new LatLng(point.latitude(), point.longitude()));
                    if (box.contains(screen.x, screen.y)) {
                        found.add(feature);
                    }
                }
            }
        }
        return found;
    }

    /** Test hook: a tap on the map at point. */
    public boolean simulateClick(LatLng point) {
        for (OnMapClickListener listener : mapClickListeners) {
            if (listener.onMapClick(point)) {
                return true;
            }
        }
        return false;
    }

    /** Test hook: a long press on the map at point. */
    public boolean simulateLongClick(LatLng point) {
        for (OnMapLongClickListener listener : mapLongClickListeners) {
            if (listener.onMapLongClick(point)) {
                return true;
            }
        }
        return false;
    }

    /** Test hook: the user drags (or pinches) the camera to position. */
    public void simulateGestureMove(CameraPosition position) {
        changeCamera(position, OnCameraMoveStartedListener.REASON_API_GESTURE);
    }

    public interface OnMapClickListener {
        boolean onMapClick(LatLng point);
    }

    public interface OnMapLongClickListener {
        boolean onMapLongClick(LatLng point);
    }

    public interface OnCameraMoveStartedListener {
        int REASON_API_GESTURE = 1;
        int REASON_DEVELOPER_ANIMATION = 2;
        int REASON_API_ANIMATION = 3;

        void onCameraMoveStarted(int reason);
    }

    public interface OnCameraMoveListener {
        void onCameraMove();
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface CancelableCallback {
        void onCancel();

        void onFinish();
    }
}
