package unit;

/** Stands in for Compose's Dp equality under the name app.map.ui.RippleIndication uses. */
public final class DpValues {
    private DpValues() {
    }

    public static boolean isEqual(float dp, float other) {
        return Float.compare(dp, other) == 0;
    }
}
