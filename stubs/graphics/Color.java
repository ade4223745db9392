package graphics;

/**
 * Stands in for Compose's Color under the name app.map.ui's ripple pieces use: Unspecified, equality
 * and toString of a packed colour, handing on to o0.C_2.
 */
public final class Color {
    public static final long Unspecified = o0.C_2.h;

    private Color() {
    }

    public static boolean isEqual(long color, long other) {
        return o0.C_2.c(color, other);
    }

    public static String colorToString(long color) {
        return color == Unspecified ? "Color.Unspecified" : o0.C_2.i(color);
    }
}
