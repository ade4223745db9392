package app.style;

import java.util.ArrayList;

/**
 * Hook methods default to no work, so subclasses override only the ones they need; children starts
 * empty for every node.
 */
public abstract class TreeNode {

        public final ArrayList<TreeNode> children;

        public abstract boolean accepts(TreeNode node);

        public void onCleared() {
        }

        public void onInserted(int index, TreeNode node) {
            m7.m_2.e(node, "node");
        }

        public void onMoved(int fromIndex, int toIndex, TreeNode node) {
            m7.m_2.e(node, "node");
        }

        public void onRemoved(int index, TreeNode removed) {
            m7.m_2.e(removed, "node");
        }

        public TreeNode() {
            this.children = new ArrayList<>();
        }
    }
