package org.maplibre.android;

import android.content.Context;

/**
 * Stand-in for MapLibre's library entry point (org.maplibre.gl:android-sdk 11.8.0), whose real
 * class loads the native renderer, which can't load on a desktop JVM. It only keeps the
 * application context, as the real one does.
 */
public final class MapLibre {
    private static MapLibre instance;
    private final Context context;

    private MapLibre(Context context) {
        this.context = context;
    }

    public static synchronized MapLibre getInstance(Context context) {
        if (instance == null) {
            instance = new MapLibre(context.getApplicationContext());
        }
        return instance;
    }

    public static Context getApplicationContext() {
        return instance == null ? null : instance.context;
    }
}
