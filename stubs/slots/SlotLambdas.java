package slots;

/**
 * Stands in for an R8-merged lambda class under the name the app's compiled code uses. Kind 4: the
 * navigation map's default long click handler, which lets the long click through.
 */
public final class SlotLambdas implements kotlin.jvm.functions.Function2 {
    public final int kind;

    public SlotLambdas(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object position, Object offset) {
        if (kind != 4) {
            throw new IllegalStateException("kind " + kind);
        }
        return Boolean.FALSE;
    }
}
