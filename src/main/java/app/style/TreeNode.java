/*
 * TreeNode is the base for nodes in a mutable tree. Each node owns a children list, and subclasses
 * implement accepts. The on-hooks for inserts, moves, removals and clears are no-ops that
 * subclasses may override.
 */
package app.style;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public abstract class TreeNode {

        public final ArrayList<TreeNode> children;

        public abstract boolean accepts(TreeNode node);

        public void onCleared() {
        }

        /**
         * The default hooks only reject a null node.
         */
        public void onInserted(int index, TreeNode node) {
            Intrinsics.checkNotNullParameter(node, "node");
        }

        public void onMoved(int fromIndex, int toIndex, TreeNode node) {
            Intrinsics.checkNotNullParameter(node, "node");
        }

        public void onRemoved(int index, TreeNode removed) {
            Intrinsics.checkNotNullParameter(removed, "node");
        }

        public TreeNode() {
            this.children = new ArrayList<>();
        }
    }
