/*
 * Handles a tap on the hospital chip. It selects only that chip, sets transit mode 0, and loads
 * amenity POIs with "hospital" as both text arguments inside the visible bounds. It then finishes
 * the filter selection.
 */
package app.home.listeners;

import android.view.View;
import android.widget.Toast;

import prisavel.net.mapsv3_java.R;
import prisavel.net.mapsv3_java.ui.home.HomeFragment;

import geo.Bounds;

public final class HospitalFilterClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public HospitalFilterClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // All chips but hospitalChip are cleared, keeping the filter group single-choice.
        fragment.railwayChip.setSelected(false);
        fragment.highwayChip.setSelected(false);
        fragment.parkingChip.setSelected(false);
        fragment.hospitalChip.setSelected(true);
        fragment.seventhChip.setSelected(false);
        fragment.hotelChip.setSelected(false);
        fragment.eighthChip.setSelected(false);
        fragment.ninthChip.setSelected(false);
        fragment.tenthChip.setSelected(false);
        fragment.fuelChip.setSelected(false);
        fragment.tourismChip.setSelected(false);
        HomeFragment.setTransitMode(fragment, 0);
        Bounds bounds = fragment.getVisibleBounds();
        // With no visible bounds the user sees a loading toast. No POIs are requested and
        // finishFilterSelection is not called, but the selection already made stays.
        if (bounds == null) {
            Toast.makeText(fragment.requireContext(), R.string.loading_map, Toast.LENGTH_SHORT).show();
            return;
        }
        fragment.loadPois("hospital", "hospital", bounds, PoiCategory.AMENITY);
        HomeFragment.finishFilterSelection(fragment);
    }
}
