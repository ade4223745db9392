package b0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/** Stands in for Compose runtime's ComposableLambdaKt under its R8 name, handing on to it. */
public final class h_2 {
    private h_2() {
    }

    /** rememberComposableLambda (tracked) */
    public static ComposableLambda b(int key, Object block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0);
    }
}
