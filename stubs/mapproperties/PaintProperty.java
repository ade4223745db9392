package mapproperties;

/**
 * MapLibre's PaintPropertyValue (org.maplibre.gl:android-sdk 11.8.0) under the name
 * mapproperties.PaintProperty, made as the tree makes it: (value, name). A layer keeps it by
 * name.
 */
public class PaintProperty<T> extends StyleProperty<T> {
    public PaintProperty(T value, String name) {
        super(value, name);
    }
}
