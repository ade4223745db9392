package androidx.fragment.app;

/** Stands in for androidx.fragment.app.SpecialEffectsController under its R8 name. */
public final class W_2 {
    private W_2() {
    }

    /** SpecialEffectsController.Operation under its R8 name ({@code c} is completeEffect). */
    public static class c_2 extends SpecialEffectsController.Operation {
        public c_2(SpecialEffectsController.Operation.State finalState,
                SpecialEffectsController.Operation.LifecycleImpact lifecycleImpact, Fragment fragment) {
            super(finalState, lifecycleImpact, fragment);
        }

        public final void c(SpecialEffectsController.Effect effect) {
            completeEffect(effect);
        }
    }
}
