package layout;

import androidx.compose.ui.unit.LayoutDirection;

/**
 * Stands in for Compose foundation-layout's fixed PaddingValues (start, top, end, bottom in dp),
 * under the name the app's compiled code uses; F.Z_2 is the same under its R8 name.
 */
public class FixedPadding extends F.X_2 {
    public final float startDp;
    public final float topDp;
    public final float endDp;
    public final float bottomDp;

    public FixedPadding(float start, float top, float end, float bottom) {
        this.startDp = start;
        this.topDp = top;
        this.endDp = end;
        this.bottomDp = bottom;
    }

    @Override
    public final float top() {
        return topDp;
    }

    @Override
    public final float bottom() {
        return bottomDp;
    }

    @Override
    public final float start(LayoutDirection direction) {
        return direction == LayoutDirection.Ltr ? startDp : endDp;
    }

    @Override
    public final float end(LayoutDirection direction) {
        return direction == LayoutDirection.Ltr ? endDp : startDp;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof FixedPadding && ((FixedPadding) other).startDp == startDp
                && ((FixedPadding) other).topDp == topDp && ((FixedPadding) other).endDp == endDp
                && ((FixedPadding) other).bottomDp == bottomDp;
    }

    @Override
    public final int hashCode() {
        return ((Float.hashCode(startDp) * 31 + Float.hashCode(topDp)) * 31 + Float.hashCode(endDp)) * 31
                + Float.hashCode(bottomDp);
    }
}
