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
}
