package v1;

import androidx.core.graphics.ColorUtils;

/** Stands in for androidx.core's ColorUtils under its R8 name: {@code d} setAlphaComponent, handing on to it. */
public final class a_2 {
    private a_2() {
    }

    public static int d(int color, int alpha) {
        return ColorUtils.setAlphaComponent(color, alpha);
    }
}
