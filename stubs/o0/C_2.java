package o0;

import androidx.compose.ui.graphics.ColorKt;

/**
 * Stands in for Compose's Color under its R8 name: {@code b} black, {@code d} white,
 * {@code g} transparent, {@code h} unspecified (a dead merged branch of app.guides.ui.ArticleListConsumer names it), and
 * {@code c} and {@code i} equality and toString, {@code b(color, alpha)} the colour with another alpha (its copy, whose compiled name Java can't
 * spell), for the sRGB colours the app uses.
 */
public final class C_2 {
    public static final long b = ColorKt.Color(0xFF000000L);
    public static final long d = ColorKt.Color(0xFFFFFFFFL);
    public static final long h = 16L;
    public static final long g = ColorKt.Color(0x00000000L);
    public static final int i = 0;

    private C_2() {
    }

    public static boolean c(long color, long other) {
        return color == other;
    }

    /** Color's toString for an sRGB colour: its components and colour space. */
    public static String i(long color) {
        return "Color(" + ((color >>> 48) & 0xFF) / 255.0F + ", " + ((color >>> 40) & 0xFF) / 255.0F + ", "
                + ((color >>> 32) & 0xFF) / 255.0F + ", " + ((color >>> 56) & 0xFF) / 255.0F + ", sRGB IEC61966-2.1)";
    }

    public static long b(long color, float alpha) {
        int argb = (int) (color >>> 32);
        return ColorKt.Color((argb & 0x00FFFFFF) | (Math.round(alpha * 255.0F) << 24));
    }
}
