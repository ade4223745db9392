package node;

/**
 * Stands in for a Compose modifier-node interface (unidentified) under the name R.ToggleNode
 * implements: its value, and whether it is skipped.
 */
public interface ValueNode {
    boolean shouldSkip();

    Object value();
}
