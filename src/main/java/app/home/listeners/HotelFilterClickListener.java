/*
 * Handles a tap on the hotel chip. It selects only that chip, sets transit mode 0, and loads
 * TOURISM-category POIs for the visible bounds. Unlike the other amenity filters, it passes two
 * different text arguments, "hotel" and "hostel".
 */
package app.home.listeners;

import android.view.View;
import android.widget.Toast;

import prisavel.net.mapsv3_java.R;
import prisavel.net.mapsv3_java.ui.home.HomeFragment;

import geo.Bounds;

public final class HotelFilterClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public HotelFilterClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Only hotelChip remains selected after this block; every other chip is cleared.
        fragment.railwayChip.setSelected(false);
        fragment.highwayChip.setSelected(false);
        fragment.parkingChip.setSelected(false);
        fragment.hotelChip.setSelected(true);
        fragment.seventhChip.setSelected(false);
        fragment.hospitalChip.setSelected(false);
        fragment.eighthChip.setSelected(false);
        fragment.ninthChip.setSelected(false);
        fragment.tenthChip.setSelected(false);
        fragment.fuelChip.setSelected(false);
        fragment.tourismChip.setSelected(false);
        HomeFragment.setTransitMode(fragment, 0);
        Bounds bounds = fragment.getVisibleBounds();
        // Null bounds means the map cannot report a region yet, so a loading toast replaces the
        // POI load and finishFilterSelection is skipped.
        if (bounds == null) {
            Toast.makeText(fragment.requireContext(), R.string.loading_map, Toast.LENGTH_SHORT).show();
            return;
        }
        fragment.loadPois("hotel", "hostel", bounds, PoiCategory.TOURISM);
        HomeFragment.finishFilterSelection(fragment);
    }
}
