package e0;

import androidx.compose.runtime.saveable.SaverScope;

/**
 * Stands in for Compose's Saver (runtime-saveable) under its R8 name: {@code d} save, {@code a}
 * restore; a real Saver, handing its save and restore on to them.
 */
public interface m_2<T, S> extends androidx.compose.runtime.saveable.Saver<T, S> {
    S d(o_2 scope, T value);

    T a(S saved);

    @Override
    default S save(SaverScope scope, T value) {
        return d(scope instanceof o_2 ? (o_2) scope : scope::canBeSaved, value);
    }

    @Override
    default T restore(S value) {
        return a(value);
    }
}
