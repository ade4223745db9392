/*
 * Opens the map with a pin at an article's position. On click it builds a bundle with the pin-drop
 * and outside-map-alert flags, the article title and both coordinates. It then navigates to the
 * map destination through the NavController found from the stored view.
 */
package app.guides.ui;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.Navigation;

import prisavel.net.mapsv3_java.R;
import prisavel.net.mapsv3_java.poidatabase.WikivoyageArticleEn;

public final class PinDropClickListener implements View.OnClickListener {
    public final WikivoyageArticleEn article;
    public final Double latitude;
    public final Double longitude;
    public final View mapView;

    public PinDropClickListener(WikivoyageArticleEn article, Double latitude, Double longitude, View mapView) {
        this.article = article;
        this.latitude = latitude;
        this.longitude = longitude;
        this.mapView = mapView;
    }

    @Override
    public final void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isForPinDrop", true);
        bundle.putBoolean("suppressOutsideMapAlert", true);
        bundle.putString("end_text", article.getTitle());
        // Unboxing requires both coordinates to be non-null, which the binder ensures. Unlike
        // navigation, pin drop needs no current location.
        bundle.putDouble("end_lat", latitude);
        bundle.putDouble("end_lon", longitude);
        Navigation.findNavController(mapView).navigate(R.id.mapFragment, bundle, null);
    }
}
