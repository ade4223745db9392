package B;

import androidx.compose.foundation.DarkThemeKt;
import androidx.compose.runtime.Composer;

/** Stands in for Compose foundation's DarkThemeKt under its R8 name, handing on to it. */
public final class P_2 {
    private P_2() {
    }

    /** isSystemInDarkTheme */
    public static boolean n(Composer composer) {
        return DarkThemeKt.isSystemInDarkTheme(composer, 0);
    }
}
