/*
 * The kind fixed at construction selects the action. Kind 0 empties the nearby POI layer's GeoJSON
 * source of the fragment held in a HomeFragmentHolder2, and any other kind hands the target to
 * DeferredActionRunnable.execute.
 */
package app.home.listeners;

import org.maplibre.android.style.sources.GeoJsonSource;
import org.maplibre.geojson.Feature;
import org.maplibre.geojson.FeatureCollection;

import deferred.DeferredActionRunnable;

public final class MapSourceClearRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public MapSourceClearRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                GeoJsonSource geoJsonSource = ((HomeFragmentHolder2) target).fragment.nearbyPoiLayer.source;
                // The source may not exist yet; in that case nothing is cleared.
                if (geoJsonSource != null) {
                    geoJsonSource.setGeoJson(FeatureCollection.fromFeatures(new Feature[0]));
                }
                return;
            }
            default: {
                DeferredActionRunnable.execute((DeferredActionRunnable) target);
                return;
            }
        }
    }
}
