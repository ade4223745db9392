package node;

/** Stands in for the node an indication makes (a Compose DelegatableNode) under the name app.map.ui.RippleIndication uses. */
public interface IndicationNode extends androidx.compose.ui.node.DelegatableNode {
}
