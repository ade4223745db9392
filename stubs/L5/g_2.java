package L5;

import android.content.Context;

/**
 * Stands in for firebase-common's LibraryVersionComponent (not served) under its R8 name: only its
 * VersionExtractor (a_2; b is extract), which reads a library version from the app's context; plain.
 */
public final class g_2 {
    private g_2() {
    }

    public interface a_2 {
        String b(Context context);
    }
}
