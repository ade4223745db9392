package androidx.fragment.app;

/** Stands in for androidx.fragment.app.DefaultSpecialEffectsController under its R8 name. */
public final class e_2 {
    private e_2() {
    }

    /** A SpecialEffectsController.Effect (the transition effect) under its R8 name. */
    public static class g_2 extends SpecialEffectsController.Effect {
    }
}
