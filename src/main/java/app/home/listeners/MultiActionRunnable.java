/*
 * The kind picks one of three actions on the Object target. Kind 0 empties the highlight layer's
 * GeoJSON source of the fragment in a HomeFragmentHolder2, kind 1 iterates a list read from a C_2
 * target, and any other kind switches a StateToggle off. The target must have the type its kind
 * expects, or the cast throws ClassCastException.
 */
package app.home.listeners;

import java.util.ArrayList;

import org.maplibre.android.style.sources.GeoJsonSource;
import org.maplibre.geojson.Feature;
import org.maplibre.geojson.FeatureCollection;

import widget.StateToggle;

public final class MultiActionRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public MultiActionRunnable(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                GeoJsonSource geoJsonSource = ((HomeFragmentHolder2) target).fragment.highlightLayer.source;
                // A null source means the layer has nothing to clear yet.
                if (geoJsonSource != null) {
                    geoJsonSource.setGeoJson(FeatureCollection.fromFeatures(new Feature[0]));
                }
                return;
            }
            case 1: {
                ArrayList<androidx.fragment.app.C_2.l_2> actions = ((androidx.fragment.app.C_2) target).n;
                int size = actions.size();
                int i = 0;
                while (i < size) {
                    Object action = actions.get(i);
                    i++;
                    ((androidx.fragment.app.C_2.l_2) action).getClass();
                }
                return;
            }
            default: {
                StateToggle toggle = (StateToggle) this.target;
                toggle.setActive(false);
                return;
            }
        }
    }
}
