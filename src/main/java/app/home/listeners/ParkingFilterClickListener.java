package app.home.listeners;

import android.view.View;
import android.widget.Toast;

import prisavel.net.mapsv3_java.R;
import prisavel.net.mapsv3_java.ui.home.HomeFragment;

import geo.Bounds;

public final class ParkingFilterClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public ParkingFilterClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.railwayChip.setSelected(false);
        fragment.highwayChip.setSelected(false);
        // Parking becomes the single selected chip.
        fragment.parkingChip.setSelected(true);
        fragment.hotelChip.setSelected(false);
        fragment.seventhChip.setSelected(false);
        fragment.hospitalChip.setSelected(false);
        fragment.eighthChip.setSelected(false);
        fragment.ninthChip.setSelected(false);
        fragment.tenthChip.setSelected(false);
        fragment.fuelChip.setSelected(false);
        fragment.tourismChip.setSelected(false);
        // Transit mode 0, the same as the other amenity filters.
        HomeFragment.setTransitMode(fragment, 0);
        Bounds bounds = fragment.getVisibleBounds();
        // Without visible bounds, nothing loads and finishFilterSelection is skipped. The toast
        // tells the user the map is still loading.
        if (bounds == null) {
            Toast.makeText(fragment.requireContext(), R.string.loading_map, Toast.LENGTH_SHORT).show();
            return;
        }
        // Uses the tag "parking" for both arguments, in the AMENITY category.
        fragment.loadPois("parking", "parking", bounds, PoiCategory.AMENITY);
        HomeFragment.finishFilterSelection(fragment);
    }
}
