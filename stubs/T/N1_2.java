package T;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/**
 * Stands in for Compose's static composition local under its R8 name, made with its default
 * factory: {@code local} the real one (staticCompositionLocalOf), handing on to it.
 */
public final class N1_2<T> {
    public final ProvidableCompositionLocal<T> local;

    public N1_2(kotlin.jvm.functions.Function0<? extends T> defaultFactory) {
        this.local = CompositionLocalKt.staticCompositionLocalOf(defaultFactory);
    }
}
