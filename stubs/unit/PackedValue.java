package unit;

/** Plain stand-in for a boxed packed value that only a dead merged branch of app.lambdas.ComposeSwitchLambda saves. */
public final class PackedValue {
    public final long value;

    public PackedValue(long value) {
        this.value = value;
    }
}
