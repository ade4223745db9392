package u7;

import kotlin.text.StringsKt;

/** Stands in for kotlin.text.StringsKt (collections part) under its R8 name; each member hands on to it. */
public final class r_2 {
    private r_2() {
    }

    /** take(text, n), called with n first */
    public static String V(int n, String text) {
        return StringsKt.take(text, n);
    }
}
