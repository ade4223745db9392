package R0;

/**
 * Stands in for Compose's TextStyle under its R8 name: e is copy() with only the colour given
 * (mask 16777214), kept as a plain holder of the colour. Only a dead merged branch (kind 1) of app.guides.ui.ArticleListConsumer names it.
 */
public class g0_2 {
    public final long color;

    public g0_2(long color) {
        this.color = color;
    }

    public static g0_2 e(g0_2 style, long color, long fontSize, Object fontWeight, long letterSpacing,
            int textAlign, long lineHeight, int mask) {
        return new g0_2(color);
    }
}
