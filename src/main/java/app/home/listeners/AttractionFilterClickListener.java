/*
 * Handles a tap on the attraction filter. It makes the attraction button the only selected filter
 * control and calls setTransitMode with 0. It then asks the fragment to load attraction points of
 * interest inside the visible map bounds under PoiCategory.TOURISM.
 */
package app.home.listeners;

import android.view.View;
import android.widget.Toast;

import prisavel.net.mapsv3_java.R;
import prisavel.net.mapsv3_java.ui.home.HomeFragment;
import geo.Bounds;

public final class AttractionFilterClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public AttractionFilterClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        HomeFragment f = fragment;
        // All twelve filter controls are set explicitly, and only the attraction button is set to
        // true, so any earlier selection is cleared whatever it was.
        f.restaurantFilterButton.setSelected(false);
        f.cafeFilterButton.setSelected(false);
        f.hotelFilterButton.setSelected(false);
        f.fuelFilterButton.setSelected(false);
        f.parkingFilterButton.setSelected(false);
        f.tourismChip.setSelected(false);
        f.hospitalFilterButton.setSelected(false);
        f.pharmacyFilterButton.setSelected(false);
        f.attractionFilterButton.setSelected(true);
        f.supermarketFilterButton.setSelected(false);
        f.railwayChip.setSelected(false);
        f.highwayChip.setSelected(false);
        HomeFragment.setTransitMode(f, 0);
        Bounds bounds = f.getVisibleBounds();
        // Without visible bounds, both loadPois and finishFilterSelection are skipped, but the
        // selection change above stays in place.
        if (bounds == null) {
            Toast.makeText(f.requireContext(), R.string.map_filter_visible_area_error, Toast.LENGTH_SHORT).show();
            return;
        }
        f.loadPois("attraction", "attraction", bounds, PoiCategory.TOURISM);
        HomeFragment.finishFilterSelection(f);
    }
}
