package app.home.listeners;

import android.view.View;
import android.widget.Toast;

import prisavel.net.mapsv3_java.R;
import prisavel.net.mapsv3_java.ui.home.HomeFragment;

import geo.Bounds;

public final class RailwayFilterClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public RailwayFilterClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Selects the railway chip and clears the others listed below.
        fragment.railwayChip.setSelected(true);
        fragment.highwayChip.setSelected(false);
        fragment.parkingChip.setSelected(false);
        fragment.hotelChip.setSelected(false);
        fragment.seventhChip.setSelected(false);
        fragment.hospitalChip.setSelected(false);
        fragment.eighthChip.setSelected(false);
        fragment.ninthChip.setSelected(false);
        fragment.tenthChip.setSelected(false);
        fragment.fuelChip.setSelected(false);
        fragment.tourismChip.setSelected(false);
        // Transit mode 2, unlike the amenity filters, which use 0.
        HomeFragment.setTransitMode(fragment, 2);
        Bounds bounds = fragment.getVisibleBounds();
        // With no visible area yet, a toast shows and the method stops before loading or finishing
        // the selection.
        if (bounds == null) {
            Toast.makeText(fragment.requireContext(), R.string.loading_map, Toast.LENGTH_SHORT).show();
            return;
        }
        // Tags are empty; RAILWAY_ONLY picks the results.
        fragment.loadPois("", "", bounds, PoiCategory.RAILWAY_ONLY);
        HomeFragment.finishFilterSelection(fragment);
    }
}
