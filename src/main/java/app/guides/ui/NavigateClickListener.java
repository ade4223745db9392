/*
 * Starts route navigation from the current location to an article's coordinates. On click it reads
 * the last known location from the fragment's storageViewModel. It then packs the start and end
 * points, their labels, the travel mode and two flags into a bundle. Finally it navigates to the
 * route destination through the NavController found from the stored view.
 */
package app.guides.ui;

import android.location.Location;
import android.os.Bundle;
import android.view.View;

import androidx.navigation.Navigation;

import kotlin.jvm.internal.Intrinsics;
import storage.MapViewportState;

import prisavel.net.mapsv3_java.R;
import prisavel.net.mapsv3_java.poidatabase.WikivoyageArticleEn;
import prisavel.net.mapsv3_java.ui.guides.ArticleDetailsFragment;

public final class NavigateClickListener implements View.OnClickListener {
    public final ArticleDetailsFragment fragment;
    public final WikivoyageArticleEn article;
    public final Double latitude;
    public final Double longitude;
    public final View mapView;

    public NavigateClickListener(ArticleDetailsFragment fragment, WikivoyageArticleEn article, Double latitude, Double longitude, View mapView) {
        this.fragment = fragment;
        this.article = article;
        this.latitude = latitude;
        this.longitude = longitude;
        this.mapView = mapView;
    }

    @Override
    public final void onClick(View view) {
        ArticleDetailsFragment fragment = this.fragment;
        MapViewportState mapViewportState = fragment.storageViewModel;
        if (mapViewportState != null) {
            Location location = mapViewportState.location;
            // With no known location there is no start point, and the click does nothing.
            if (location != null) {
                Bundle bundle = new Bundle();
                // Both flags are set to true for every navigation started here.
                bundle.putBoolean("isForNavigation", true);
                bundle.putBoolean("suppressOutsideMapAlert", true);
                bundle.putString("start_text", fragment.getString(R.string.current_location));
                bundle.putDouble("start_lat", location.getLatitude());
                bundle.putDouble("start_lon", location.getLongitude());
                // The end label is the article title; the start label is the localised
                // current_location string.
                bundle.putString("end_text", this.article.getTitle());
                // latitude and longitude are unboxed here, so both must be non-null.
                // ArticleDetailsBinder only creates this listener when both are present.
                bundle.putDouble("end_lat", latitude);
                bundle.putDouble("end_lon", longitude);
                // route_mode is the fragment's travelMode at click time. It therefore reflects the
                // mode last set by TravelModeListener or RouteUiUpdater.
                bundle.putString("route_mode", fragment.travelMode);
                // The NavController is looked up from mapView, not from the clicked view.
                Navigation.findNavController(mapView).navigate(R.id.routeFragment, bundle, null);
            }
        } else {
            // An uninitialised storageViewModel throws UninitializedPropertyAccessException here.
            Intrinsics.throwUninitializedPropertyAccessException("storageViewModel");
            throw null;
        }
    }
}
