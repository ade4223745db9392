package properties;

/**
 * MapLibre's LayoutPropertyValue (org.maplibre.gl:android-sdk 11.8.0) under the name
 * properties.LayerProperty, made as the tree makes it: (value, name). A layer keeps it by name.
 */
public class LayerProperty<T> extends PropertyValue<T> {
    public LayerProperty(T value, String name) {
        super(value, name);
    }
}
