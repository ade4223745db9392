package E5;

/**
 * Stands in for firebase-components' Deferred (not served) under its R8 name: only its handler
 * {@code a_3}, whose {@code b} gets the provider once it is available.
 */
public interface a_2 {
    interface a_3 {
        void b(b_2 provider);
    }
}
