package X6;

import kotlin.ResultKt;

/** Stands in for kotlin.ResultKt under its R8 name; each member hands on to it. */
public final class q_2 {
    private q_2() {
    }

    /** throwOnFailure */
    public static void b(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
