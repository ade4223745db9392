package q0;

/**
 * Stands in for Compose's Stroke draw style under its R8 name (width, miter, cap, join and the
 * defaults mask); q0.d_2 draws with a real Stroke of this width.
 */
public final class g_2 {
    public final float width;

    public g_2(float width, float miter, int cap, int join, int defaults) {
        this.width = width;
    }
}
