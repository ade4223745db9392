package properties;

import org.maplibre.android.style.expressions.Expression;

/**
 * MapLibre's PropertyFactory (org.maplibre.gl:android-sdk 11.8.0) under the name
 * properties.PropertyFactory, as the tree calls it; it hands on to the real factory.
 */
public final class PropertyFactory {
    private PropertyFactory() {
    }

    public static org.maplibre.android.style.layers.PropertyValue<Expression> textField(Expression value) {
        return org.maplibre.android.style.layers.PropertyFactory.textField(value);
    }
}
