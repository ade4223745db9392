package node;

/**
 * Stands in for a Compose modifier-node interface (unidentified) under the name R.ToggleNode and
 * R.MapLayerNode implement: {@code onApply} is handed the node's apply scope.
 */
public interface ApplyNode {
    void onApply(scope.ApplyScope applyScope);
}
