package app.home.listeners;

import geo.GeoPoint;
import prisavel.net.mapsv3_java.data.transit.TransitStop;
import prisavel.net.mapsv3_java.ui.home.HomeFragment;

import java.util.ArrayList;
import java.util.List;

import app.route.ui.NearbyPoiUtils;

import org.maplibre.android.style.sources.GeoJsonSource;
import org.maplibre.geojson.Feature;
import org.maplibre.geojson.FeatureCollection;
import org.maplibre.geojson.Point;

/**
 * Main-thread marker step chosen by kind. Kind 0: a place was matched to a stop (target the
 * fragment, payload the stop): the marker moves onto the stop. Kind 1: the places found near a
 * point (target the fragment's holder, payload the rows) are shown on the map with their names.
 */
public final class StopMarkerUpdateTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;

    public StopMarkerUpdateTask(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                HomeFragment fragment = (HomeFragment) target;
                TransitStop stop = (TransitStop) payload;
                fragment.showMarker(new GeoPoint(stop.getLat(), stop.getLon()), 17, false,
                        stop.getStopType() == 0 ? "poi-bus" : "poi-train");
                return;
            }
            default: {
                GeoJsonSource source = ((HomeFragmentHolder2) target).fragment.nearbyPoiLayer.source;
                if (source == null) {
                    return;
                }
                List<Feature> features = new ArrayList<>();
                for (NearbyPoiUtils.NearbyPoiItem item : (List<NearbyPoiUtils.NearbyPoiItem>) payload) {
                    Feature feature = Feature.fromGeometry(Point.fromLngLat(item.lon, item.lat));
                    feature.addStringProperty("label", item.name);
                    features.add(feature);
                }
                source.setGeoJson(FeatureCollection.fromFeatures(features));
            }
        }
    }
}
