package H0;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Stands in for Compose UI's ComposeUiNode under its R8 name: {@code g} its companion, and in
 * {@code a_2} the companion's node constructor and setters as inlined layouts read them (b_4
 * constructor, e_4 measure policy, d_4 composition locals, f composite key hash, g the deactivated
 * node check, c_4 modifier), each the real one.
 */
public final class g_2 {
    public static final ComposeUiNode.Companion g = ComposeUiNode.Companion;

    private g_2() {
    }

    public static final class a_2 {
        public static final Function0 b_4 = ComposeUiNode.Companion.getConstructor();
        public static final Function2 e_4 = ComposeUiNode.Companion.getSetMeasurePolicy();
        public static final Function2 d_4 = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
        public static final Function2 f = ComposeUiNode.Companion.getSetCompositeKeyHash();
        public static final Function1 g = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
        public static final Function2 c_4 = ComposeUiNode.Companion.getSetModifier();

        private a_2() {
        }
    }
}
