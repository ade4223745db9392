/*
 * Toggle with the same logic as RouteToggleListener, which ResultBinder attaches to the places
 * section's button with the two flags passed in swapped order.
 */
package app.route.ui;

import prisavel.net.mapsv3_java.R;
import app.home.listeners.HomeFragmentHolder2;
import app.home.listeners.MultiActionRunnable;

import android.view.View;

import com.google.android.material.button.MaterialButton;

import prisavel.net.mapsv3_java.ui.home.HomeFragment;

import java.util.List;

import kotlin.jvm.internal.Ref;

/** Route toggle of the second nearby section; behaves like {@link RouteToggleListener}. */
public final class RouteToggleMirrorListener implements View.OnClickListener{

    /**
     * Flag of the places button, which the transport listener holds as its collapsedState.
     */
    public final Ref.BooleanRef expandedState;
    public final MaterialButton toggleLabel;
    public final Ref.BooleanRef collapsedState;
    public final MaterialButton collapsedButton;
    public final PoiSearchContext controller;
    public final List<NearbyPoiUtils.NearbyPoiItem> stations;

    public RouteToggleMirrorListener(Ref.BooleanRef expandedState, MaterialButton toggleLabel, Ref.BooleanRef collapsedState, MaterialButton collapsedButton, PoiSearchContext controller, List<NearbyPoiUtils.NearbyPoiItem> stations) {
        this.expandedState = expandedState;
        this.toggleLabel = toggleLabel;
        this.collapsedState = collapsedState;
        this.collapsedButton = collapsedButton;
        this.controller = controller;
        this.stations = stations;
    }

    @Override
    public void onClick(View view) {
        Ref.BooleanRef expandedState = this.expandedState;
        // While this button is on, the transport flag is already false, so only this side changes
        // here.
        if(expandedState.element) {
            expandedState.element = false;
            this.toggleLabel.setText(R.string.transit_show_on_map);
            HomeFragmentHolder2 hf = this.controller.hostFragmentRef;
            HomeFragment map = hf.fragment;
            // The runnable is posted only when an overlay and a root view exist; otherwise only
            // the label and flag reset.
            if (map.routeOverlay != null) {
                View contentView = map.rootView;
                if (contentView != null) {
                    contentView.post(new MultiActionRunnable(0, hf));
                }
            }
        }else{
            expandedState.element = true;
            this.toggleLabel.setText(R.string.transit_hide_from_map);
            // Clearing the transport flag here means that button's next tap takes its on branch.
            this.collapsedState.element = false;
            this.collapsedButton.setText(R.string.transit_show_on_map);
            // Example: tapping while off sends results.places and resets the transport button's
            // label.
            this.controller.postResults(this.stations);
        }
    }
}
