package platform;

import java.util.List;

import kotlin.internal.PlatformImplementations;

/**
 * Stands in for kotlin-stdlib's PlatformImplementations under a renamed name: addSuppressedException
 * and getSuppressedExceptions hand on to its addSuppressed and getSuppressed.
 */
public class PlatformSupport extends PlatformImplementations {
    public void addSuppressedException(Throwable cause, Throwable exception) {
        addSuppressed(cause, exception);
    }

    public List<Throwable> getSuppressedExceptions(Throwable exception) {
        return getSuppressed(exception);
    }
}
