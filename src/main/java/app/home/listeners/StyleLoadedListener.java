/*
 * Finishes map setup once a style has loaded. The style is stored on the fragment, marker, trail
 * and route layers are added, and the location, transit and nearby-POI sources and layers are
 * created where the style lacks them. It then replays a pending route and trail, restores saved
 * map state, applies theme colours and label language, and passes the coverage bounds to the map
 * and the viewport state. Camera placement prefers the target passed in, then the current location
 * when it is inside coverage, and otherwise the coverage centre. The transit part runs only when
 * transitMapState exists, and the POI part only when nearbyPoiLayer exists.
 */
package app.home.listeners;

import org.maplibre.android.style.layers.PropertyFactory;
import prisavel.net.mapsv3_java.R;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import prisavel.net.mapsv3_java.ui.home.HomeFragment;

import app.maps.MapThemes;
import geo.Bounds;
import geo.GeoPoint;
import transit.MapSourceState;
import nearby.NearbyPoiLayer;
import storage.MapViewportState;

import java.util.ArrayList;

import org.maplibre.android.geometry.LatLngBounds;
import org.maplibre.android.maps.MapLibreMap;
import org.maplibre.android.maps.Style;
import org.maplibre.android.style.layers.CircleLayer;
import org.maplibre.android.style.layers.Layer;
import org.maplibre.android.style.layers.SymbolLayer;
import org.maplibre.android.style.sources.GeoJsonSource;
import org.maplibre.android.style.sources.Source;
import org.maplibre.geojson.Feature;
import org.maplibre.geojson.FeatureCollection;
import org.maplibre.geojson.LineString;
import org.maplibre.geojson.Point;

/**
 * Style-loaded callback for the map.
 */
public final class StyleLoadedListener implements Style.OnStyleLoaded {
    public final HomeFragment fragment;
    /**
     * Location to mark and describe after setup. When null, the camera falls back to the current
     * location or the coverage centre.
     */
    public final GeoPoint target;
    /**
     * Handed unchanged to the camera tasks posted at the end of onStyleLoaded.
     */
    public final org.maplibre.android.maps.l_2 map;

    public StyleLoadedListener(HomeFragment fragment, GeoPoint target, org.maplibre.android.maps.l_2 map) {
        this.fragment = fragment;
        this.target = target;
        this.map = map;
    }

