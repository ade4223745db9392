package unit;

/**
 * Stands in for Compose's Dp (ui-unit 1.10.5) under a renamed name: the real one is a value class
 * Java can't construct, so this holds its value; animation.Animatable hands it on as a real Dp.
 */
public final class Dp {
    public final float value;

    public Dp(float value) {
        this.value = value;
    }
}
