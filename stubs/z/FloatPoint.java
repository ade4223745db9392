package z;

/** Stands in for the two-float value that {@code speed.SpeedDescriptorFactory} unpacks into, under a renamed name. */
public final class FloatPoint {
    public final float x;
    public final float y;

    public FloatPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
