/*
 * Coroutine body that computes a new offline route from the user's current position through the
 * remaining waypoints with GraphHopper. The result is converted to a Ferrostar Route and returned
 * through A2.a_2.n. An empty list comes back on missing waypoints, routing errors or any
 * exception. When the provider's core is present and its flag A holds true, the new route is also
 * passed to r6.b_2.a.
 */
package app.navigation.ui;

import app.navigation.graphhopper.RouteConverter;

import android.content.res.Resources;
import android.util.Log;

import com.graphhopper.GHRequest;
import com.graphhopper.GHResponse;
import com.graphhopper.PathWrapper;
import com.graphhopper.util.shapes.GHPoint;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function2;
import uniffi.ferrostar.Route;
import uniffi.ferrostar.UserLocation;
import uniffi.ferrostar.Waypoint;

/**
 * The annotation's metadata lets the coroutine runtime report this body as
 * OfflineRouteProvider.getRoutes.
 */
@d7.e_2(c = "prisavel.net.mapsv3_java.navigation.OfflineRouteProvider$getRoutes$2", f = "OfflineRouteProvider.kt", l = {}, m = "invokeSuspend", v = 2)
public final class RerouteCoroutine extends d7.i_2 implements Function2<Object, Object, Object> {
    public final UserLocation location;
    public final List<Waypoint> waypoints;
    public final OfflineRouteProvider provider;

    public RerouteCoroutine(List<Waypoint> list, UserLocation userLocation, OfflineRouteProvider offlineRouteProvider, kotlin.coroutines.Continuation<? super RerouteCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.waypoints = list;
        this.location = userLocation;
        this.provider = offlineRouteProvider;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        // A fresh instance per call carries the same waypoints, location and provider, so each
        // invocation runs with its own continuation.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new RerouteCoroutine(this.waypoints, this.location, this.provider, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((RerouteCoroutine) (Object) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        X6.q_2.b(obj);
        kotlin.collections.EmptyList bundle = EmptyList.INSTANCE;
        try {
            // With no waypoints left there is nothing to route to, so the empty list is returned
            // before any GraphHopper work.
            if (this.waypoints.isEmpty()) {
                Log.w("OfflineRouteProvider", "Reroute requested without remaining waypoints; skipping");
                return bundle;
            }
            // dest is used only in the log line below.
            Waypoint dest = Y6.r_2.T(this.waypoints);
            Log.d("OfflineRouteProvider", "Rerouting from (" + this.location.getCoordinates().getLat() + "," + this.location.getCoordinates().getLng() + ") to (" + dest.getCoordinate().getLat() + "," + dest.getCoordinate().getLng() + ") [" + this.waypoints.size() + " waypoint(s), mode=" + this.provider.vehicle + "]");
            // The request starts at the current position and passes through every remaining
            // waypoint in order, ending at dest.
            GHRequest request = new GHRequest().addPoint(new GHPoint(this.location.getCoordinates().getLat(), this.location.getCoordinates().getLng()));
            for (Waypoint wp : this.waypoints) {
                request.addPoint(new GHPoint(wp.getCoordinate().getLat(), wp.getCoordinate().getLng()));
            }
            // The fixed algorithm and weighting are set explicitly, so the provider's vehicle is
            // the only per-request setting.
            request.setAlgorithm("dijkstrabi");
            request.setVehicle(this.provider.vehicle);
            request.setWeighting("fastest");
            // The instructions hint is needed for best.getInstructions() below and for
            // RouteConverter to build route steps.
            request.getHints().put("instructions", "true");
            GHResponse rsp = OfflineRouteProvider.calculate(this.provider, request);
            // GraphHopper reports failures such as points outside the loaded area through errors
            // in the response rather than by throwing, so they are checked here.
            if (rsp.hasErrors()) {
                Log.e("OfflineRouteProvider", "Rerouting GH error: " + rsp.getErrors());
                return bundle;
            }
            PathWrapper best = rsp.getBest();
            Log.d("OfflineRouteProvider", "GH reroute OK: " + ((int) best.getDistance()) + "m, " + best.getInstructions().size() + " instructions, " + best.getPoints().getSize() + " points");
            Route roter = RouteConverter.toRoute(best, this.provider.resources);
            Log.d("OfflineRouteProvider", "Converted route: " + roter.getSteps().size() + " steps, " + roter.getGeometry().size() + " geometry pts");
            r6.b_2 core = this.provider.core;
            // The route is also pushed to the core only when a core exists and its A state is
            // true. Either way it is still returned to the caller.
            if (core != null && core.A.getValue().booleanValue()) {
                r6.b_2.a(core, roter);
            }
            return A2.a_2.n(roter);
        } catch (Exception e) {
            Log.e("OfflineRouteProvider", "Rerouting exception", e);
            return bundle;
        }
    }
}
