package app.style;

import android.graphics.Bitmap;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.maplibre.android.maps.w_2;
import org.maplibre.android.style.layers.Layer;

/**
 * Stands in for the map composable library's (maplibre-compose) safe access to the loaded style,
 * under the name app.style uses: the style's layers wrapped as R8.n_2, adding layers and images,
 * {@code ensureUsable} the main-thread check each style call makes, {@code detached} once the map
 * has let the style go (calls then change nothing).
 */
public final class StyleAccessor {
    public final StyleHolder holder;
    public boolean detached;

    public StyleAccessor(StyleHolder holder) {
        this.holder = holder;
    }

    private w_2 style() {
        return (w_2) holder.style;
    }

    public void ensureUsable(String operation) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(operation + " called off the main thread");
        }
    }

    public List<R8.n_2> getLayers() {
        ensureUsable("getLayers");
        List<R8.n_2> layers = new ArrayList<>();
        if (!detached) {
            for (Layer layer : style().getLayers()) {
                layers.add(new R8.n_2(layer));
            }
        }
        return layers;
    }

    /** Adds the layer on top of the style. */
    public void addLayer(R8.n_2 layer) {
        ensureUsable("addLayer");
        if (!detached) {
            style().addLayer(layer.b());
        }
    }

    /** Adds the layer just above the layer with the given id. */
    public void addLayer(String above, R8.n_2 layer) {
        ensureUsable("addLayerAbove");
        if (!detached) {
            style().addLayerAbove(layer.b(), above);
        }
    }

    public void addImage(String id, Bitmap image, boolean sdf) {
        ensureUsable("addImage");
        if (!detached) {
            style().addImage(id, image, sdf);
        }
    }
}
