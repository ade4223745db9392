/*
 * Switches the article details screen's travel mode when a mode button in the toggle group becomes
 * checked, then refreshes the route summary for that mode. A mode without a valid route is
 * ignored, so travelMode and the summary stay unchanged.
 */
package app.guides.ui;

import app.nav.RoutingHelper;

import android.widget.TextView;

import com.google.android.material.button.MaterialButtonToggleGroup;

import kotlin.jvm.internal.Intrinsics;
import prisavel.net.mapsv3_java.R;
import prisavel.net.mapsv3_java.ui.guides.ArticleDetailsFragment;

public final class TravelModeListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {
    public final ArticleDetailsFragment fragment;
    public final TextView summaryView;
    public final TextView detailView;

    public TravelModeListener(ArticleDetailsFragment fragment, TextView summaryView, TextView detailView) {
        this.fragment = fragment;
        this.summaryView = summaryView;
        this.detailView = detailView;
    }

    @Override
    public final void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        // The group reports both the newly checked button and the one being unchecked; only the
        // checked event is acted on.
        if (isChecked) {
            String id;
            if (checkedId == R.id.btnCar) {
                id = "car";
            } else if (checkedId == R.id.btnBike) {
                id = "bike";
            } else {
                // Any id other than the three mode buttons falls back to "car".
                id = checkedId == R.id.btnFoot ? "foot" : "car";
            }
            ArticleDetailsFragment fragment = this.fragment;
            RoutingHelper.RouteInfo route$Guides_release = fragment.getRoute$Guides_release(id);
            // For a null or invalid route this returns, and travelMode stays as before even though
            // the new button now shows as checked.
            if (route$Guides_release == null || !route$Guides_release.valid) {
                return;
            }
            fragment.travelMode = id;
            TextView textView = this.summaryView;
            Intrinsics.checkNotNull(textView);
            TextView textView2 = this.detailView;
            Intrinsics.checkNotNull(textView2);
            fragment.showRouteSummary(textView, textView2);
        }
    }
}
