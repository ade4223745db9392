package y7;

import org.maplibre.android.style.expressions.Expression;
import org.maplibre.android.style.layers.PropertyFactory;
import org.maplibre.android.style.layers.PropertyValue;

/**
 * MapLibre's PropertyFactory (org.maplibre.gl:android-sdk 11.8.0) under its R8 name E_2, as the
 * tree calls it; each member hands on to the real factory: m iconImage, n iconSize, k
 * iconAllowOverlap, l iconIgnorePlacement, s textColor, t textField.
 */
public final class E_2 {
    private E_2() {
    }

    public static PropertyValue<String> m(String value) {
        return PropertyFactory.iconImage(value);
    }

    public static PropertyValue<Float> n(Float value) {
        return PropertyFactory.iconSize(value);
    }

    public static PropertyValue<Boolean> k(Boolean value) {
        return PropertyFactory.iconAllowOverlap(value);
    }

    public static PropertyValue<Boolean> l(Boolean value) {
        return PropertyFactory.iconIgnorePlacement(value);
    }

    public static PropertyValue<String> s(String value) {
        return PropertyFactory.textColor(value);
    }

    public static PropertyValue<Expression> t(Expression value) {
        return PropertyFactory.textField(value);
    }
}
