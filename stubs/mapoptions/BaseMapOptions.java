package mapoptions;

/**
 * Stands in for the map composable library's map options (render, gesture and ornament options),
 * under the name the app's compiled code uses.
 */
public final class BaseMapOptions {
    public final RenderOptions renderOptions;
    public final GestureOptions gestureOptions;
    public final OrnamentOptions ornamentOptions;

    public BaseMapOptions(RenderOptions renderOptions, GestureOptions gestureOptions, OrnamentOptions ornamentOptions) {
        this.renderOptions = renderOptions;
        this.gestureOptions = gestureOptions;
        this.ornamentOptions = ornamentOptions;
    }

    /** The given ornament options with default render and gesture options (the defaults mask). */
    public BaseMapOptions(OrnamentOptions ornamentOptions, int defaults) {
        this(new RenderOptions(), new GestureOptions(), ornamentOptions);
    }
}
