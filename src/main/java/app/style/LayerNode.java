/*
 * LayerNode is a tree node pairing a layer of type T with the anchor it is placed at. Its added
 * flag is set by LayerTreeManager.markAdded and cleared by removeLayer. The node also carries two
 * provider functions.
 */
package app.style;

import U7.C_2;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LayerNode<T extends R8.n_2> extends TreeNode {

    public final T layer;
    public final R8.a_2 anchor;
    public boolean added;
    public Function1<? super List<? extends X8.b_2<? extends X8.f_2, C_2>>, ? extends W8.a_2> fallbackProvider;
    public Function1<? super List<? extends X8.b_2<? extends X8.f_2, C_2>>, ? extends W8.a_2> primaryProvider;

    public LayerNode(T layer, R8.a_2 anchor) {
        super();
        Intrinsics.checkNotNullParameter(layer, "layer");
        Intrinsics.checkNotNullParameter(anchor, "anchor");
        this.layer = layer;
        this.anchor = anchor;
    }

    /**
     * This returns false for every candidate, so a layer node never accepts other nodes.
     */
    @Override
    public final boolean accepts(TreeNode node) {
        Intrinsics.checkNotNullParameter(node, "node");
        return false;
    }

    @Override
    public final String toString() {
        // The layer is printed by its a() id, which LayerTreeManager uses as the layer ID.
        String str = this.layer.a();
        return "LayerNode(layer=" + str + ", anchor=" + this.anchor + ", added=" + this.added + ")";
    }
}
