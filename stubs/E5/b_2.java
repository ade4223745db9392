package E5;

/**
 * Stands in for firebase-components' Provider (not served) under its R8 name: {@code get} gives the
 * provided value.
 */
public interface b_2 {
    Object get();
}
