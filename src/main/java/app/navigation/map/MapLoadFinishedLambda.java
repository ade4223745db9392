package app.navigation.map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs when the map's style has loaded: the camera goes straight to the puck's location, then the
 * screen's load-finished action runs.
 */
public final class MapLoadFinishedLambda implements Function0 {
    public final S8.c_2 puckLocation;
    public final y6.l_2 camera;
    public final Function0 onMapLoadFinished;

    public MapLoadFinishedLambda(S8.c_2 puckLocation, y6.l_2 camera, Function0 onMapLoadFinished) {
        this.puckLocation = puckLocation;
        this.camera = camera;
        this.onMapLoadFinished = onMapLoadFinished;
    }

    @Override
    public final Object invoke() {
        if (this.puckLocation != null) {
            N8.b_2 position = this.camera.a.d();
            this.camera.a.setPosition(new N8.b_2(this.puckLocation.a.a, position.zoom, position.bearing, position.tilt));
        }
        this.onMapLoadFinished.invoke();
        return Unit.INSTANCE;
    }
}
