package org.maplibre.android.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for MapLibre's MapView (org.maplibre.gl:android-sdk 11.8.0), whose real class renders
 * through native code, which can't load on a desktop JVM. It is a plain (empty) view that owns one
 * map (an l_2, see MapLibreMap for what the map keeps and its test hooks) and hands it to
 * getMapAsync callbacks on the next main-looper turn, until the view is destroyed.
 * getMapLibreMap() gives test code the map at once.
 */
public class MapView extends FrameLayout {
    private final l_2 map = new l_2(this);
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean destroyed;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MapView(Context context, MapLibreMapOptions options) {
        super(context);
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        handler.post(() -> {
            if (!destroyed) {
                callback.onMapReady(map);
            }
        });
    }

    /** Test hook: the map this view shows. */
    public l_2 getMapLibreMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onLowMemory() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
        destroyed = true;
    }
}
