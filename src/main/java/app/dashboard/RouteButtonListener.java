/*
 * Reacts to the route button by collecting what the navigating screen needs from the owning
 * DashboardFragment and passing it on as navigation arguments. It first resolves which style file
 * to point at, writing or reusing a recoloured copy for the NIGHT and GREY themes. It then picks
 * the live location or the chosen start point as the route start, and finally navigates to
 * R.id.navigatingFragment. All state is read from public fields of the dashboard at click time, so
 * whatever was set there before the click decides the result.
 */
package app.dashboard;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.navigation.Navigation;

import app.maps.MapThemes;

import prisavel.net.mapsv3_java.R;
import prisavel.net.mapsv3_java.ui.dashboard.DashboardFragment;

import geo.GeoPoint;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Listener class for the route find button in the DashboardFragment.*/
public final class RouteButtonListener implements View.OnClickListener {
    /**
     * Owning fragment; every value read in onClick comes from its fields, so nothing is cached
     * between clicks.
     */
    public final DashboardFragment dashboard;

    public RouteButtonListener(DashboardFragment dashboard) {
        this.dashboard = dashboard;
    }

    /**
     * Launch NavigatingFragment.
     * Ensure Start/Destination has been set, then pass them through to fragment.
     * The current location is used as start when it lies inside the GraphHopper bounds,
     * otherwise the start point is passed and the route is simulated.
     * @param view View associated with this action performed.*/

    @Override
    public void onClick(View view) {

                // Bail if start or destination not set.
                if (dashboard.startPoint == null || dashboard.destinationPoint == null) return;

                // Resolve the style URI, writing a themed copy of the style when needed.
                String styleUri = "";
                // When styleFile is null or does not exist, styleUri stays the empty string and is
                // still passed on as style_uri.
                if (dashboard.styleFile != null && dashboard.styleFile.exists()) {
                    File style = dashboard.styleFile;
                    if (style != null && style.isFile()) {
                        // Only the NIGHT and GREY modes have colour tables; any other mode leaves
                        // colors null, and the source style is used unchanged.
                        String mode = MapThemes.resolveMode(dashboard.mapTheme);
                        HashMap colors;
                        if ("NIGHT".equals(mode)) {
                            colors = MapThemes.NIGHT_COLORS;
                        } else if ("GREY".equals(mode)) {
                            colors = MapThemes.GREY_COLORS;
                        } else {
                            colors = null;
                        }
                        if (colors != null) {
                            // The copy sits next to the source, e.g. mode GREY gives
                            // style-grey.json in the same folder.
                            File themed = new File(style.getParentFile(),
                                    "style-" + mode.toLowerCase(Locale.ROOT) + ".json");
                            // Reuse a themed copy that is not older than the source style.
                            if (themed.isFile() && themed.lastModified() >= style.lastModified()) {
                                style = themed;
                            } else {
                                try {
                                    // An unreadable file, bad JSON or a write error is caught
                                    // below and leaves style pointing at the source file.
                                    JSONObject json = new JSONObject(MapThemes.readText(style));
                                    JSONArray layers = json.optJSONArray("layers");
                                    // Without a layers array nothing is written, and style stays
                                    // the source file.
                                    if (layers != null) {
                                        for (int i = 0; i < layers.length(); i++) {
                                            JSONObject layer = layers.optJSONObject(i);
                                            if (layer == null) {
                                                continue;
                                            }
                                            JSONObject paint = layer.optJSONObject("paint");
                                            // A layer is recoloured only when its id maps to a
                                            // category and that category has an override map in
                                            // colors.
                                            String category = (String) MapThemes.LAYER_CATEGORIES
                                                    .get(layer.optString("id", ""));
                                            if (paint != null && category != null) {
                                                Map overrides = (Map) colors.get(category);
                                                if (overrides != null) {
                                                    // Replace only paint properties the layer already has.
                                                    for (Map.Entry entry : (Set<Map.Entry>) overrides.entrySet()) {
                                                        // Keys absent from the layer's paint object are not
                                                        // added, so the copy keeps the source's set of paint
                                                        // properties.
                                                        if (paint.has((String) entry.getKey())) {
                                                            paint.put((String) entry.getKey(), entry.getValue());
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        String content = json.toString();
                                        // The copy is written as UTF-8, and try-with-resources
                                        // closes the writer even when writing fails.
                                        try (Writer writer = new OutputStreamWriter(new FileOutputStream(themed),
                                                StandardCharsets.UTF_8)) {
                                            writer.write(content);
                                        }
                                        // Switching to the copy only after the write completes
                                        // means a failed write keeps the source style.
                                        style = themed;
                                    }
                                } catch (Exception e) {
                                    Log.w("MapThemes", "Failed to write themed style for ".concat(mode), e);
                                }
                            }
                        }
                    } else {
                        // When styleFile exists but is not a regular file, style becomes null, and
                        // the URI below falls back to styleFile itself.
                        style = null;
                    }
                    styleUri = "file://" + (style == null ? dashboard.styleFile : style).getAbsolutePath();
                }

                // Check if Geopoint is inside Graphhopper bounding box.
                double startLat = dashboard.startPoint.getLatitude();
                double startLng = dashboard.startPoint.getLongitude();
                // Use simulation unless tracking current location within bounds.
                final boolean useSimulated;
                // All three checks must hold: a known location, isInRegion true, and a non-null
                // hopper whose storage bounds contain the location. Otherwise the chosen start
                // point is kept and simulation is on.
                if (dashboard.currentLocation != null && dashboard.isInRegion(
                        new GeoPoint(dashboard.currentLocation.getLatitude(), dashboard.currentLocation.getLongitude()))
                        && (dashboard.hopper != null
                                && dashboard.hopper.getGraphHopperStorage() != null
                                && dashboard.hopper.getGraphHopperStorage().getBounds()
                                        .contains(dashboard.currentLocation.getLatitude(),
                                                dashboard.currentLocation.getLongitude()))) {
                    // Use live current location as start when inside Graphhopper bounds.
                    startLat = dashboard.currentLocation.getLatitude();
                    startLng = dashboard.currentLocation.getLongitude();
                    useSimulated = false;
                } else {
                    useSimulated = true;
                }

                // Bundle args for NavigatingFragment.
                Bundle args = new Bundle();
                // start_lat and start_lon carry either the picked start point or the live
                // location, matching the use_simulated flag.
                args.putDouble("start_lat", startLat);
                args.putDouble("start_lon", startLng);
                args.putDouble("end_lat", dashboard.destinationPoint.getLatitude());
                args.putDouble("end_lon", dashboard.destinationPoint.getLongitude());
                args.putString("route_mode", dashboard.travelMode);
                // travelMode and styleUri are passed as they are; styleUri may be empty.
                args.putString("style_uri", styleUri);
                args.putBoolean("use_simulated", useSimulated);

                // The nav controller is looked up from dashboard.navHost on each click; the
                // arguments are the bundle above and no navigation options are given.
                Navigation.findNavController(dashboard.navHost)
                        .navigate(R.id.navigatingFragment, args, null);


    }
}
