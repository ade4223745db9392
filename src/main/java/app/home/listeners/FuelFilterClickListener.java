/*
 * Handles a tap on the fuel chip. It selects only that chip, passes transit mode 0 to the
 * fragment, and loads amenity POIs with "fuel" for both text arguments inside the visible map
 * bounds. It then finishes the filter selection.
 */
package app.home.listeners;

import android.view.View;
import android.widget.Toast;

import prisavel.net.mapsv3_java.R;
import prisavel.net.mapsv3_java.ui.home.HomeFragment;

import geo.Bounds;

public final class FuelFilterClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public FuelFilterClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Every other chip is deselected, so the chips behave as a single-choice group.
        fragment.fuelChip.setSelected(true);
        fragment.railwayChip.setSelected(false);
        fragment.highwayChip.setSelected(false);
        fragment.parkingChip.setSelected(false);
        fragment.hospitalChip.setSelected(false);
        fragment.seventhChip.setSelected(false);
        fragment.hotelChip.setSelected(false);
        fragment.eighthChip.setSelected(false);
        fragment.ninthChip.setSelected(false);
        fragment.tenthChip.setSelected(false);
        fragment.tourismChip.setSelected(false);
        HomeFragment.setTransitMode(fragment, 0);
        Bounds bounds = fragment.getVisibleBounds();
        // Null bounds means the map cannot report a visible region yet. The chip and mode changes
        // above stay, but no POIs load and finishFilterSelection is skipped.
        if (bounds == null) {
            Toast.makeText(fragment.requireContext(), R.string.loading_map, Toast.LENGTH_SHORT).show();
            return;
        }
        fragment.loadPois("fuel", "fuel", bounds, PoiCategory.AMENITY);
        HomeFragment.finishFilterSelection(fragment);
    }
}
