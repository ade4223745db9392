/*
 * Prepares one transit route variant for display and posts a RouteRenderTask to the main looper
 * with the result. It reads the route, its variants, the chosen variant's stops and its stored
 * shape from the fragment's transitRepository. When no usable shape exists and the route type is 3
 * with at least two stops, it builds a road-following line by routing between sampled stops with
 * the GraphHopper instance held by RoutingHelper. The helper's hopper field is read under the
 * helper's lock at each use, so if no hopper is set the task gets no line and the post still
 * happens.
 */
package app.home.listeners;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.graphhopper.GHRequest;
import com.graphhopper.GHResponse;
import com.graphhopper.GraphHopper;
import com.graphhopper.util.PointList;

import app.nav.RoutingHelper;

import prisavel.net.mapsv3_java.data.transit.RouteShape;
import prisavel.net.mapsv3_java.data.transit.RouteVariant;
import prisavel.net.mapsv3_java.data.transit.TransitRoute;
import prisavel.net.mapsv3_java.data.transit.TransitStop;
import prisavel.net.mapsv3_java.ui.home.HomeFragment;

import geo.GeoPoint;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class RouteLoadTask implements Runnable {
    public final HomeFragment fragment;
    public final String routeId;
    public final String variantId;
    /**
     * Not used here; passed through unchanged to RouteRenderTask.
     */
    public final boolean highlight;

    public RouteLoadTask(HomeFragment fragment, String routeId, String variantId, boolean highlight) {
        this.fragment = fragment;
        this.routeId = routeId;
        this.variantId = variantId;
        this.highlight = highlight;
    }

    @Override
    public final void run() {
        HomeFragment homeFragment = this.fragment;
        String routeId = this.routeId;
        String variantId = this.variantId;
        boolean highlight = this.highlight;
        // A missing route, or a route with no variants, ends the task without posting anything.
        TransitRoute route = homeFragment.transitRepository.getRouteById(routeId);
        if (route == null) {
            return;
        }
        List routeVariants = homeFragment.transitRepository.getRouteVariants(routeId);
        if (routeVariants.isEmpty()) {
            return;
        }
        // The first variant is the default, and a variantId that matches no variant also falls
        // back to it.
        RouteVariant variantToRender = (RouteVariant) routeVariants.get(0);
        if (variantId != null) {
            Iterator it = routeVariants.iterator();
            while (it.hasNext()) {
                RouteVariant candidate = (RouteVariant) it.next();
                if (variantId.equals(candidate.getVariantId())) {
                    variantToRender = candidate;
                    break;
                }
            }
        }
        final RouteVariant finalVariant = variantToRender;
        List<TransitStop> stops = homeFragment.transitRepository.getStopsForVariant(finalVariant.getVariantId());
        RouteShape shape = homeFragment.transitRepository.getShapeForVariant(finalVariant.getVariantId());
        // True when a stored shape exists, is not marked fallback_stops and has a non-empty
        // polyline; routing is then skipped and linePoints stays null.
        boolean has = shape != null && !"fallback_stops".equals(shape.getSource()) && !shape.getEncodedPolyline().isEmpty();
        route.getRouteId();
        finalVariant.getVariantId();
        stops.size();
        if (shape != null) {
            shape.getSource();
            shape.getEncodedPolyline();
        }
        ArrayList linePoints;
        if (has) {
            linePoints = null;
        } else if (stops.size() >= 2 && route.getRouteType() == 3) {
            RoutingHelper helper = RoutingHelper.getInstance();
            boolean ready;
            synchronized (helper) {
                ready = helper.hopper != null;
            }
            // No hopper yet means no routing; the render task is still posted, without a line.
            if (!ready) {
                route.getRouteId();
                linePoints = null;
            } else {
                // Sample at most 80 evenly spaced stops to route between
                ArrayList sampledStops;
                if (stops.size() < 2) {
                    sampledStops = new ArrayList();
                } else {
                    // Math.max(2, 80) is 80, so the cap is 80, or the stop count if that is
                    // smaller: 50 stops keep all 50, 200 stops keep 80.
                    int maxPoints = Math.min(Math.max(2, 80), stops.size());
                    sampledStops = new ArrayList(maxPoints);
                    if (stops.size() <= maxPoints) {
                        for (TransitStop stop : stops) {
                            HomeFragment.addStopPoint(sampledStops, stop);
                        }
                    } else {
                        // Spacing that always includes the first and last stop. Example: 200 stops
                        // give a step of 199/79, about 2.519; sample 1 rounds to index 3 and
                        // sample 79 lands on 199.
                        double stepSize = (double) (stops.size() - 1) / (maxPoints - 1);
                        for (int sampleIndex = 0; sampleIndex < maxPoints; sampleIndex++) {
                            int pos = (int) Math.round(sampleIndex * stepSize);
                            // Clamping stops rounding from stepping past either end of the list.
                            HomeFragment.addStopPoint(sampledStops, stops.get(Math.max(0, Math.min(stops.size() - 1, pos))));
                        }
                    }
                }
                // Fewer than two sampled points gives no line at all.
                if (sampledStops.size() >= 2) {
                    SystemClock.elapsedRealtime();
                    if (sampledStops.size() < 2) {
                        linePoints = sampledStops;
                    } else {
                        GraphHopper running;
                        synchronized (helper) {
                            running = helper.hopper;
                        }
                        if (running == null) {
                            linePoints = null;
                        } else {
                            ArrayList allPoints = new ArrayList();
                            int pairIndex = 0;
                            // Each consecutive pair of sampled points is routed separately, so 80
                            // samples mean 79 requests joined into one polyline.
                            while (pairIndex < sampledStops.size() - 1) {
                                GeoPoint p1 = (GeoPoint) sampledStops.get(pairIndex);
                                pairIndex++;
                                GeoPoint p2 = (GeoPoint) sampledStops.get(pairIndex);
                                double startLat = p1.getLatitude();
                                double startLng = p1.getLongitude();
                                double endLat = p2.getLatitude();
                                double endLng = p2.getLongitude();
                                GraphHopper hopper;
                                synchronized (helper) {
                                    hopper = helper.hopper;
                                }
                                ArrayList points;
                                if (hopper == null) {
                                    points = null;
                                } else {
                                    try {
                                        GHRequest request = new GHRequest(startLat, startLng, endLat, endLng);
                                        // Every leg uses bidirectional Dijkstra with the car
                                        // profile and fastest weighting.
                                        request.setAlgorithm("dijkstrabi");
                                        request.setVehicle("car");
                                        request.setWeighting("fastest");
                                        request.getHints().put("instructions", "true");
                                        GHResponse response = RoutingHelper.routeWithFallback(hopper, request);
                                        if (!response.hasErrors()) {
                                            PointList routePoints = response.getBest().getPoints();
                                            points = new ArrayList();
                                            for (int pointIndex = 0; pointIndex < routePoints.getSize(); pointIndex++) {
                                                double lat = routePoints.getLat(pointIndex);
                                                double lon = routePoints.getLon(pointIndex);
                                                points.add(new GeoPoint(lat, lon));
                                            }
                                        } else {
                                            Log.w("RoutingHelper", "Routing error: " + response.getErrors());
                                            points = null;
                                        }
                                    } catch (Exception e) {
                                        Log.e("RoutingHelper", "Error routing between points", e);
                                        points = null;
                                    }
                                }
                                if (points == null || points.isEmpty()) {
                                    // No route found: fall back to a straight segment
                                    if (allPoints.isEmpty()) {
                                        allPoints.add(p1);
                                    }
                                    allPoints.add(p2);
                                } else if (allPoints.isEmpty()) {
                                    allPoints.addAll(points);
                                } else {
                                    // Skip the first point, it repeats the end of the previous segment
                                    for (int pointIndex = 1; pointIndex < points.size(); pointIndex++) {
                                        allPoints.add((GeoPoint) points.get(pointIndex));
                                    }
                                }
                            }
                            linePoints = allPoints;
                        }
                    }
                    // A joined line with fewer than two points is replaced by null, so the
                    // renderer gets either a usable line or none.
                    if (linePoints != null && linePoints.size() >= 2) {
                        route.getRouteId();
                        sampledStops.size();
                        SystemClock.elapsedRealtime();
                    } else {
                        linePoints = null;
                    }
                } else {
                    linePoints = null;
                }
            }
        } else {
            linePoints = null;
        }
        if (linePoints != null) {
            linePoints.size();
        }
        final String lineColor = route.getColor();
        // Every run that gets past the route and variant checks posts exactly one RouteRenderTask.
        // linePoints is non-null only when routing produced at least two points.
        new Handler(Looper.getMainLooper()).post(new RouteRenderTask(homeFragment, shape, stops, linePoints, lineColor,
                highlight, route, routeVariants, finalVariant));
    }
}
