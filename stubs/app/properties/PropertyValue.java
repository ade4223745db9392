package app.properties;

/**
 * MapLibre's PaintPropertyValue (org.maplibre.gl:android-sdk 11.8.0) under the name
 * app.properties.PropertyValue, made as the tree makes it: (value, name). A layer keeps it by
 * name.
 */
public class PropertyValue<T> extends LayerProperty<T> {
    public PropertyValue(T value, String name) {
        super(value, name);
    }
}
