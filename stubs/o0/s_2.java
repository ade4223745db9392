package o0;

/** Stands in for Compose's Path() factory under its R8 name. */
public final class s_2 {
    private s_2() {
    }

    public static q_2 a() {
        return new q_2();
    }
}
