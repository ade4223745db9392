package mapproperties;

/**
 * MapLibre's PropertyValue (org.maplibre.gl:android-sdk 11.8.0) under the name
 * mapproperties.StyleProperty, made as the tree makes it: (value, name). The layout and paint
 * values the tree makes under this package derive from it. A layer keeps it by name.
 */
public class StyleProperty<T> extends org.maplibre.android.style.layers.PropertyValue<T> {
    public StyleProperty(T value, String name) {
        super(name, value);
    }
}
