package M8;

import org.maplibre.android.style.layers.PropertyValue;

/**
 * MapLibre's PropertyValue (org.maplibre.gl:android-sdk 11.8.0) under its R8 name c_2: the type
 * of the layout (a_2) and paint (b_2) values the tree makes, which a layer keeps by name.
 */
public class c_2<T> extends PropertyValue<T> {
    protected c_2(String name, T value) {
        super(name, value);
    }
}
