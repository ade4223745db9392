/*
 * Handles a tap on the shop category tab. It leaves that tab as the only selected tab and chip,
 * sets transit mode to 0, loads shop POIs for the visible map area and then finishes the filter
 * selection.
 */
package app.home.listeners;

import prisavel.net.mapsv3_java.R;
import android.view.View;
import android.widget.Toast;

import prisavel.net.mapsv3_java.ui.home.HomeFragment;

import geo.Bounds;

public final class ShopTabClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public ShopTabClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.secondCategoryTab.setSelected(false);
        fragment.firstCategoryTab.setSelected(false);
        fragment.thirdCategoryTab.setSelected(false);
        fragment.shopCategoryTab.setSelected(true);
        fragment.fourthCategoryTab.setSelected(false);
        fragment.fifthCategoryTab.setSelected(false);
        fragment.restaurantCategoryTab.setSelected(false);
        fragment.eighthCategoryTab.setSelected(false);
        fragment.ninthCategoryTab.setSelected(false);
        fragment.tenthCategoryTab.setSelected(false);
        fragment.highwayChip.setSelected(false);

        HomeFragment.setTransitMode(fragment, 0);
        Bounds b = fragment.getVisibleBounds();
        // When the visible bounds are null, only a toast is shown. The tab state and mode change
        // above remain, and finishFilterSelection is skipped.
        if (b == null) {
            Toast.makeText(fragment.requireContext(),
                    R.string.map_filter_visible_area_error, Toast.LENGTH_SHORT).show();
            return;
        }
        // The same "shop" value fills both of the first two loadPois arguments, where the
        // restaurant tab passes two different values.
        fragment.loadPois("shop", "shop", b, PoiCategory.SHOP);
        HomeFragment.finishFilterSelection(fragment);
    }
}
