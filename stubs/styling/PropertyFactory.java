package styling;

import property.ColorProperty;

/**
 * MapLibre's PropertyFactory (org.maplibre.gl:android-sdk 11.8.0) under the name
 * styling.PropertyFactory, as the tree calls it: textColor(colour) gives the text-color paint
 * value.
 */
public final class PropertyFactory {
    private PropertyFactory() {
    }

    public static ColorProperty<String> textColor(String value) {
        return new ColorProperty<>(value, "text-color");
    }
}
