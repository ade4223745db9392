package app.route;

import geo.GeoPoint;

/**
 * Asked for a route to a point (app.nav.TimeFieldClickAction, in its route mode): the point, the
 * name of the routing profile and the travel mode.
 */
public interface RouteRequestListener {
    void onRouteRequested(GeoPoint point, String profileName, String mode);
}
