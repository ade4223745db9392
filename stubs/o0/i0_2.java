package o0;

/** Stands in for a boxed Compose StrokeJoin (0 miter) under its R8 name ({@code a} its value). */
public final class i0_2 {
    public final int a;

    public i0_2(int value) {
        this.a = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof i0_2 && ((i0_2) other).a == a;
    }

    @Override
    public int hashCode() {
        return a;
    }
}
