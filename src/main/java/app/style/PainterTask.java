/*
 * PainterTask is a Function0 whose behavior is chosen by kind. Kind 0 treats target as a
 * PainterNode and payload as a PainterKey, and removes that painter's image from the style. Any
 * other kind treats target as a u0_2 and payload as an array, and passes h the value of k() plus
 * one, wrapped by the array length.
 */
package app.style;

import T.u0_2;
import kotlin.Unit;
import java.util.LinkedHashMap;
import kotlin.jvm.functions.Function0;
import org.maplibre.android.maps.w_2;

public final class PainterTask implements Function0 {

    public final int kind;
    public final Object payload;
    public final Object target;

    public PainterTask(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                PainterNode painterNode = (PainterNode) this.target;
                ConfigLookup registry = painterNode.registry;
                PainterNode.PainterKey painterKey = (PainterNode.PainterKey) this.payload;
                // The key is removed from the registry map first, so a second run for the same key
                // finds no id and throws.
                String id = (String) ((LinkedHashMap) registry.key).remove(painterKey);

                if (id == null) {
                    throw new IllegalStateException("id not found for value");
                }

                StyleNode styleNode = painterNode.node;
                d3.g_2 logTarget = styleNode.logger;
                if (logTarget != null) {
                    String tag = logTarget.i();
                    d3.h_2 level = d3.h_2.Info;
                    if (((d3.d_2) logTarget.y).a.compareTo(level) <= 0) {
                        logTarget.h(level, tag, "Removing painter ".concat(id), null);
                    }
                }

                // The key is also dropped from painterKeys. The image is removed from the style by
                // id only when the accessor is not detached, and only after ensureUsable.
                painterNode.painterKeys.remove(painterKey);
                StyleAccessor manager = styleNode.accessor;
                manager.ensureUsable("removeImage");
                if (!manager.detached) {
                    ((w_2) manager.holder.style).n(id);
                }

                return Unit.INSTANCE;
            default:
                u0_2 state = (u0_2) this.target;
                // For example, with 3 entries and k() returning 2, h receives (2 + 1) % 3 = 0. An
                // empty array makes the modulo throw ArithmeticException.
                state.h((state.k() + 1) % ((Object[]) this.payload).length);
                return Unit.INSTANCE;
        }
    }
}
