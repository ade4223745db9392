package app.theme;

import androidx.compose.foundation.DarkThemeKt;

import app.runtime.Composer;

/** Stands in for Compose foundation's DarkThemeKt under a renamed name: {@code isDarkTheme} is isSystemInDarkTheme. */
public final class ThemeUtils {
    private ThemeUtils() {
    }

    public static boolean isDarkTheme(Composer composer) {
        return DarkThemeKt.isSystemInDarkTheme(composer, 0);
    }
}
