package F;

import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Stands in for an R8-merged lambda class under its R8 name. Kind 2: a semantics block giving the
 * node an on-click action that runs the wrapped action.
 */
public final class P_2 implements Function1 {
    public final int kind;
    public final Object target;

    public P_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke(Object receiver) {
        if (kind != 2) {
            throw new IllegalStateException("kind " + kind);
        }
        Function0 action = (Function0) target;
        SemanticsPropertiesKt.onClick((SemanticsPropertyReceiver) receiver, null, () -> {
            action.invoke();
            return Boolean.TRUE;
        });
        return kotlin.Unit.INSTANCE;
    }
}
