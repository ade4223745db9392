package interact;

/**
 * Stands in for an R8-merged lambda class under the name the app's compiled code uses. Kind 2:
 * zooms the navigation map in by one level with the default camera animation (the zoom-out twin is
 * app.navigation2.ZoomOutAction).
 */
public final class ZoomInHandler implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final y6.l_2 mapState;

    public ZoomInHandler(int kind, y6.l_2 mapState) {
        this.kind = kind;
        this.mapState = mapState;
    }

    @Override
    public Object invoke() {
        if (kind != 2) {
            throw new IllegalStateException("kind " + kind);
        }
        mapState.zoomBy(1.0, map.CameraAnimation.DEFAULT);
        return kotlin.Unit.INSTANCE;
    }
}
