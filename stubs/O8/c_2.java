package O8;

import org.maplibre.android.style.expressions.Expression;

/**
 * Stands in for the map composable library's colour literal, under the name the app's compiled
 * code uses; the colour is Compose's packed sRGB colour.
 */
public final class c_2 implements n_2 {
    public final long color;

    public c_2(long color) {
        this.color = color;
    }

    @Override
    public Object value() {
        return Expression.color((int) (color >>> 32));
    }
}
