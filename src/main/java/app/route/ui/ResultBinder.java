/*
 * Kotlin Function1 callback that receives a NearbyResults and fills the transport and places
 * sections through BottomSheetController.populateStops, using one shared origin, start label and
 * controller. If either section shows rows, it creates two fresh BooleanRef flags and wires both
 * show-on-map buttons. Each button listener holds its own flag plus the other button and flag, so
 * turning one on resets the other. It returns Unit.INSTANCE.
 */
package app.route.ui;

import prisavel.net.mapsv3_java.R;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

/**
 * Applies a nearby-search result to the bottom sheet: fills both result
 * sections and wires the route toggle buttons of the two sections.
 */
public final class ResultBinder implements Function1 {

    public final BottomSheetController sheet;
    public final View firstSection;
    public final TextView firstTitle;
    public final ViewGroup firstList;
    /**
     * Read on each invoke, so both sections' rows route from the same point.
     */
    public final geo.GeoPoint origin;
    public final String startText;
    public final PoiSearchContext controller;
    public final View secondSection;
    public final TextView secondTitle;
    public final ViewGroup secondList;
    public final MaterialButton firstButton;
    public final MaterialButton secondButton;

    public ResultBinder(
            BottomSheetController sheet,
            View firstSection, TextView firstTitle, ViewGroup firstList,
            geo.GeoPoint origin, String startText, PoiSearchContext controller,
            View secondSection, TextView secondTitle, ViewGroup secondList,
            MaterialButton firstButton, MaterialButton secondButton
    ) {
        this.sheet = sheet;
        this.firstSection = firstSection;
        this.firstTitle = firstTitle;
        this.firstList = firstList;
        this.origin = origin;
        this.startText = startText;
        this.controller = controller;
        this.secondSection = secondSection;
        this.secondTitle = secondTitle;
        this.secondList = secondList;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

    @Override
    public Object invoke(Object o) {
        // Any argument that is not a NearbyResults makes this cast throw ClassCastException.
        NearbyPoiUtils.NearbyResults results = (NearbyPoiUtils.NearbyResults) o;
        // Both sections are filled before any check, so an empty transport list still lets the
        // places section show.
        boolean shownFirst = sheet.populateStops(firstSection, firstTitle, firstList,
                R.string.nearby_transport,
                results.transport,
                origin.getLatitude(), origin.getLongitude(),
                startText, controller);
        boolean shownPlaces = sheet.populateStops(secondSection, secondTitle, secondList,
                R.string.nearby_places,
                results.places,
                origin.getLatitude(), origin.getLongitude(),
                startText, controller);

        // The toggle buttons are only wired up if at least one section has results.
        if (shownFirst || shownPlaces) {
            // New flags for each result start both toggles off, which matches the show-on-map
            // labels set just below; when both sections are empty, the buttons keep their earlier
            // text and listeners.
            Ref.BooleanRef firstShown = new Ref.BooleanRef();
            Ref.BooleanRef secondShown = new Ref.BooleanRef();

            firstButton.setText(R.string.transit_show_on_map);
            MaterialButton capturedSecondButton = secondButton;
            // The first listener receives the second button and its flag so it can reset them, and
            // the second listener gets the same pair with roles swapped.
            firstButton.setOnClickListener(new RouteToggleListener(
                    firstShown,
                    firstButton,
                    secondShown,
                    capturedSecondButton,
                    controller,
                    results.transport
            ));

            secondButton.setText(R.string.transit_show_on_map);
            MaterialButton capturedFirstButton = firstButton;
            secondButton.setOnClickListener(new RouteToggleMirrorListener(
                    secondShown,
                    secondButton,
                    firstShown,
                    capturedFirstButton,
                    controller,
                    results.places
            ));
        }
        // Unit.INSTANCE is the value Function1 callers expect in place of void.
        return Unit.INSTANCE;
    }
}
