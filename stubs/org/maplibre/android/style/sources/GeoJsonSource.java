package org.maplibre.android.style.sources;

import java.util.ArrayList;
import java.util.List;

import org.maplibre.android.style.expressions.Expression;
import org.maplibre.geojson.Feature;
import org.maplibre.geojson.FeatureCollection;

/**
 * Stand-in for MapLibre's GeoJsonSource (org.maplibre.gl:android-sdk 11.8.0), whose real class
 * hands its data to the native renderer, which can't load on a desktop JVM. This one keeps the
 * features last set; querySourceFeatures reads them back (the filter is not applied). The tree
 * also calls the setters by their R8 names: b(Feature) and c(FeatureCollection).
 */
public final class GeoJsonSource extends Source {
    private FeatureCollection features = FeatureCollection.fromFeatures(new ArrayList<>());

    public GeoJsonSource(String id) {
        super(id);
    }

    public GeoJsonSource(String id, FeatureCollection features) {
        super(id);
        setGeoJson(features);
    }

    /** Data as GeoJSON text: a FeatureCollection, a Feature or a bare geometry. */
    public GeoJsonSource(String id, String geoJson) {
        super(id);
        setGeoJson(geoJson);
    }

    public void setGeoJson(FeatureCollection features) {
        this.features = features == null ? FeatureCollection.fromFeatures(new ArrayList<>()) : features;
    }

    public void setGeoJson(Feature feature) {
        List<Feature> list = new ArrayList<>();
        list.add(feature);
        setGeoJson(FeatureCollection.fromFeatures(list));
    }

    public void setGeoJson(String geoJson) {
        if (geoJson.contains("\"FeatureCollection\"")) {
            setGeoJson(FeatureCollection.fromJson(geoJson));
        } else if (geoJson.contains("\"Feature\"")) {
            setGeoJson(Feature.fromJson(geoJson));
        } else {
            setGeoJson(Feature.fromJson("{\"type\":\"Feature\",\"properties\":{},\"geometry\":" + geoJson + "}"));
        }
    }

    public void b(Feature feature) {
        setGeoJson(feature);
    }

    public void c(FeatureCollection features) {
        setGeoJson(features);
    }

    public List<Feature> querySourceFeatures(Expression filter) {
        List<Feature> list = features.features();
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }
}
