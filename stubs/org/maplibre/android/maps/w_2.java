package org.maplibre.android.maps;

import android.graphics.Bitmap;

import java.util.List;

import org.maplibre.android.style.layers.Layer;
import org.maplibre.android.style.sources.Source;

/**
 * MapLibre's Style under its R8 name w_2, as the tree uses it: every style is the stand-in Style
 * (which extends this), so a w_2 and a Style are one object. The R8 member names hand on to the
 * real ones: a addImage, b addLayer, c addLayerBelow, e addSource, g getImage, h getLayer,
 * i getLayerAs, j getLayers, k getSource, l getSourceAs, m getSources, n removeImage,
 * p removeLayer. a_2 is the style builder as the tree fills it (d = the style URI) and b_2 the
 * style-loaded callback (a = onStyleLoaded).
 */
public abstract class w_2 {
    w_2() {
    }

    public abstract String getUri();

    public abstract String getJson();

    public abstract boolean isFullyLoaded();

    public abstract List<Source> getSources();

    public abstract void addSource(Source source);

    public abstract Source getSource(String id);

    public abstract <T extends Source> T getSourceAs(String id);

    public abstract boolean removeSource(String id);

    public abstract void addLayer(Layer layer);

    public abstract void addLayerBelow(Layer layer, String below);

    public abstract void addLayerAbove(Layer layer, String above);

    public abstract Layer getLayer(String id);

    public abstract <T extends Layer> T getLayerAs(String id);

    public abstract List<Layer> getLayers();

    public abstract boolean removeLayer(String id);

    public abstract boolean removeLayer(Layer layer);

    public abstract void addImage(String name, Bitmap bitmap);

    public abstract void addImage(String name, Bitmap bitmap, boolean sdf);

    public abstract Bitmap getImage(String name);

    public abstract void removeImage(String name);

    public void a(String name, Bitmap bitmap, boolean sdf) {
        addImage(name, bitmap, sdf);
    }

    public void b(Layer layer) {
        addLayer(layer);
    }

    public void c(Layer layer, String below) {
        addLayerBelow(layer, below);
    }

    public void e(Source source) {
        addSource(source);
    }

    public Bitmap g(String name) {
        return getImage(name);
    }

    public Layer h(String id) {
        return getLayer(id);
    }

    public <T extends Layer> T i(String id) {
        return getLayerAs(id);
    }

    public List<Layer> j() {
        return getLayers();
    }

    public Source k(String id) {
        return getSource(id);
    }

    public <T extends Source> T l(String id) {
        return getSourceAs(id);
    }

    public List<Source> m() {
        return getSources();
    }

    public void n(String name) {
        removeImage(name);
    }

    public boolean p(Layer layer) {
        return removeLayer(layer);
    }

    /** The style builder as the tree fills it: d is the style URI. */
    public static class a_2 {
        public String d;
    }

    /** The style-loaded callback under its R8 name: a(style) is onStyleLoaded(style). */
    public interface b_2 extends Style.OnStyleLoaded {
        void a(w_2 style);

        @Override
        default void onStyleLoaded(Style style) {
            a(style);
        }
    }
}
