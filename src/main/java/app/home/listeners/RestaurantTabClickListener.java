/*
 * Handles a tap on the restaurant category tab. It leaves that tab as the only selected tab and
 * chip, sets transit mode to 0, and loads restaurant and cafe POIs for the visible map area before
 * finishing the filter selection.
 */
package app.home.listeners;

import prisavel.net.mapsv3_java.R;
import android.view.View;
import android.widget.Toast;

import prisavel.net.mapsv3_java.ui.home.HomeFragment;

import geo.Bounds;

public final class RestaurantTabClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public RestaurantTabClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.secondCategoryTab.setSelected(false);
        fragment.firstCategoryTab.setSelected(false);
        fragment.thirdCategoryTab.setSelected(false);
        fragment.shopCategoryTab.setSelected(false);
        fragment.fourthCategoryTab.setSelected(false);
        fragment.fifthCategoryTab.setSelected(false);
        fragment.restaurantCategoryTab.setSelected(true);
        fragment.eighthCategoryTab.setSelected(false);
        fragment.ninthCategoryTab.setSelected(false);
        fragment.tenthCategoryTab.setSelected(false);
        fragment.highwayChip.setSelected(false);

        HomeFragment.setTransitMode(fragment, 0);
        Bounds b = fragment.getVisibleBounds();
        // When the visible bounds are null, a toast is shown and nothing loads. The tab highlight
        // and transit mode 0 set above stay in place, and finishFilterSelection is not called.
        if (b == null) {
            Toast.makeText(fragment.requireContext(), R.string.map_filter_visible_area_error, Toast.LENGTH_SHORT).show();
            return;
        }
        fragment.loadPois("restaurant", "cafe", b, PoiCategory.RESTAURANT);
        HomeFragment.finishFilterSelection(fragment);
    }
}
