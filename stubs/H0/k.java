package H0;

import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.DelegatableNode;
import androidx.compose.ui.node.DelegatableNodeKt;
import androidx.compose.ui.node.LayoutNode;

/**
 * Stands in for Compose UI's DelegatableNodeKt under its R8 name: {@code f} requireLayoutNode (the
 * real one); {@code b} and {@code a} its private pop and addLayoutNodeChildren (zOrder false), which
 * Java can't reach (their access$ bridges are synthetic), doing what the library's bodies do over
 * the public MutableVector and LayoutNode members.
 */
public final class k {
    private k() {
    }

    public static LayoutNode f(DelegatableNode node) {
        return DelegatableNodeKt.requireLayoutNode(node);
    }

    /** The last node of the vector, taken off it; null for a null or empty vector. */
    public static Modifier.Node b(MutableVector vector) {
        if (vector == null || vector.getSize() == 0) {
            return null;
        }
        return (Modifier.Node) vector.removeAt(vector.getSize() - 1);
    }

    /** Pushes the head of each child layout node's chain, the last child first. */
    public static void a(MutableVector vector, Modifier.Node node) {
        MutableVector<LayoutNode> children = DelegatableNodeKt.requireLayoutNode(node).get_children$ui();
        for (int i = children.getSize() - 1; i >= 0; i--) {
            vector.add(children.get(i).getNodes$ui().getHead$ui());
        }
    }
}
