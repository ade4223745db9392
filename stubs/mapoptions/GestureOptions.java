package mapoptions;

/** Stands in for the map composable library's gesture options, under the name the app's compiled code uses. */
public final class GestureOptions {
    public GestureOptions() {
    }
}
