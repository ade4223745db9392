package org.maplibre.android.style.sources;

/**
 * Stand-in for MapLibre's VectorSource (org.maplibre.gl:android-sdk 11.8.0): a style's tile
 * source, kept by id and URL. No tiles are read.
 */
public final class VectorSource extends Source {
    private final String uri;

    public VectorSource(String id, String uri) {
        super(id);
        this.uri = uri;
    }

    public String getUri() {
        return uri;
    }
}
