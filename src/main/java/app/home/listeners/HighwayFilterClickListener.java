/*
 * Handles a tap on the highway chip. It selects only that chip, sets transit mode 1, and loads
 * POIs of the HIGHWAY_ONLY category with empty text arguments for the visible bounds. It then
 * finishes the filter selection.
 */
package app.home.listeners;

import android.view.View;
import android.widget.Toast;

import prisavel.net.mapsv3_java.R;
import prisavel.net.mapsv3_java.ui.home.HomeFragment;

import geo.Bounds;

public final class HighwayFilterClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public HighwayFilterClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Only highwayChip ends up selected; the other ten chips are cleared so one filter is
        // active at a time.
        fragment.railwayChip.setSelected(false);
        fragment.highwayChip.setSelected(true);
        fragment.parkingChip.setSelected(false);
        fragment.hotelChip.setSelected(false);
        fragment.seventhChip.setSelected(false);
        fragment.hospitalChip.setSelected(false);
        fragment.eighthChip.setSelected(false);
        fragment.ninthChip.setSelected(false);
        fragment.tenthChip.setSelected(false);
        fragment.fuelChip.setSelected(false);
        fragment.tourismChip.setSelected(false);
        HomeFragment.setTransitMode(fragment, 1);
        Bounds bounds = fragment.getVisibleBounds();
        // Until the map reports bounds, a loading toast is shown and the method returns early,
        // leaving the chips and mode already updated.
        if (bounds == null) {
            Toast.makeText(fragment.requireContext(), R.string.loading_map, Toast.LENGTH_SHORT).show();
            return;
        }
        fragment.loadPois("", "", bounds, PoiCategory.HIGHWAY_ONLY);
        HomeFragment.finishFilterSelection(fragment);
    }
}
