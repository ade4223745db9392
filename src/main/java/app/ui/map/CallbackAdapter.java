package app.ui.map;

import X6.E_2;

/**
 * Kind 0 runs the wrapped action and returns TRUE. Any other kind casts target to x2.e_2, so a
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
                x2.e_2 owner = (x2.e_2) this.target;
                owner.getLifecycle().a(new x2.a_2(owner));
                return E_2.a;
        }
    }
}
