package app.navigation.map;

/**
 * The navigation puck's look: the colour of its arrow. The navigation view's default is the route
 * line's blue.
 */
public final class NavigationPuckStyle {
    public final long color;

    public NavigationPuckStyle() {
        this(u8.b_2.c(4281697245L));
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
