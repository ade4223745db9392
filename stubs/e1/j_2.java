package e1;

/**
 * Stands in for a boxed Compose IntOffset under its R8 name ({@code a} is the packed x and y); the
 * real box's constructor is private, so this is a plain box with the same equality.
 */
public final class j_2 {
    public final long a;

    public j_2(long packed) {
        this.a = packed;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof j_2 && ((j_2) other).a == a;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(a);
    }
}
