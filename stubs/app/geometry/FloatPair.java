package app.geometry;

/** Plain stand-in for a pair of floats that only a dead merged branch of app.lambdas.LambdaDispatch lists. */
public final class FloatPair {
    public final float first;
    public final float second;

    public FloatPair(float first, float second) {
        this.first = first;
        this.second = second;
    }
}
