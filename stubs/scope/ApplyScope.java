package scope;

/** Stands in for the scope (unidentified) a Compose modifier node's onApply (node.ApplyNode) is handed. */
public interface ApplyScope {
}
