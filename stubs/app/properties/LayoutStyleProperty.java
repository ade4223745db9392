package app.properties;

/**
 * MapLibre's LayoutPropertyValue (org.maplibre.gl:android-sdk 11.8.0) under the name
 * app.properties.LayoutStyleProperty, made as the tree makes it: (value, name). A layer keeps it
 * by name.
 */
public class LayoutStyleProperty<T> extends StyleProperty<T> {
    public LayoutStyleProperty(T value, String name) {
        super(value, name);
    }
}
