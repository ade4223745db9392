package app.navigation2;

import base.UnitValue;

import functions.Func0;

import map.CameraAnimation;
import map.MapState;

/**
 * Zooms the map out by one level with the default camera animation.
 */
public final class ZoomOutAction implements Func0 {
    public final MapState mapState;

    public ZoomOutAction(MapState mapState) {
        this.mapState = mapState;
    }

    @Override
    public final Object invoke() {
        mapState.zoomBy(-1.0, CameraAnimation.DEFAULT);
        // Func0 must return a value, so Unit is returned.
        return UnitValue.INSTANCE;
    }
}
