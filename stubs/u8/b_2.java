package u8;

import androidx.compose.ui.graphics.ColorKt;

/**
 * Stands in for an R8-merged class under its R8 name. Compose part: ColorKt's Color(Int) and
 * Color(Long), each handing on to it (a colour as its packed long).
 */
public final class b_2 {
    private b_2() {
    }

    public static long b(int argb) {
        return ColorKt.Color(argb);
    }

    public static long c(long argb) {
        return ColorKt.Color(argb);
    }
}