    @Override
    public final void onStyleLoaded(Style style) {
        HomeFragment f = fragment;
        style.j().size();

        for (Source src : style.m()) {
            src.getId();
        }

        // Reads the ids of the first ten layers; the values are not used.
        int index = 0;
        for (Layer sl : style.j()) {
            if (index < 10) {
                sl.b();
            }
            index++;
        }

        // The style is stored before the add-layer helpers run. It is read back later as
        // f.mapStyle for the theme colours and the pending trail.
        f.mapStyle = style;
        f.addMarkerLayers(style);
        f.addTrailLayer(style);
        f.addRouteLayer(style);

        // Each source and layer below follows a lookup-then-create pattern: an entry with that id
        // is built only when the lookup returns null, so an existing one is reused rather than
        // built twice.
        GeoJsonSource locSource = (GeoJsonSource) style.k("maplibre-home-location-source");
        if (locSource == null) {
            locSource = new GeoJsonSource(
                    "maplibre-home-location-source",
                    FeatureCollection.fromFeatures(new ArrayList<>()));
            style.e(locSource);
        }
        // locationSource is set whether the source was found or was just created.
        f.locationSource = locSource;

        if (style.h("maplibre-home-location-layer") == null) {
            SymbolLayer locLayer = new SymbolLayer("maplibre-home-location-layer", "maplibre-home-location-source");
            locLayer.d(
                    PropertyFactory.iconImage("poi-my-location-direction"),
                    PropertyFactory.iconSize(1.0F),
                    new M8.a_2<>(
                            L8.a_2.f("bearing"),
                            "icon-rotate"),
                    new M8.a_2<>("map",
                            "icon-rotation-alignment"),
                    PropertyFactory.iconAllowOverlap(Boolean.TRUE),
                    PropertyFactory.iconIgnorePlacement(Boolean.TRUE));
            style.b(locLayer);
        }

        MapSourceState mss = f.transitMapState;
        if (mss != null) {
            Context ctx = f.requireContext();
            // mss.style is assigned before any transit layer helper runs and before refreshRoute
            // and refreshStops at the end of this block.
            mss.style = style;
            // The arrow image is registered only when its id is missing and the drawable resolves.
            // A null drawable leaves it unregistered without an error.
            if (style.g("transit-route-arrow") == null) {
                Drawable drawable = ctx.getDrawable(R.drawable.ic_step_arrow);
                if (drawable != null) {
                    // A drawable that reports no intrinsic size, for example -1 for its width,
                    // gets a 48 px side instead. One that reports 24 by 24 keeps that size.
                    int w = drawable.getIntrinsicWidth() > 0
                            ? drawable.getIntrinsicWidth()
                            : 48;
                    int h = drawable.getIntrinsicHeight() > 0
                            ? drawable.getIntrinsicHeight()
                            : 48;
                    Bitmap bitmap = Bitmap
                            .createBitmap(w, h, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    // The bounds cover the whole canvas, so the drawable is drawn over the full
                    // bitmap.
                    drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                    drawable.draw(canvas);
                    style.a("transit-route-arrow", bitmap, false);
                }
            }

            // Route, stop and station layers are added first. The bus stop label layer below is
            // then placed relative to the station name layer or the stops layer.
            mss.addRouteLayers(style);
            MapSourceState.addStopsLayers(style);
            MapSourceState.addStationLayers(style);
            if (style.h("transit-bus-stop-label-layer") == null) {
                SymbolLayer labelLayer = new SymbolLayer(
                        "transit-bus-stop-label-layer",
                        "transit-stops-source");
                // The label text combines the stop_code and name keys with a newline between them,
                // with the name at 0.85 font scale. Overlap and placement are both off, and
                // text-optional is true.
                labelLayer.d(
                        PropertyFactory.textField(L8.a_2.d(new L8.a_2.e_2[]{
                                L8.a_2.e(L8.a_2.f("stop_code"),
                                        new L8.a_2.f_2[]{L8.a_2.f_2.a(new String[]{"Noto Sans Medium"})}),
                                L8.a_2.e(new L8.a_2.b_2("\n"),
                                        new L8.a_2.f_2[]{L8.a_2.f_2.a(new String[]{"Noto Sans Regular"})}),
                                L8.a_2.e(L8.a_2.f("name"),
                                        new L8.a_2.f_2[]{
                                                new L8.a_2.f_2(
                                                        "font-scale",
                                                        new L8.a_2.b_2(0.85)),
                                                L8.a_2.f_2.a(new String[]{"Noto Sans Regular"})})})),
                        new M8.a_2<>(11.0F, "text-size"),
                        new M8.a_2<>(new String[]{"Noto Sans Medium"}, "text-font"),
                        PropertyFactory.textColor("#333333"),
                        new M8.b_2<>("#FFFFFF", "text-halo-color"),
                        new M8.b_2<>(2.0F, "text-halo-width"),
                        new M8.a_2<>(new Float[]{1.3F, 0.0F}, "text-offset"),
                        new M8.a_2<>("left", "text-anchor"),
                        new M8.a_2<>(8.0F, "text-max-width"),
                        new M8.a_2<>(Boolean.FALSE, "text-allow-overlap"),
                        new M8.a_2<>(Boolean.FALSE, "text-ignore-placement"),
                        new M8.a_2<>(Boolean.TRUE, "text-optional"),
                        new M8.b_2<>(L8.a_2.g(
                                L8.a_2.c(1.0F),
                                L8.a_2.m(),
                                L8.a_2.j(14.5F, 0.0F),
                                L8.a_2.j(15.0F, 1.0F)),
                                "text-opacity"));
                // Only bus stops that have a display code get this label.
                L8.a_2[] conditions = {
                        L8.a_2.b(
                                L8.a_2.f("has_display_code"),
                                new L8.a_2.b_2(Boolean.TRUE)),
                        L8.a_2.b(
                                L8.a_2.l(L8.a_2.f("stop_type")),
                                new L8.a_2.b_2(Integer.valueOf(0)))};
                Layer.a();
                // The filter array starts with "all", so a feature must meet every condition. Each
                // condition contributes a() when it is a j_2 and k() otherwise.
                ArrayList<Object> filter = new ArrayList<>();
                filter.add("all");
                for (L8.a_2 condition : conditions) {
                    if (condition instanceof L8.a_2.j_2) {
                        filter.add(((L8.a_2.j_2) condition).a());
                    } else {
                        filter.add(condition.k());
                    }
                }
                labelLayer.nativeSetFilter(filter.toArray());
                // The anchor id is transit-station-name-layer when that layer exists and
                // transit-stops-layer otherwise.
                if (style.h("transit-station-name-layer") != null) {
                    style.c(labelLayer, "transit-station-name-layer");
                } else {
                    style.c(labelLayer, "transit-stops-layer");
                }
            }

            mss.addRouteStopsLayers(style);
            MapSourceState.addRouteLabelLayers(style);
            mss.addSelectionLayers(style);

            GeoJsonSource nearbySrc = (GeoJsonSource) style.l(
                    "transit-nearby-stops-source");
            if (nearbySrc == null) {
                nearbySrc = new GeoJsonSource(
                        "transit-nearby-stops-source",
                        FeatureCollection.fromFeatures(new Feature[0]));
                style.e(nearbySrc);
            }
            // nearbyStopsSource gets the found or newly created source either way.
            mss.nearbyStopsSource = nearbySrc;

            if (style.h("transit-nearby-stops-layer") == null) {
                SymbolLayer nearbyLayer = new SymbolLayer(
                        "transit-nearby-stops-layer",
                        "transit-nearby-stops-source");
                L8.a_2 iconPropExpr = L8.a_2.f("icon");
                // The text uses the stop_code and stop_name keys like the bus stop labels, but
                // anchored at top with a vertical offset. Icon overlap is allowed while icon
                // placement is still respected.
                nearbyLayer.d(
                        new M8.a_2<>(iconPropExpr, "icon-image"),
                        PropertyFactory.iconSize(0.85F),
                        PropertyFactory.iconAllowOverlap(Boolean.TRUE),
                        PropertyFactory.iconIgnorePlacement(Boolean.FALSE),
                        PropertyFactory.textField(L8.a_2.d(new L8.a_2.e_2[]{
                                L8.a_2.e(L8.a_2.f("stop_code"),
                                        new L8.a_2.f_2[]{L8.a_2.f_2.a(new String[]{"Noto Sans Medium"})}),
                                L8.a_2.e(new L8.a_2.b_2("\n"),
                                        new L8.a_2.f_2[]{L8.a_2.f_2.a(new String[]{"Noto Sans Regular"})}),
                                L8.a_2.e(L8.a_2.f("stop_name"),
                                        new L8.a_2.f_2[]{
                                                new L8.a_2.f_2(
                                                        "font-scale",
                                                        new L8.a_2.b_2(0.85)),
                                                L8.a_2.f_2.a(new String[]{"Noto Sans Regular"})})})),
                        new M8.a_2<>(11.0F, "text-size"),
                        new M8.a_2<>(new String[]{"Noto Sans Medium"}, "text-font"),
                        PropertyFactory.textColor("#1A1A1A"),
                        new M8.b_2<>("#FFFFFF", "text-halo-color"),
                        new M8.b_2<>(2.0F, "text-halo-width"),
                        new M8.a_2<>(new Float[]{0.0F, 1.6F}, "text-offset"),
                        new M8.a_2<>("top", "text-anchor"),
                        new M8.a_2<>(Boolean.FALSE, "text-allow-overlap"),
                        new M8.a_2<>(Boolean.TRUE, "text-optional"));
                // Anchored on transit-route-stops-layer; this block runs after addRouteStopsLayers
                // above.
                style.c(nearbyLayer, "transit-route-stops-layer");
            }

            // Both refresh calls run only after every transit source and layer above has been set
            // up.
            mss.refreshRoute();
            mss.refreshStops();
        }

        NearbyPoiLayer poiLayer = f.nearbyPoiLayer;
        if (poiLayer != null) {
            GeoJsonSource poiSrc = (GeoJsonSource) style.l(
                    "nearby-pois-source");
            if (poiSrc == null) {
                poiSrc = new GeoJsonSource(
                        "nearby-pois-source",
                        FeatureCollection.fromFeatures(new Feature[0]));
                style.e(poiSrc);
            }
            // This is the same source field that the map click listener empties on an empty tap
            // while the route sheet is expanded.
            poiLayer.source = poiSrc;

            if (style.h("nearby-pois-dots-layer") == null) {
                CircleLayer dotsLayer = new CircleLayer(
                        "nearby-pois-dots-layer",
                        "nearby-pois-source");
                dotsLayer.d(
                        new M8.b_2<>("#10B981", "circle-color"),
                        new M8.b_2<>(L8.a_2.g(
                                L8.a_2.c(1.2F),
                                L8.a_2.m(),
                                L8.a_2.j(12, 4.0F),
                                L8.a_2.j(15, 7.0F),
                                L8.a_2.j(18, 10.0F)),
                                "circle-radius"),
                        new M8.b_2<>("#FFFFFF", "circle-stroke-color"),
                        new M8.b_2<>(1.5F, "circle-stroke-width"),
                        new M8.b_2<>(0.95F, "circle-opacity"));
                style.b(dotsLayer);
            }

            if (style.h("nearby-pois-labels-layer") == null) {
                SymbolLayer labelsLayer = new SymbolLayer(
                        "nearby-pois-labels-layer",
                        "nearby-pois-source");
                labelsLayer.d(
                        PropertyFactory.textField(L8.a_2.f("label")),
                        new M8.a_2<>(11.0F, "text-size"),
                        new M8.a_2<>(new String[]{"Noto Sans Regular"}, "text-font"),
                        PropertyFactory.textColor("#1A1A1A"),
                        new M8.b_2<>("#FFFFFF", "text-halo-color"),
                        new M8.b_2<>(2.0F, "text-halo-width"),
                        new M8.a_2<>(new Float[]{0.0F, 1.5F}, "text-offset"),
                        new M8.a_2<>("top", "text-anchor"),
                        new M8.a_2<>(8.0F, "text-max-width"),
                        new M8.a_2<>(Boolean.FALSE, "text-allow-overlap"),
                        new M8.a_2<>(Boolean.TRUE, "text-optional"));
                // Labels read the label key and are anchored on the dots layer id, which the block
                // above has just ensured exists.
                style.c(labelsLayer, "nearby-pois-dots-layer");
            }
        }

        // The pending route is redrawn with its saved start, end and mode; this block does not
        // clear it.
        if (f.pendingRoute != null && f.mapStyle != null) {
            f.drawRoute(f.pendingRoute, f.pendingRouteStart, f.pendingRouteEnd, f.pendingRouteMode);
        }

        // The pending trail is taken and cleared before drawing, so it is used once. If no style
        // is set, a copy is stored back to wait.
        if (f.pendingTrail != null && !f.pendingTrail.isEmpty()) {
            ArrayList<GeoPoint> trailToDraw = f.pendingTrail;
            f.pendingTrail = null;
            if (f.mapStyle != null) {
                f.addTrailLayer(f.mapStyle);
                if (f.trailSource != null) {
                    // GeoPoint is built with latitude first, while Point.fromLngLat takes
                    // longitude first, so the order is swapped here.
                    ArrayList<Point> trailPoints = new ArrayList<>();
                    for (GeoPoint gp : trailToDraw) {
                        trailPoints.add(Point.fromLngLat(gp.getLongitude(), gp.getLatitude()));
                    }
                    // A line needs at least two points. Three points, for example, become one
                    // LineString feature, while a single point leaves the trail source with an
                    // empty collection.
                    if (trailPoints.size() >= 2) {
                        LineString trailLine = LineString.fromLngLats(trailPoints);
                        f.trailSource.b(Feature.fromGeometry(trailLine));
                    } else {
                        if (f.trailSource != null) {
                            f.trailSource.c(FeatureCollection.fromFeatures(new ArrayList<>()));
                        }
                        f.pendingTrail = null;
                    }
                }
            } else {
                f.pendingTrail = new ArrayList<>(trailToDraw);
            }
        }

        // Saved map state, theme colours and label language are applied only after all the layers
        // above have been added.
        f.restoreMapState();
        // The normalised theme name is written back to the fragment, so later reads see the same
        // value that is passed to applyThemeColours.
        f.mapThemeName = MapThemes.normalizeThemeName(f.mapThemeName);
        MapThemes.applyThemeColours(f.mapStyle, f.darkMode, f.mapThemeName);
        f.applyLabelLanguage(f.labelLanguage);

        if (f.mapLibreMap != null) {
            // When coverage bounds exist, the map receives them, and the viewport state records
            // them in south, west, north, east order. When they are null, neither is touched.
            LatLngBounds coverageBounds = f.getCoverageBounds();
            if (coverageBounds != null) {
                f.mapLibreMap.i(coverageBounds);
                f.mapLibreMap.d.l(8.0);
                MapViewportState vps = f.viewportState;
                if (vps != null) {
                    vps.bounds = new Bounds(coverageBounds.getLatSouth(),
                            coverageBounds.getLonWest(),
                            coverageBounds.getLatNorth(),
                            coverageBounds.getLonEast());
                }
            }
        }

        // An explicit target wins and is shown with the marker flag set to true. Otherwise the
        // current location is used when it lies in coverage, and failing that the coverage centre.
        if (target != null) {
            f.showMarker(target,
                    17,
                    true,
                    "poi-location");
            f.showLocationDetails(target);
        } else if (f.currentLocation != null) {
            double lat = f.currentLocation.getLatitude();
            double lng = f.currentLocation.getLongitude();
            GeoPoint here = new GeoPoint(lat, lng);
            if (f.isInCoverage(here)) {
                // Bearing prefers the heading when it is 0 or more, then the location's own
                // bearing, and otherwise -1. For example, a heading of -1 with a location bearing
                // of 90 gives 90.
                float bearing = f.heading >= 0f ? f.heading
                        : (f.currentLocation.hasBearing() ? f.currentLocation.getBearing() : -1f);
                f.updateLocationMarker(lat, lng, bearing);
                // Posting to mapView runs the camera change after this callback returns, on the
                // view's message queue.
                f.mapView.post(new CameraZoomTask(map, lat, lng));
                if (f.myLocationButton != null) {
                    f.myLocationButton.setImageResource(R.drawable.ic_my_location_following);
                }
            } else {
                // Outside coverage, CameraMoveTask sends the camera to the coverage centre, and no
                // location marker is updated.
                LatLngBounds om = f.getCoverageBounds();
                if (om != null) {
                    f.mapView.post(new CameraMoveTask(map, om.getCenter()));
                }
            }
        } else {
            // With neither a target nor a current location, CameraCenterTask is used instead of
            // CameraMoveTask. Nothing is posted when the coverage bounds are null.
            LatLngBounds om = f.getCoverageBounds();
            if (om != null) {
                f.mapView.post(new CameraCenterTask(map, om.getCenter()));
            }
        }
    }
}
