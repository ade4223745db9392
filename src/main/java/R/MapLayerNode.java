/*
 * Modifier node that runs a NodeKey traversal over matching nodes on attach and again on apply,
 * passing the apply scope along on apply.
 */
package R;

import app.parser.Delegate;
import app.parser.ParserLambda;

import kotlin.Unit;

import node.ApplyNode;

import scope.ApplyScope;

import ui.Modifier;

import util.Helpers;

public final class MapLayerNode extends Modifier.Node implements ApplyNode {
    public Delegate delegate;

    @Override
    public final void onApply(ApplyScope applyScope) {
        Helpers.traverse(this, NodeKey.INSTANCE, new ApplyLambda(0, applyScope));
        Delegate delegate = this.delegate;
        Unit unit = Unit.INSTANCE;
        // getClass() throws a NullPointerException when delegate was never set, so onApply
        // requires it.
        delegate.getClass();
    }

    @Override
    public final void onAttach() {
        Helpers.traverse(this, NodeKey.INSTANCE, new ParserLambda(1));
    }

    // This constructor always throws.
    public MapLayerNode() {
        throw null;
    }

    /**
     * The int argument is not read.
     */
    public MapLayerNode(int ignored) {}
}
