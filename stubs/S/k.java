package S;

import androidx.compose.material3.tokens.ColorSchemeKeyTokens;

/**
 * Stands in for material3's FAB design tokens (internal) under their R8 name: {@code a} the
 * container colour token, {@code c} and {@code d} the focused and hovered elevations in dp.
 */
public final class k {
    public static final ColorSchemeKeyTokens a = ColorSchemeKeyTokens.PrimaryContainer;
    public static final float c = 6.0F;
    public static final float d = 8.0F;

    private k() {
    }
}
