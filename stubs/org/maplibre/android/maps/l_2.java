package org.maplibre.android.maps;

import org.maplibre.android.camera.CameraUpdate;
import org.maplibre.android.geometry.LatLng;
import org.maplibre.android.geometry.LatLngBounds;

/**
 * MapLibre's MapLibreMap under its R8 name l_2, as the tree calls it. The stand-in map views make
 * only l_2 maps, so an l_2 is a MapLibreMap. Its R8 members hand on to the real ones: b is the
 * UiSettings, d the camera Transform, e the camera change dispatcher (c_2); a(update, ms,
 * callback) is animateCamera, c(update) moveCamera, i(bounds) setLatLngBoundsForCameraTarget and
 * k(builder, callback) setStyle. Its nested listeners are the real listener interfaces under R8
 * names: a_2 camera idle (d), c_2 camera move (a), d_2 camera move started (b), g_2 frame rate
 * (a, which no map here reports) and i_2 map long click (a).
 */
public class l_2 extends MapLibreMap {
    public final UiSettings b;
    public final Transform d;
    public final org.maplibre.android.maps.c_2 e;

    l_2(MapView mapView) {
        super(mapView);
        this.b = getUiSettings();
        this.d = transform;
        this.e = cameraChangeDispatcher;
    }

    public final void a(CameraUpdate update, int durationMs, CancelableCallback callback) {
        animateCamera(update, durationMs, callback);
    }

    public final void c(CameraUpdate update) {
        moveCamera(update);
    }

    public final void i(LatLngBounds bounds) {
        setLatLngBoundsForCameraTarget(bounds);
    }

    public final void k(w_2.a_2 builder, Style.OnStyleLoaded callback) {
        setStyle(new Style.Builder().fromUri(builder.d), callback);
    }

    public interface a_2 extends OnCameraIdleListener {
        void d();

        @Override
        default void onCameraIdle() {
            d();
        }
    }

    public interface c_2 extends OnCameraMoveListener {
        void a();

        @Override
        default void onCameraMove() {
            a();
        }
    }

    public interface d_2 extends OnCameraMoveStartedListener {
        void b(int reason);

        @Override
        default void onCameraMoveStarted(int reason) {
            b(reason);
        }
    }

    public interface g_2 {
        void a(double fps);
    }

    public interface i_2 extends OnMapLongClickListener {
        boolean a(LatLng point);

        @Override
        default boolean onMapLongClick(LatLng point) {
            return a(point);
        }
    }
}
