package app.startup;

/**
 * Stands in for androidx.startup's StartupException (startup-runtime 1.1.1, a final class) under the
 * name the tree's {@code AppInitializer} throws.
 */
public final class InitializationException extends RuntimeException {
    public InitializationException(Throwable cause) {
        super(cause);
    }
}
