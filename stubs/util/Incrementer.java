package util;

/**
 * Stands in for an outside counter interface (not identified, not served) that the R8-merged
 * app.home.listeners.CounterCallback implements: increment adds one.
 */
public interface Incrementer {
    void increment();
}
