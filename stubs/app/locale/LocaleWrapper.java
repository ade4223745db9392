package app.locale;

/** Stands in for Compose ui-text's Locale (its platform locale, {@code locale}) under the name app.lambdas.LambdaDispatch uses. */
public final class LocaleWrapper {
    public final java.util.Locale locale;

    public LocaleWrapper(java.util.Locale locale) {
        this.locale = locale;
    }
}
