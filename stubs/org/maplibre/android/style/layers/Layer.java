package org.maplibre.android.style.layers;

import android.os.Looper;

import java.util.LinkedHashMap;
import java.util.Map;

import com.google.gson.Gson;

import org.maplibre.android.style.expressions.Expression;

/**
 * Stand-in for MapLibre's Layer (org.maplibre.gl:android-sdk 11.8.0), whose real class keeps its
 * state in the native renderer, which can't load on a desktop JVM. This one keeps what the app
 * sets, so that it can be read back: the properties by name (getProperty), the filter, the zoom
 * range and the source layer. Nothing is drawn.
 *
 * Besides the real names it answers to the names the tree calls: b() is getId(), d(...) is
 * setProperties(...), the static a() is the thread check, and the nativeSet* methods are the
 * setters the real layer hands on to.
 */
public abstract class Layer {
    private final String id;
    private final String sourceId;
    private final Map<String, PropertyValue<?>> properties = new LinkedHashMap<>();
    private Expression filter;
    private String sourceLayer;
    private float minZoom = 0F;
    private float maxZoom = 24F;

    protected Layer(String id, String sourceId) {
        this.id = id;
        this.sourceId = sourceId;
    }

    /** The thread check every setter makes: the map belongs to the main thread. */
    public static void a() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Layer used off the main thread");
        }
    }

    public String getId() {
        return id;
    }

    public String b() {
        return getId();
    }

    /** Id of the source the layer draws, or null for a background layer. */
    public String getSourceId() {
        return sourceId;
    }

    public void setProperties(PropertyValue<?>... values) {
        a();
        for (PropertyValue<?> value : values) {
            properties.put(value.name, value);
        }
    }

    public void d(PropertyValue<?>... values) {
        setProperties(values);
    }

    /** The value last set under a property name (from the style file or the app), or null. */
    public PropertyValue<?> getProperty(String name) {
        return properties.get(name);
    }

    public void setFilter(Expression filter) {
        a();
        this.filter = filter;
    }

    public Expression getFilter() {
        return filter;
    }

    public void nativeSetFilter(Object[] filter) {
        this.filter = filter == null ? null : Expression.Converter.convert(new Gson().toJsonTree(filter).getAsJsonArray());
    }

    public void setSourceLayer(String sourceLayer) {
        this.sourceLayer = sourceLayer;
    }

    public void nativeSetSourceLayer(String sourceLayer) {
        setSourceLayer(sourceLayer);
    }

    public String getSourceLayer() {
        return sourceLayer;
    }

    public void setMinZoom(float minZoom) {
        this.minZoom = minZoom;
    }

    public void nativeSetMinZoom(float minZoom) {
        setMinZoom(minZoom);
    }

    public float getMinZoom() {
        return minZoom;
    }

    public void setMaxZoom(float maxZoom) {
        this.maxZoom = maxZoom;
    }

    public void nativeSetMaxZoom(float maxZoom) {
        setMaxZoom(maxZoom);
    }

    public float getMaxZoom() {
        return maxZoom;
    }
}
