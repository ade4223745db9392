package o5;

/**
 * Stands in for Firebase auth's internal auth provider (not served) under its R8 name: {@code c}
 * adds the credentials provider's token listener.
 */
public interface a_2 {
    void c();
}
