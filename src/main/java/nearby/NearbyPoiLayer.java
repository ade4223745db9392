package nearby;

import org.maplibre.android.style.sources.GeoJsonSource;

/** The map's layer of the places around a picked point: the source their features go to. */
public final class NearbyPoiLayer {
    public GeoJsonSource source;
}
