package app.ui.map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind 0 runs the wrapped action and returns TRUE. Any other kind casts target to SavedStateRegistryOwner, so a
 * mismatched kind and target throws ClassCastException.
 */
public final class CallbackAdapter implements Function0 {

    public final int kind;
    public final Object target;

    public CallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Function0 action = (Function0) this.target;
                action.invoke();
                return Boolean.TRUE;
            default:
                // Registers an observer bound to the owner on the owner's lifecycle.
                androidx.savedstate.SavedStateRegistryOwner owner = (androidx.savedstate.SavedStateRegistryOwner) this.target;
                owner.getLifecycle().addObserver(new androidx.savedstate.Recreator(owner));
                return Unit.INSTANCE;
        }
    }
}
