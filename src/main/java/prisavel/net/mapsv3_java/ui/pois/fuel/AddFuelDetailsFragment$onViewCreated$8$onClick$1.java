package prisavel.net.mapsv3_java.ui.pois.fuel;

import android.util.Log;

/**
 * The save button's failure listener in AddFuelDetailsFragment, under the compiled name that
 * app.nav.ResourceCloser (the R8-merged listener, variant 1) calls: the update could not be written
 * to the server, and that is logged.
 */
public final class AddFuelDetailsFragment$onViewCreated$8$onClick$1 {
    private AddFuelDetailsFragment$onViewCreated$8$onClick$1() {
    }

    public static void logSaveFailure(Exception e) {
        Log.e("AddFuelDetailsFragment", "Saving the fuel update failed", e);
    }
}
