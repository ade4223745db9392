package textstyle;

/**
 * Stands in for ui-text's TextMotion (1.10.5) as app.map.ui.TextRotateLambda's TextMotion save branch
 * (kind 1) reads it: {@code index} its linearity, {@code text} its subpixel-positioning flag;
 * {@link Key} the boxed linearity. Only that dead merged branch names it.
 */
public final class SpanHolder {
    public final int index;
    public final boolean text;

    public SpanHolder(int index, boolean text) {
        this.index = index;
        this.text = text;
    }

    public static final class Key {
        public final int value;

        public Key(int value) {
            this.value = value;
        }
    }
}
