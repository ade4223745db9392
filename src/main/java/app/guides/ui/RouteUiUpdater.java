/*
 * Applies route results to the article details screen on the UI thread. It stores the three routes
 * on the fragment and enables only the mode buttons that have a valid route. If the current mode
 * has no valid route, it moves to one that does. It then shows the summary and reveals the route
 * row.
 */
package app.guides.ui;

import app.nav.RoutingHelper;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import kotlin.jvm.internal.Intrinsics;
import prisavel.net.mapsv3_java.R;
import prisavel.net.mapsv3_java.ui.guides.ArticleDetailsFragment;

public final class RouteUiUpdater implements Runnable {
    public final ArticleDetailsFragment fragment;
    public final RoutingHelper.RouteInfo carRoute;
    public final RoutingHelper.RouteInfo bikeRoute;
    public final RoutingHelper.RouteInfo footRoute;
    public final MaterialButton carButton;
    public final MaterialButton bikeButton;
    public final MaterialButton footButton;
    public final MaterialButtonToggleGroup modeGroup;
    public final TextView durationView;
    public final TextView distanceView;
    public final LinearLayout routeLayout;

    /**
     * Argument order: the car, bike and foot routes, then the car, bike and foot buttons, the
     * toggle group, the two summary views and the route row.
     */
    public RouteUiUpdater(ArticleDetailsFragment articleDetailsFragment, RoutingHelper.RouteInfo routeInfo, RoutingHelper.RouteInfo routeInfo2, RoutingHelper.RouteInfo routeInfo3, MaterialButton materialButton, MaterialButton materialButton2, MaterialButton materialButton3, MaterialButtonToggleGroup materialButtonToggleGroup, TextView textView, TextView textView2, LinearLayout linearLayout) {
        this.fragment = articleDetailsFragment;
        this.carRoute = routeInfo;
        this.bikeRoute = routeInfo2;
        this.footRoute = routeInfo3;
        this.carButton = materialButton;
        this.bikeButton = materialButton2;
        this.footButton = materialButton3;
        this.modeGroup = materialButtonToggleGroup;
        this.durationView = textView;
        this.distanceView = textView2;
        this.routeLayout = linearLayout;
    }

    @Override
    public final void run() {
        ArticleDetailsFragment articleDetailsFragment = this.fragment;
        // If the fragment was removed while the routes were computed, the results are dropped
        // without touching any view.
        if (articleDetailsFragment.isAdded()) {
            RoutingHelper.RouteInfo carRoute = this.carRoute;
            // The routes are stored before getRoute$Guides_release is consulted and before
            // showRouteSummary runs. They stay on the fragment for later mode switches.
            articleDetailsFragment.carRoute = carRoute;
            RoutingHelper.RouteInfo bikeRoute = this.bikeRoute;
            articleDetailsFragment.bikeRoute = bikeRoute;
            RoutingHelper.RouteInfo footRoute = this.footRoute;
            articleDetailsFragment.footRoute = footRoute;
            boolean z = carRoute.valid;
            this.carButton.setEnabled(z);
            boolean z2 = bikeRoute.valid;
            this.bikeButton.setEnabled(z2);
            this.footButton.setEnabled(footRoute.valid);
            RoutingHelper.RouteInfo route$Guides_release = articleDetailsFragment.getRoute$Guides_release(articleDetailsFragment.travelMode);
            if (route$Guides_release == null || !route$Guides_release.valid) {
                // The fallback order is car, then bike, then foot. Example: with travelMode "car",
                // car invalid and bike valid, the result is "bike". If car and bike are both
                // invalid, "foot" is picked without a check; it is valid because RouteFetchTask
                // posts only when at least one route is.
                String str = z ? "car" : z2 ? "bike" : "foot";
                articleDetailsFragment.travelMode = str;
                MaterialButtonToggleGroup materialButtonToggleGroup = this.modeGroup;
                // Maps the mode string to its button id, with the car button as the default.
                int i = Intrinsics.areEqual(str, "bike") ? R.id.btnBike : Intrinsics.areEqual(str, "foot") ? R.id.btnFoot : R.id.btnCar;
                // check runs only when the group shows a different button. Checking it also
                // notifies TravelModeListener, which sets the same mode and summary again.
                if (materialButtonToggleGroup.getCheckedButtonId() != i) {
                    materialButtonToggleGroup.check(i);
                }
            }
            Intrinsics.checkNotNull(this.durationView);
            Intrinsics.checkNotNull(this.distanceView);
            articleDetailsFragment.showRouteSummary(this.durationView, this.distanceView);
            this.routeLayout.setVisibility(View.VISIBLE);
        }
    }
}
