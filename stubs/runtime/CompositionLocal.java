package runtime;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/**
 * Stands in for a Compose composition local made with its default factory, under the name
 * app.map.ui.RippleDefaults uses: {@code local} the real one (compositionLocalOf), handing on to it.
 */
public final class CompositionLocal<T> {
    public final ProvidableCompositionLocal<T> local;

    public CompositionLocal(kotlin.jvm.functions.Function0<? extends T> defaultFactory) {
        this.local = CompositionLocalKt.compositionLocalOf(null, defaultFactory);
    }
}
