package org.maplibre.android.maps;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * MapLibre's CameraChangeDispatcher under its R8 name c_2 (the tree reaches it as l_2.e and adds
 * listeners to its lists): d holds the move-started listeners, f the move listeners and g the
 * idle listeners. The stand-in MapLibreMap calls it on every camera change.
 */
public final class c_2 {
    public final CopyOnWriteArrayList<MapLibreMap.OnCameraMoveStartedListener> d = new CopyOnWriteArrayList<>();
    public final CopyOnWriteArrayList<MapLibreMap.OnCameraMoveListener> f = new CopyOnWriteArrayList<>();
    public final CopyOnWriteArrayList<MapLibreMap.OnCameraIdleListener> g = new CopyOnWriteArrayList<>();

    void onCameraMoveStarted(int reason) {
        for (MapLibreMap.OnCameraMoveStartedListener listener : d) {
            listener.onCameraMoveStarted(reason);
        }
    }

    void onCameraMove() {
        for (MapLibreMap.OnCameraMoveListener listener : f) {
            listener.onCameraMove();
        }
    }

    void onCameraIdle() {
        for (MapLibreMap.OnCameraIdleListener listener : g) {
            listener.onCameraIdle();
        }
    }
}
