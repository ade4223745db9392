package values;

/** Plain stand-in for a pair of packed values that only a dead merged branch of app.lambdas.ComposeSwitchLambda saves. */
public final class PackedPair {
    public final long first;
    public final long second;

    public PackedPair(long first, long second) {
        this.first = first;
        this.second = second;
    }
}
