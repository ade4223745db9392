package properties;

/**
 * MapLibre's PaintPropertyValue (org.maplibre.gl:android-sdk 11.8.0) under the name
 * properties.ColorProperty, made as the tree makes it: (value, name). A layer keeps it by name.
 */
public class ColorProperty<T> extends PropertyValue<T> {
    public ColorProperty(T value, String name) {
        super(value, name);
    }
}
