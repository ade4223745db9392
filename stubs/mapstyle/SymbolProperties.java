package mapstyle;

import mapproperties.StyleProperty;

import org.maplibre.android.style.layers.PropertyFactory;
import org.maplibre.android.style.layers.PropertyValue;

/**
 * MapLibre's PropertyFactory (org.maplibre.gl:android-sdk 11.8.0) under the name
 * mapstyle.SymbolProperties, as the tree calls it; each member hands on to the real factory.
 */
public final class SymbolProperties {
    private SymbolProperties() {
    }

    public static StyleProperty<String> iconImage(String value) {
        return of(PropertyFactory.iconImage(value));
    }

    public static StyleProperty<Boolean> iconAllowOverlap(Boolean value) {
        return of(PropertyFactory.iconAllowOverlap(value));
    }

    public static StyleProperty<Boolean> iconIgnorePlacement(Boolean value) {
        return of(PropertyFactory.iconIgnorePlacement(value));
    }

    public static StyleProperty<Float> iconSize(Float value) {
        return of(PropertyFactory.iconSize(value));
    }

    private static <T> StyleProperty<T> of(PropertyValue<T> value) {
        return new StyleProperty<>(value.value, value.name);
    }
}
