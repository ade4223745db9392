package app.properties;

/**
 * MapLibre's PropertyValue (org.maplibre.gl:android-sdk 11.8.0) under the name
 * app.properties.LayerProperty, made as the tree makes it: (value, name). The layout and paint
 * values the tree makes under this package derive from it. A layer keeps it by name.
 */
public class LayerProperty<T> extends org.maplibre.android.style.layers.PropertyValue<T> {
    public LayerProperty(T value, String name) {
        super(name, value);
    }
}
