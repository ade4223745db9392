package app.util;

import java.util.Objects;

/** Stands in for an outside non-null check under a renamed name: {@code requireValue} fails on null. */
public final class Validation {
    private Validation() {
    }

    public static <T> T requireValue(T value) {
        return Objects.requireNonNull(value);
    }
}
