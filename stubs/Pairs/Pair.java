package Pairs;

/** Plain stand-in for a pair that only a dead merged branch of app.lambdas.LineGradientLambda saves. */
public final class Pair {
    public final Object first;
    public final Object second;

    public Pair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
