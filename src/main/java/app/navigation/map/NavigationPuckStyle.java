package app.navigation.map;

import androidx.compose.ui.graphics.ColorKt;

/**
 * The navigation puck's look: the colour of its arrow. The navigation view's default is the route
 * line's blue.
 */
public final class NavigationPuckStyle {
    public final long color;

    public NavigationPuckStyle() {
        this(ColorKt.Color(4281697245L));
    }

    public NavigationPuckStyle(long color) {
        this.color = color;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof NavigationPuckStyle && ((NavigationPuckStyle) other).color == this.color;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.color);
    }
}
