package app.control;

import kotlin.jvm.functions.Function0;

/**
 * Stands in for the navigation SDK's camera control state, under the name the app's compiled code
 * uses: the recenter action while the user has moved the map away from the tracked location,
 * else none (the control is hidden). {@code of} gives it for the navigation camera.
 */
public final class CameraControlState {
    public final Function0 onRecenter;

    public CameraControlState(Function0 onRecenter) {
        this.onRecenter = onRecenter;
    }

    public static CameraControlState of(y6.l_2 camera) {
        return new CameraControlState(camera.c() ? () -> {
            camera.recenter();
            return kotlin.Unit.INSTANCE;
        } : null);
    }
}
