/*
 * X_2 maps c to top and a to bottom, and Absolute resolves start and end from left and right by
 * layout direction, as PaddingValues does.
 */
package F;

/**
 * Stands in for Compose foundation-layout's PaddingValues under its R8 name ({@code c} top,
 * {@code a} bottom); the same as layout.PaddingSpec.
 */
public abstract class X_2 extends layout.PaddingSpec {
    public final float c() {
        return top();
    }

    public final float a() {
        return bottom();
    }

    /** PaddingValues.Absolute: left, top, right and bottom, whatever the layout direction. */
    public static final class a_2 extends X_2 {
        public final float left;
        public final float topDp;
        public final float right;
        public final float bottomDp;

        public a_2(float left, float top, float right, float bottom) {
            this.left = left;
            this.topDp = top;
            this.right = right;
            this.bottomDp = bottom;
        }

        @Override
        public float top() {
            return topDp;
        }

        @Override
        public float bottom() {
            return bottomDp;
        }

        @Override
        public float start(androidx.compose.ui.unit.LayoutDirection direction) {
            return direction == androidx.compose.ui.unit.LayoutDirection.Ltr ? left : right;
        }

        @Override
        public float end(androidx.compose.ui.unit.LayoutDirection direction) {
            return direction == androidx.compose.ui.unit.LayoutDirection.Ltr ? right : left;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof a_2 && ((a_2) other).left == left && ((a_2) other).topDp == topDp
                    && ((a_2) other).right == right && ((a_2) other).bottomDp == bottomDp;
        }

        @Override
        public int hashCode() {
            return ((Float.hashCode(left) * 31 + Float.hashCode(topDp)) * 31 + Float.hashCode(right)) * 31
                    + Float.hashCode(bottomDp);
        }
    }
}
