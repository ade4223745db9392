package interact;

/**
 * Stands in for an R8-merged lambda class under the name the app's compiled code uses. Kind 6: the
 * navigation map's default click handler, which lets the click through.
 */
public final class DefaultSlots implements kotlin.jvm.functions.Function2 {
    public final int kind;

    public DefaultSlots(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object position, Object offset) {
        if (kind != 6) {
            throw new IllegalStateException("kind " + kind);
        }
        return Boolean.FALSE;
    }
}
