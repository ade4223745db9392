/*
 * Finishes map setup once a style has loaded, working only through DashboardFragment state. The
 * style is stored first, the four route and location images are registered, the route, marker and
 * location layers are built and filled, and then the saved theme and label language are applied to
 * the new style. Finally the region bounds are passed to the map and mirrored into the viewport
 * state, and the camera is aimed at the current location when it lies in the region, else at the
 * region centre.
 */
package app.dashboard;

import prisavel.net.mapsv3_java.R;
import app.maps.MapThemes;
import prisavel.net.mapsv3_java.ui.dashboard.DashboardFragment;

import geo.Bounds;
import geo.GeoPoint;

import org.maplibre.android.geometry.LatLng;
import org.maplibre.android.geometry.LatLngBounds;

/**
 * Style-loaded callback for DashboardFragment. Body:
 *   - store the style in the fragment
 *   - register the dash-start, dash-end, dash-location and
 *     dash-location-direction images
 *   - set up the map layers and apply the map theme and label language
 *   - limit the camera to the region bounds and move the camera to the
 *     current location, or to the center of the region
 */
public final class StyleLoadedCallback implements org.maplibre.android.maps.w_2.b_2 {
    private final DashboardFragment fragment;

    public StyleLoadedCallback(DashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(org.maplibre.android.maps.w_2 style) {
        DashboardFragment frag = this.fragment;

        // Stored before anything else because applyThemeColours below reads frag.mapStyle.
        frag.mapStyle = (org.maplibre.android.maps.Style) style;
        // The images are registered before the layers are set up.
        frag.addMapImage(style, "dash-start", R.drawable.ic_route_start);
        frag.addMapImage(style, "dash-end", R.drawable.ic_route_end);
        frag.addMapImage(style, "dash-location", R.drawable.ic_my_location_following);
        frag.addMapImage(style, "dash-location-direction", R.drawable.ic_location_direction);
        frag.setupRouteLayer(style);
        frag.setupMarkerLayer(style);
        frag.setupLocationLayer(style);
        frag.updateMapContent();
        // The stored theme name is normalized before use, and the normalized name is kept on the
        // fragment.
        frag.mapTheme = MapThemes.normalizeThemeName(frag.mapTheme);
        MapThemes.applyThemeColours(frag.mapStyle, frag.styleFile, frag.mapTheme);
        frag.applyLabelLanguage(frag.labelLanguage);

        if (frag.map != null) {
            LatLngBounds bounds = frag.getRegionBounds();

            if (bounds != null) {
                frag.map.i(bounds);
                frag.map.d.l(8.0);

                // The viewport state receives the same bounds in south, west, north, east order.
                if (frag.viewportState != null) {
                    frag.viewportState.bounds = new Bounds(
                            bounds.getLatSouth(),
                            bounds.getLonWest(),
                            bounds.getLatNorth(),
                            bounds.getLonEast()
                    );
                }
            }
        }

        if (frag.currentLocation != null) {
            GeoPoint current;

            current = new GeoPoint(
                    frag.currentLocation.getLatitude(),
                    frag.currentLocation.getLongitude()
            );

            if (frag.isInRegion(current)) {
                // A location without a bearing passes -1 in place of one.
                float bearing = frag.currentLocation.hasBearing() ? frag.currentLocation.getBearing() : -1f;
                frag.updateLocationMarker(frag.currentLocation.getLatitude(), frag.currentLocation.getLongitude(), bearing);
                // An in-region location uses 16.5 where the region centre below uses 12.0; both
                // use 300.
                frag.map.a(
                        org.maplibre.android.camera.a_2.b(new LatLng(frag.currentLocation.getLatitude(), frag.currentLocation.getLongitude()), 16.5),
                        300,
                        null
                );
            } else {
                // A location outside the region is handled exactly like having no location.
                LatLngBounds bounds2;
                LatLng center;

                bounds2 = frag.getRegionBounds();

                // Without region bounds the camera is not moved at all.
                if (bounds2 != null) {
                    center = bounds2.getCenter();
                    frag.map.a(org.maplibre.android.camera.a_2.b(center, 12.0), 300, null);
                }
            }
        } else {
            LatLngBounds bounds2;
            LatLng center;

            bounds2 = frag.getRegionBounds();

            if (bounds2 != null) {
                center = bounds2.getCenter();
                frag.map.a(org.maplibre.android.camera.a_2.b(center, 12.0), 300, null);
            }
        }
    }
}
