package insets;

import androidx.core.graphics.Insets;

/** Stands in for androidx.core.graphics.Insets (a final class) with the members the code reads. */
public final class InsetValues {

    public static final InsetValues NONE = new InsetValues(Insets.NONE);

    public final int top;

    public final int bottom;

    private InsetValues(Insets insets) {
        this.top = insets.top;
        this.bottom = insets.bottom;
    }

    public static InsetValues of(Insets insets) {
        return new InsetValues(insets);
    }
}
