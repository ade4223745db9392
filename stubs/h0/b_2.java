package h0;

import androidx.compose.ui.Alignment;

/**
 * Stands in for Compose UI's Alignment under its R8 name; {@code a_2} holds the companion's
 * alignments as the app's compiled code reads them, each the real one.
 */
public final class b_2 {
    private b_2() {
    }

    public static final class a_2 {
        public static final Alignment a = Alignment.Companion.getTopStart();
        public static final Alignment d = Alignment.Companion.getCenterStart();
        public static final Alignment e = Alignment.Companion.getCenter();
        public static final Alignment h = Alignment.Companion.getBottomCenter();
        public static final Alignment.Vertical j = Alignment.Companion.getTop();
        public static final Alignment.Horizontal m = Alignment.Companion.getStart();
        public static final Alignment.Horizontal n = Alignment.Companion.getCenterHorizontally();

        private a_2() {
        }
    }
}
