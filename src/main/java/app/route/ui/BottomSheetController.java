/*
 * Configures a bottom sheet once and fills its stop-list sections with clickable rows. The
 * constructor sets up the BottomSheetBehavior, starts the sheet hidden, and registers a callback
 * that clears the expanded flag whenever the sheet reaches state 5; collapse and clearSelection
 * hide the sheet through that same flag. populateStops inflates one row per stop, picks an icon
 * from the type label and shows a walking distance. It then gives the button a
 * FootNavigationClickListener and the row a StationClickListener, both sharing the passed
 * PoiSearchContext. Each call clears the list first, so repeated calls replace rows.
 */
package app.route.ui;

import prisavel.net.mapsv3_java.R;
import tasks.DeferredAction;

import app.home.listeners.HomeFragmentHolder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButton;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Owns the nearby suggestions bottom sheet: its one-time {@code BottomSheetBehavior}
 * setup and the binding of the stop-list sections ({@link #populateStops}).
 */
public final class BottomSheetController {

    /**
     * Read by collapse to decide whether to hide the sheet; cleared there and by the state
     * callback when the sheet reaches state 5.
     */
    public boolean expanded;
    public G1.b_2 callbackHolder;
    public final BottomSheetBehavior<View> behavior;
    public final View root;
    public HomeFragmentHolder firstAdapter;
    public HomeFragmentHolder secondAdapter;
    /**
     * Display density, used to convert the 280dp peek height into pixels.
     */
    public final float density;

    public BottomSheetController(View root) {
        this.root = root;
        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(root);
        this.behavior = behavior;
        this.density = root.getContext().getResources().getDisplayMetrics().density;

        behavior.setHideable(true);
        behavior.setSkipCollapsed(false);
        // With fit-to-contents off, the sheet gets a half-expanded state, and the next line places
        // it at half the parent height.
        behavior.setFitToContents(false);
        behavior.setHalfExpandedRatio(0.5F);
        // Peek height of 280dp; the sheet starts hidden (state 5).
        behavior.setPeekHeight((int) (280f * this.density));
        behavior.setState(5);

        // Posting defers DeferredAction until the UI thread reaches it, after the constructor has
        // finished configuring the behavior.
        root.post(new DeferredAction(1, this));

        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(View bottomSheet, float slideOffset) { }

            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                // State 5 is the hidden state.
                if (newState == 5) expanded = false;
            }
        });
    }

    /** Hides the sheet if it is currently shown. */
    public void collapse() {
        // The guard means calling this again while the sheet is hidden sets no state.
        if (expanded) {
            behavior.setState(5);
            expanded = false;
        }
    }

    /** Hides the sheet as a screen opened from it takes over. */
    public void clearSelection() {
        collapse();
    }

    /**
     * Fills one section with a row per stop. Returns {@code false} and hides the
     * section when there are no stops.
     */
    public boolean populateStops(
            View section,
            TextView title,
            ViewGroup list,
            int titleRes,
            List<NearbyPoiUtils.NearbyPoiItem> stops,
            double originLat,
            double originLon,
            String startText,
            PoiSearchContext controller
    ) {
        // An empty list hides the whole section, and the false return tells ResultBinder that this
        // section showed nothing.
        if (stops.isEmpty()) {
            section.setVisibility(View.GONE);
            return false;
        }
        section.setVisibility(View.VISIBLE);
        title.setText(titleRes);
        // Clearing first means a call with new results replaces the earlier rows instead of
        // appending to them.
        list.removeAllViews();
        View.OnClickListener footButtonClickListener;

        LayoutInflater inflater = LayoutInflater.from(root.getContext());
        Iterator stopIterator = stops.iterator();

        while (stopIterator.hasNext()) {
            final NearbyPoiUtils.NearbyPoiItem stop = (NearbyPoiUtils.NearbyPoiItem) stopIterator.next();
            // The row is inflated without attaching, which gives it the list's layout params; it
            // is added explicitly at the end of the loop.
            View row = inflater.inflate(R.layout.item_nearby, list, false);
            ImageView stopIcon = (ImageView)row.findViewById(R.id.nearbyIcon);
            // Locale.ROOT keeps lower-casing the same on every device locale, so the label checks
            // below don't vary by language.
            String typelabel = stop.typeLabel.toLowerCase(Locale.ROOT);
            int iconDrawableRes;

            // Stations, halts and tram stops share one icon; buses get their own.
            if ((!u7.q_2.C(typelabel, "station"))
                    && (!u7.q_2.C(typelabel, "halt"))
                    && (!u7.q_2.C(typelabel, "tram"))) {
                if (u7.q_2.C(typelabel, "bus")) {
                    iconDrawableRes = R.drawable.nearby_bus;
                } else {
                    // A label that passes none of the four checks falls back to the generic place
                    // icon.
                    iconDrawableRes = R.drawable.nearby_place;
                }

            } else {
                iconDrawableRes = R.drawable.nearby_station;
            }
            stopIcon.setImageResource(iconDrawableRes);
            TextView stopName;
            stopName = (TextView) row.findViewById(R.id.nearbyName);
            String stopName2;
            stopName2 = stop.name;
            // When this check on the name succeeds, the row shows the nearby_unnamed string
            // instead, but the stop keeps its original name.
            if (u7.q_2.J(stopName2)) {
                stopName2 = root.getContext().getString(R.string.nearby_unnamed);
            }
            stopName.setText(stopName2);
            TextView stopType = (TextView) row.findViewById(R.id.nearbyType);
            String stopTypeLabel = stop.typeLabel;
            // An empty type label hides the type view instead of leaving a blank line in the row.
            if (stopTypeLabel.length() > 0) {
                stopType.setText(stopTypeLabel);
                stopType.setVisibility(View.VISIBLE);
            } else {
                stopType.setVisibility(View.GONE);
            }
            MaterialButton button = (MaterialButton) row.findViewById(R.id.nearbyWalkButton);

            Context context = root.getContext();
            // The shown distance is the stored distance scaled by 1.35, in metres below 1000 and in km above.
            int metersInt = (int) (stop.distanceMeters * 1.35);
            String distance;
            // Example: a stored 700 m becomes 945 and uses the metres string; 800 m becomes 1080
            // and is passed as 1.08 to the kilometres string.
            if (metersInt < 1000) {
                int _start;
                _start = R.string.nearby_walk_meters;
                distance = context.getString(_start, metersInt);
            } else {
                // The division is done in double, so 1080 gives 1.08 rather than the truncated 1.
                String _km = context.getString(R.string.nearby_walk_kilometers, (double)metersInt / (double)1000.0F);
                distance = _km;
            }
            button.setText(distance);

            // Each row gets its own listener holding its stop together with the shared origin and
            // start label, so each row's button routes to its own stop.
            footButtonClickListener = new FootNavigationClickListener( controller, originLat,  originLon, startText, stop );

            button.setOnClickListener((footButtonClickListener));
            // Tapping the row itself, rather than the button, goes through StationClickListener
            // instead.
            StationClickListener itemClickListener2 = new StationClickListener(controller, stop);
            row.setOnClickListener(itemClickListener2);

            list.addView(row);
        }
        // True tells the caller that the section is visible and holds at least one row.
        return true;
    }
}
