package F;

/** Stands in for Compose foundation-layout's fixed PaddingValues under its R8 name (layout.FixedPadding). */
public final class Z_2 extends layout.FixedPadding {
    public Z_2(float start, float top, float end, float bottom) {
        super(start, top, end, bottom);
    }
}
