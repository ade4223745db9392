package T;

import androidx.compose.runtime.Composer;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Stands in for Compose runtime's Updater under its R8 name: {@code c} set, {@code a} init and
 * {@code b} reconcile, as a layout node's inlined set-up calls them. The real ones are hyphenated
 * (set-impl, init-impl, reconcile-impl), so Java can't call them; these do the same on the
 * composer.
 */
public final class R1_2 {
    private R1_2() {
    }

    /** set: applies the value to the node when inserting or when it differs from the last one. */
    public static void c(Composer composer, Object value, Function2 block) {
        if (composer.getInserting() || !Objects.equals(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, block);
        }
    }

    /** init: applies the value only when the node is first inserted. */
    public static void a(Composer composer, Object value, Function2 block) {
        if (composer.getInserting()) {
            composer.apply(value, block);
        }
    }

    /** reconcile: runs the block on the node on every pass. */
    public static void b(Composer composer, Function1 block) {
        composer.apply(Unit.INSTANCE, (node, unit) -> {
            block.invoke(node);
            return Unit.INSTANCE;
        });
    }
}
