package map;

/**
 * Stands in for the map composable library's camera animation settings, under the name the app's
 * compiled code uses; the map stand-in moves the camera at once, so only the default exists.
 */
public final class CameraAnimation {
    public static final CameraAnimation DEFAULT = new CameraAnimation();

    private CameraAnimation() {
    }
}
