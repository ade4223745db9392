package values;

/** Plain stand-in for a boxed value ({@code value}) that only a dead merged branch of app.lambdas.LayerPropertyLambda unwraps. */
public final class Single {
    public final Object value;

    public Single(Object value) {
        this.value = value;
    }
}
