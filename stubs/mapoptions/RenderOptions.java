package mapoptions;

/** Stands in for the map composable library's render options, under the name the app's compiled code uses. */
public final class RenderOptions {
    public RenderOptions() {
    }
}
