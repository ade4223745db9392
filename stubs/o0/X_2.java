package o0;

/** Stands in for a boxed Compose PathFillType (0 non-zero) under its R8 name ({@code a} its value). */
public final class X_2 {
    public final int a;

    public X_2(int value) {
        this.a = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof X_2 && ((X_2) other).a == a;
    }

    @Override
    public int hashCode() {
        return a;
    }
}
