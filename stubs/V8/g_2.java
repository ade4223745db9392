package V8;

/**
 * Stands in for the map composable library's (maplibre-compose) layer node under its R8 name, which
 * the tree's setters in that naming take ({@code b} the node's layer): a view of an
 * app.style.LayerNode, the same node under its readable name.
 */
public final class g_2 {
    public final R8.n_2 b;
    public final app.style.LayerNode<?> node;

    public g_2(app.style.LayerNode<?> node) {
        this.node = node;
        this.b = node.layer;
    }
}
