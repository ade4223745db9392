package D5;

import java.util.function.Supplier;

/**
 * Plain stand-in for firebase-common's heartbeat controller under its R8 name (not served), which
 * app.nav.NavPackStatusCallable's default kind, a dead branch R8 merged in, reads: a supplies its
 * heartbeat storage.
 */
public final class f_2 {
    public final Supplier<Object> a;

    public f_2(Supplier<Object> a) {
        this.a = a;
    }
}
