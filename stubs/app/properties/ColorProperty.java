package app.properties;

/**
 * MapLibre's LayoutPropertyValue (org.maplibre.gl:android-sdk 11.8.0) under the name
 * app.properties.ColorProperty, made as the tree makes it: (value, name). A layer keeps it by
 * name.
 */
public class ColorProperty<T> extends LayerProperty<T> {
    public ColorProperty(T value, String name) {
        super(value, name);
    }
}
