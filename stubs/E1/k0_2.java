package E1;

import androidx.core.view.WindowInsetsCompat;

import insets.InsetValues;

/**
 * AndroidX's WindowInsetsCompat under its R8 name. The tree reads its private implementation as
 * a and that one's getInsets(typeMask) as i; here a hands on to WindowInsetsCompat.getInsets.
 */
public final class k0_2 {
    public final WindowInsetsCompat compat;
    public final Impl a;

    public k0_2(WindowInsetsCompat compat) {
        this.compat = compat;
        this.a = new Impl();
    }

    public final class Impl {
        public InsetValues i(int typeMask) {
            return InsetValues.of(compat.getInsets(typeMask));
        }
    }
}
