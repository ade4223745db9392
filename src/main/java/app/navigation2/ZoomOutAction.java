package app.navigation2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import map.CameraAnimation;

/**
 * Zooms the map out by one level with the default camera animation.
 */
public final class ZoomOutAction implements Function0 {
    public final y6.l_2 mapState;

    public ZoomOutAction(y6.l_2 mapState) {
        this.mapState = mapState;
    }

    @Override
    public final Object invoke() {
        mapState.zoomBy(-1.0, CameraAnimation.DEFAULT);
        // Function0 must return a value, so Unit is returned.
        return Unit.INSTANCE;
    }
}
