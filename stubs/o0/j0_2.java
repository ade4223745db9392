package o0;

/** Stands in for a boxed Compose StrokeCap (0 butt) under its R8 name ({@code a} its value). */
public final class j0_2 {
    public final int a;

    public j0_2(int value) {
        this.a = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof j0_2 && ((j0_2) other).a == a;
    }

    @Override
    public int hashCode() {
        return a;
    }
}
