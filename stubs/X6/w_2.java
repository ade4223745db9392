package X6;

/**
 * Stands in for a boxed kotlin.UInt under its R8 name ({@code y} is its data); the real box's
 * constructor is private, so this is a plain box with the same equality.
 */
public final class w_2 {
    public final int y;

    public w_2(int data) {
        this.y = data;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof w_2 && ((w_2) other).y == y;
    }

    @Override
    public int hashCode() {
        return y;
    }

    @Override
    public String toString() {
        return Integer.toUnsignedString(y);
    }
}
