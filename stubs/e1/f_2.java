package e1;

/**
 * Stands in for a boxed Compose Dp under its R8 name ({@code y} its value; {@code f} and {@code g} equality and
 * toString of an unboxed Dp); the real box's
 * constructor is private, so this is a plain box with the same ordering and equality.
 */
public final class f_2 implements Comparable<f_2> {
    public final float y;

    public f_2(float value) {
        this.y = value;
    }

    /** Dp equality, for an unboxed Dp. */
    public static boolean f(float value, float other) {
        return Float.compare(value, other) == 0;
    }

    /** Dp's toString, for an unboxed Dp. */
    public static String g(float value) {
        return Float.isNaN(value) ? "Dp.Unspecified" : value + ".dp";
    }

    @Override
    public int compareTo(f_2 other) {
        return Float.compare(y, other.y);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof f_2 && Float.compare(((f_2) other).y, y) == 0;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(y);
    }
}
