/*
 * Four untyped fields are read by mode. In mode 0, built by PickerFields, owner is a Context, view
 * the DatePickerListener, holder the Calendar the picker starts from and data the latest Date
 * allowed. In any other mode owner is a StopBottomSheet, view the toggle label, holder a
 * MapSourceHolder and data a list of StationBusConnection; each click flips the sheet's
 * mapShapesPending flag and either fills the nearby-stops map source with one marker per stop or
 * empties it.
 */
package app.nav;

import prisavel.net.mapsv3_java.R;
import android.app.DatePickerDialog;
import android.content.Context;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import prisavel.net.mapsv3_java.data.transit.TransitStop;
import prisavel.net.mapsv3_java.ui.home.HomeFragment;
import ui.transit.stop.StopBottomSheet;
import transit.MapSourceState;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import kotlin.text.StringsKt;

import org.maplibre.android.style.sources.GeoJsonSource;
import org.maplibre.geojson.Feature;
import org.maplibre.geojson.FeatureCollection;
import org.maplibre.geojson.Point;

// Mode 0 opens a date picker; any other mode toggles the stop markers on the map.
public final class FieldClickAction implements View.OnClickListener {
    /**
     * The mode fixes how each Object field is cast; fields built for the other mode fail with a
     * ClassCastException.
     */
    public final int mode;
    public final Object owner;
    public final Object view;
    public final Object holder;
    public final Object data;

    public FieldClickAction(Object owner, Object view, Object holder, Object data, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.view = view;
        this.holder = holder;
        this.data = data;
    }



    @Override
    public void onClick(View v) {
        switch (this.mode) {
            default: {
                StopBottomSheet sheet = (StopBottomSheet) owner;
                TextView toggleLabel = (TextView) view;
                HomeFragment.MapSourceHolder mapHolder = (HomeFragment.MapSourceHolder) holder;
                List connections = (List) data;
                // The flipped value decides the branch: true shows the stops and switches the
                // label to the hide text, false clears them.
                sheet.mapShapesPending = !sheet.mapShapesPending;
                if (sheet.mapShapesPending) {
                    toggleLabel.setText(R.string.transit_hide_from_map);
                    List<StopBottomSheet.StationBusConnection> pairs = connections;
                    List<Object> busConnections = new ArrayList<>(Y6.n_2.B(pairs, 10));
                    // Collects the stop of each connection in list order; these become the
                    // markers.
                    for (StopBottomSheet.StationBusConnection next : pairs) {
                        busConnections.add(next.stop);
                    }
                    MapSourceState mapSource = mapHolder.fragment.transitMapState;
                    // With no map state or no nearby-stops source, the flag and label still change
                    // but the map is left alone.
                    if (mapSource != null) {
                        GeoJsonSource source = mapSource.nearbyStopsSource;
                        if (source != null) {
                            List<Feature> arrayList = new ArrayList<>(Y6.n_2.B(busConnections, 10));
                            for (Object item : busConnections) {
                                TransitStop stop = (TransitStop) item;
                                // Point.fromLngLat takes longitude first, then latitude.
                                Feature stopFromCity = Feature.fromGeometry(Point.fromLngLat(stop.getLon(), stop.getLat()));
                                stopFromCity.addStringProperty("stop_id", stop.getStopId());
                                String stopCode = stop.getStopCode();
                                if (stopCode != null) {
                                    // stop_code falls back to the stop id when the code is null,
                                    // or when u7.q_2.J returns true for it.
                                    if (u7.q_2.J(stopCode)) {
                                        stopCode = null;
                                    }
                                    if (stopCode == null) {
                                        stopCode = stop.getStopId();
                                    }
                                } else {
                                    stopCode = stop.getStopId();
                                }
                                stopFromCity.addStringProperty("stop_code", stopCode);
                                // Names longer than 14 characters are cut to 14 and end with an
                                // ellipsis; for example Central Railway Station becomes Central
                                // Railwa…. Shorter names are kept whole.
                                String stopName = StringsKt.take(stop.getName(), 14);
                                if (stop.getName().length() > 14) {
                                    stopName = stopName + "…";
                                }
                                stopFromCity.addStringProperty("stop_name", stopName);
                                // Stop type 0 gets the bus icon; every other type gets the train
                                // icon.
                                stopFromCity.addStringProperty("icon", stop.getStopType() == 0 ? "poi-bus" : "poi-train");
                                arrayList.add(stopFromCity);
                            }
                            // setGeoJson replaces the source's data, so only the stops from this
                            // click are shown.
                            source.setGeoJson(FeatureCollection.fromFeatures(arrayList));
                        }
                    }
                } else {
                    toggleLabel.setText(R.string.transit_show_on_map);
                    MapSourceState mapSource = mapHolder.fragment.transitMapState;
                    GeoJsonSource source;
                    if (mapSource != null && (source = mapSource.nearbyStopsSource) != null) {
                        // An empty collection removes every nearby-stop marker.
                        source.setGeoJson(FeatureCollection.fromFeatures(new Feature[0]));
                    }
                }

                return;
            }

            case 0: {
                // The picker opens at the Calendar's date, which DatePickerListener updates, so it
                // reopens at the last chosen day.
                int year = ((Calendar) this.holder).get(Calendar.YEAR);
                int month = ((Calendar) this.holder).get(Calendar.MONTH);
                int dayOfMonth = ((Calendar) this.holder).get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog((Context) this.owner, (DatePickerListener) this.view, year, month, dayOfMonth);
                DatePicker datePicker = datePickerDialog.getDatePicker();
                // Days after the given Date cannot be picked.
                datePicker.setMaxDate(((Date)this.data).getTime());
                datePickerDialog.show();

            }

        }
    }
}
