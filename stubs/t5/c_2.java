package t5;

/**
 * Stands in for the Firestore SDK's auth credentials provider (not served) under its R8 name, as
 * the deferred-auth handler merged into app.nav.RouteCallbacks uses it: {@code A} the auth provider,
 * {@code B} the user-change listener, {@code C} the token counter, {@code a1} the current user.
 * Nothing here makes one.
 */
public abstract class c_2 {
    public o5.a_2 A;
    public u5.n_2 B;
    public int C;

    public abstract Object a1();
}
