package u5;

/** Stands in for the Firestore SDK's value Listener (not served) under its R8 name: {@code a} is onValue. */
public interface n_2 {
    void a(Object value);
}
