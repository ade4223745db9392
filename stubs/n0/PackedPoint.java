package n0;

/** Stands in for Compose's packed two-float value class under a renamed name: {@code packed} holds both floats. */
public final class PackedPoint {
    public final long packed;

    public PackedPoint(long packed) {
        this.packed = packed;
    }
}
