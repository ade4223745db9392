package app.compose;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Stands in for the compiler-outlined step of Compose's inlined layout node set-up (the composite
 * key hash set when the node is inserted, then the node's reconcile step), under the name the
 * app's compiled code uses; it hands on to T.R1_2 (the runtime's Updater).
 */
public final class ComposeNodeOutlines {
    private ComposeNodeOutlines() {
    }

    public static void setCompositeKeyHash(int hash, Composer composer, Function2 setter, Composer sameComposer,
            Function1 reconcile) {
        T.R1_2.a(composer, hash, setter);
        T.R1_2.b(sameComposer, reconcile);
    }
}
