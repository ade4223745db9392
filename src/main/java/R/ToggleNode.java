/*
 * Modifier node that always reports it should be skipped and has a null value; applying it
 * requires isAttached to be true.
 */
package R;

import node.ApplyNode;
import node.ValueNode;

import scope.ApplyScope;

import androidx.compose.ui.Modifier;

public final class ToggleNode extends Modifier.Node implements ValueNode, ApplyNode {
    public boolean isAttached;

    @Override
    public final void onApply(ApplyScope applyScope) {
        // When isAttached is false, throw null raises a NullPointerException.
        if (!this.isAttached) {
            throw null;
        }
    }

    @Override
    public final boolean shouldSkip() {
        return true;
    }

    @Override
    public final Object value() {
        return null;
    }
}
