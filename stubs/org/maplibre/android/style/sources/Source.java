package org.maplibre.android.style.sources;

/**
 * Stand-in for MapLibre's Source (org.maplibre.gl:android-sdk 11.8.0), whose real class keeps its
 * data in the native renderer, which can't load on a desktop JVM. See GeoJsonSource.
 */
public abstract class Source {
    private final String id;

    protected Source(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
