package app.ui.map;

import X6.E_2;

/**
 * Kind 0 runs the wrapped action and returns TRUE. Any other kind casts target to SavedStateRegistryOwner, so a
 * mismatched kind and target throws ClassCastException.
 */
public final class CallbackAdapter implements l7.a_2 {

    public final int kind;
    public final Object target;

    public CallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                l7.a_2 action = (l7.a_2) this.target;
                action.a();
                return Boolean.TRUE;
            default:
                // Registers an observer bound to the owner on the owner's lifecycle.
                androidx.savedstate.SavedStateRegistryOwner owner = (androidx.savedstate.SavedStateRegistryOwner) this.target;
                owner.getLifecycle().addObserver(new androidx.savedstate.Recreator(owner));
                return E_2.a;
        }
    }
}
