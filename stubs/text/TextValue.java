package text;

/** Plain stand-in for a boxed text value ({@code value}) that only a dead merged branch of app.lambdas.LineStyleLambda unwraps. */
public final class TextValue {
    public final Object value;

    public TextValue(Object value) {
        this.value = value;
    }
}
