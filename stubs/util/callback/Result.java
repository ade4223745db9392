package util.callback;

/**
 * Plain stand-in for the result a util.callback.ResultSource delivers (Kotlin's Result as Compose's
 * text layout callbacks pass it): the value, or the error.
 */
public final class Result<T> {
    public final T value;
    public final Throwable error;

    public Result(T value, Throwable error) {
        this.value = value;
        this.error = error;
    }
}
