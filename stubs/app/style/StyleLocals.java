package app.style;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/**
 * Stands in for an unidentified outside composition local of the map composable library
 * (maplibre-compose) giving a StyleConfig: {@code key}, a real static composition local that
 * nothing provides (its value is null).
 */
public final class StyleLocals {
    public static final ProvidableCompositionLocal<StyleConfig> key = CompositionLocalKt.staticCompositionLocalOf(() -> null);

    private StyleLocals() {
    }
}
