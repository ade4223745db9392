/*
 * Click handler that starts a route to the stored point and name through
 * RoutePresenter.startRoute, using the "foot" mode string. BikeClickListener does the same with
 * "bike".
 */
package app.route.ui;

import routing.RoutePresenter;

import android.view.View;

import geo.GeoPoint;

public final class FootClickListener implements View.OnClickListener {
    public final RoutePresenter presenter;
    public final GeoPoint poi;
    public final String poiName;

    public FootClickListener(RoutePresenter routePresenter, GeoPoint geoPoint, String str) {
        this.presenter = routePresenter;
        this.poi = geoPoint;
        this.poiName = str;
    }

    public final void onClick(View view) {
        this.presenter.startRoute(this.poi, this.poiName, "foot");
    }
}
