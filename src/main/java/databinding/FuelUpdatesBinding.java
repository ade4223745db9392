/*
 * Holds the fuel updates screen's views in final fields: the CoordinatorLayout root, the sync and
 * add buttons, the list, and the amenity name and last sync time texts. It does no lookups itself:
 * whatever builds it passes each view in, and getRoot hands back the root.
 */
package databinding;

import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of res/layout/fuel_updates.xml; FuelUpdatesFragment looks the views up and builds
 * it. tv_last_sync_label is in the layout but not kept here.
 */
public final class FuelUpdatesBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final Button btnSync;

    @NonNull
    public final Button fuelUpdateAddButton;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvAmenityName;

    @NonNull
    public final TextView tvLastSyncTime;

    /**
     * Each argument is stored as given, so a wrong view passed here stays bound for the binding's
     * lifetime.
     */
    public FuelUpdatesBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btnSync,
            @NonNull Button fuelUpdateAddButton, @NonNull RecyclerView recyclerView, @NonNull TextView tvAmenityName,
            @NonNull TextView tvLastSyncTime) {
        this.rootView = rootView;
        this.btnSync = btnSync;
        this.fuelUpdateAddButton = fuelUpdateAddButton;
        this.recyclerView = recyclerView;
        this.tvAmenityName = tvAmenityName;
        this.tvLastSyncTime = tvLastSyncTime;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        // This root is the view a fragment returns as its content.
        return rootView;
    }
}
