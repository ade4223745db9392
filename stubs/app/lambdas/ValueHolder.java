package app.lambdas;

/** Plain stand-in for a boxed value ({@code value}) that only a dead merged branch of app.map.ui.StyleSetterLambda unwraps. */
public final class ValueHolder {
    public final Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }
}
