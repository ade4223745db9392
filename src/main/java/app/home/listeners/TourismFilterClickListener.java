/*
 * Handles a tap on the tourism chip. It selects only that chip, sets transit mode 0, and loads
 * POIs of the TOURISM_ONLY category with empty text arguments for the visible bounds. It then
 * finishes the filter selection.
 */
package app.home.listeners;

import android.view.View;
import android.widget.Toast;

import prisavel.net.mapsv3_java.R;
import prisavel.net.mapsv3_java.ui.home.HomeFragment;

import geo.Bounds;

public final class TourismFilterClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public TourismFilterClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // tourismChip is the only chip left selected; all others are cleared.
        fragment.railwayChip.setSelected(false);
        fragment.highwayChip.setSelected(false);
        fragment.parkingChip.setSelected(false);
        fragment.hotelChip.setSelected(false);
        fragment.seventhChip.setSelected(false);
        fragment.hospitalChip.setSelected(false);
        fragment.eighthChip.setSelected(false);
        fragment.ninthChip.setSelected(false);
        fragment.tenthChip.setSelected(false);
        fragment.fuelChip.setSelected(false);
        fragment.tourismChip.setSelected(true);
        HomeFragment.setTransitMode(fragment, 0);
        Bounds bounds = fragment.getVisibleBounds();
        // If the map cannot give bounds yet, a loading toast is shown and neither loadPois nor
        // finishFilterSelection runs, though the chip and mode changes remain.
        if (bounds == null) {
            Toast.makeText(fragment.requireContext(), R.string.loading_map, Toast.LENGTH_SHORT).show();
            return;
        }
        fragment.loadPois("", "", bounds, PoiCategory.TOURISM_ONLY);
        HomeFragment.finishFilterSelection(fragment);
    }
}
