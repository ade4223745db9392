/*
 * Callback whose behaviour is chosen by kind. Kind 0 fills the article details screen from one
 * article: a header and a title, then one line for each optional listing field. When the article
 * has both coordinates, it also sets up a map card whose pin-drop, navigate and travel-mode
 * controls get listeners. Its route summary is filled later by a background RouteFetchTask, but
 * only once a current location and a routing engine both exist. Any other kind removes a callback,
 * and view and fragment then hold other types.
 */
package app.guides.ui;

import B5.x_2;

import app.nav.RoutingHelper;

import kotlin.Unit;

import android.location.Location;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import prisavel.net.mapsv3_java.R;
import prisavel.net.mapsv3_java.poidatabase.WikivoyageArticleEn;
import prisavel.net.mapsv3_java.ui.guides.ArticleDetailsFragment;

import storage.MapViewportState;

public final class ArticleDetailsBinder implements Function1 {
    /**
     * Chooses the branch in invoke: 0 binds an article, and any other value takes the
     * removeCallbacks branch.
     */
    public final int kind;
    /**
     * Root view of the details layout for kind 0; for other kinds, the object whose A field
     * receives removeCallbacks.
     */
    public final Object view;
    /**
     * For kind 0, the ArticleDetailsFragment used for string formatting, the location and the
     * travel mode; for other kinds, the object passed to removeCallbacks.
     */
    public final Object fragment;

    public ArticleDetailsBinder(int kind, Object view, Object fragment) {
        this.kind = kind;
        this.view = view;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object t) {
        switch (this.kind) {
            case 0: {
                WikivoyageArticleEn article = (WikivoyageArticleEn) t;
                // A null article leaves every view exactly as it was.
                if (article != null) {
                    View root = (View) this.view;
                    TextView headerView = (TextView) root.findViewById(R.id.tv_article_header);
                    ArticleDetailsFragment fragment = (ArticleDetailsFragment) this.fragment;
                    // The listing_header string is formatted with the article's article and type
                    // values as its two arguments.
                    headerView.setText(fragment.getString(R.string.listing_header, article.getArticle(), article.getType()));
                    ((TextView) root.findViewById(R.id.tv_title)).setText(article.getTitle());
                    TextView addressView = (TextView) root.findViewById(R.id.tv_address);
                    // Each optional field follows the same pattern. The text is cleared first so a
                    // rebind does not keep an older article's value. Only when the value is
                    // non-null and non-empty is it formatted through its own string resource and
                    // the view made visible. An empty string counts as missing, just like null.
                    addressView.setText("");
                    if (article.getAddress() != null && article.getAddress().length() > 0) {
                        addressView.setText(fragment.getString(R.string.listing_address, article.getAddress()));
                        addressView.setVisibility(View.VISIBLE);
                    }
                    TextView directionsView = (TextView) root.findViewById(R.id.tv_directions);
                    directionsView.setText("");
                    if (article.getDirections() != null && article.getDirections().length() > 0) {
                        directionsView.setText(fragment.getString(R.string.listing_directions, article.getDirections()));
                        directionsView.setVisibility(View.VISIBLE);
                    }
                    TextView phoneView = (TextView) root.findViewById(R.id.tv_phone);
                    phoneView.setText("");
                    if (article.getPhone() != null && article.getPhone().length() > 0) {
                        phoneView.setText(fragment.getString(R.string.listing_phone, article.getPhone()));
                        phoneView.setVisibility(View.VISIBLE);
                    }
                    TextView emailView = (TextView) root.findViewById(R.id.tv_email);
                    emailView.setText("");
                    if (article.getEmail() != null && article.getEmail().length() > 0) {
                        emailView.setText(fragment.getString(R.string.listing_email, article.getEmail()));
                        emailView.setVisibility(View.VISIBLE);
                    }
                    TextView faxView = (TextView) root.findViewById(R.id.tv_fax);
                    faxView.setText("");
                    if (article.getFax() != null && article.getFax().length() > 0) {
                        faxView.setText(fragment.getString(R.string.listing_fax, article.getFax()));
                        faxView.setVisibility(View.VISIBLE);
                    }
                    TextView urlView = (TextView) root.findViewById(R.id.tv_url);
                    urlView.setText("");
                    // Unlike the other fields, the URL view is also hidden and has its click
                    // listener removed before the check. An article without a URL therefore ends
                    // up with no visible or clickable link.
                    urlView.setVisibility(View.GONE);
                    urlView.setOnClickListener(null);
                    if (article.getUrl() != null && article.getUrl().length() > 0) {
                        urlView.setText(fragment.getString(R.string.listing_url, article.getUrl()));
                        urlView.setVisibility(View.VISIBLE);
                        // A tap on the link is handled by ArticleLinkClickListener, which gets
                        // this fragment and this article.
                        urlView.setOnClickListener(new ArticleLinkClickListener(fragment, article));
                    }
                    TextView hoursView = (TextView) root.findViewById(R.id.tv_hours);
                    hoursView.setText("");
                    if (article.getHours() != null && article.getHours().length() > 0) {
                        hoursView.setText(fragment.getString(R.string.listing_hours, article.getHours()));
                        hoursView.setVisibility(View.VISIBLE);
                    }
                    TextView checkInView = (TextView) root.findViewById(R.id.tv_check_in);
                    checkInView.setText("");
                    if (article.getCheckIn() != null && article.getCheckIn().length() > 0) {
                        checkInView.setText(fragment.getString(R.string.listing_check_in, article.getCheckIn()));
                        checkInView.setVisibility(View.VISIBLE);
                    }
                    TextView checkOutView = (TextView) root.findViewById(R.id.tv_check_out);
                    checkOutView.setText("");
                    if (article.getCheckOut() != null && article.getCheckOut().length() > 0) {
                        checkOutView.setText(fragment.getString(R.string.listing_check_out, article.getCheckOut()));
                        checkOutView.setVisibility(View.VISIBLE);
                    }
                    TextView priceView = (TextView) root.findViewById(R.id.tv_price);
                    priceView.setText("");
                    if (article.getPrice() != null && article.getPrice().length() > 0) {
                        priceView.setText(fragment.getString(R.string.listing_price, article.getPrice()));
                        priceView.setVisibility(View.VISIBLE);
                    }
                    TextView wifiView = (TextView) root.findViewById(R.id.tv_wifi);
                    wifiView.setText("");
                    if (article.getWifi() != null && article.getWifi().length() > 0) {
                        wifiView.setText(fragment.getString(R.string.listing_wifi, article.getWifi()));
                        wifiView.setVisibility(View.VISIBLE);
                    }
                    TextView accessibilityView = (TextView) root.findViewById(R.id.tv_accessibility);
                    accessibilityView.setText("");
                    if (article.getAccessibility() != null && article.getAccessibility().length() > 0) {
                        accessibilityView.setText(fragment.getString(R.string.listing_accessibility, article.getAccessibility()));
                        accessibilityView.setVisibility(View.VISIBLE);
                    }
                    TextView descriptionView = (TextView) root.findViewById(R.id.tv_description);
                    descriptionView.setText("");
                    if (article.getDescription() != null && article.getDescription().length() > 0) {
                        descriptionView.setText(fragment.getString(R.string.listing_description, article.getDescription()));
                        descriptionView.setVisibility(View.VISIBLE);
                    }
                    TextView lastEditView = (TextView) root.findViewById(R.id.tv_last_edit);
                    lastEditView.setText("");
                    if (article.getLastEdit() != null && article.getLastEdit().length() > 0) {
                        lastEditView.setText(fragment.getString(R.string.listing_last_edit, article.getLastEdit()));
                        lastEditView.setVisibility(View.VISIBLE);
                    }
                    Double latitude = article.getLatitude();
                    Double longitude = article.getLongitude();
                    // Both coordinates are required. With only one present, the map card, pin
                    // drop, navigation and routing are all skipped.
                    if (latitude != null && longitude != null) {
                        View mapCard = (MaterialCardView) root.findViewById(R.id.card_map);
                        LinearLayout routeLayout = (LinearLayout) root.findViewById(R.id.layout_route);
                        MaterialButtonToggleGroup modeGroup = (MaterialButtonToggleGroup) root.findViewById(R.id.toggle_travel_mode);
                        MaterialButton carButton = (MaterialButton) root.findViewById(R.id.btnCar);
                        MaterialButton bikeButton = (MaterialButton) root.findViewById(R.id.btnBike);
                        MaterialButton footButton = (MaterialButton) root.findViewById(R.id.btnFoot);
                        TextView durationView = (TextView) root.findViewById(R.id.tv_distance);
                        // These two views are handed on in this order to TravelModeListener and
                        // RouteFetchTask, which pass them to showRouteSummary.
                        TextView distanceView = (TextView) root.findViewById(R.id.tv_estimated_time);
                        View pinDropButton = (MaterialButton) root.findViewById(R.id.btnDropPin);
                        View navigateButton = (MaterialButton) root.findViewById(R.id.btnNavigate);
                        mapCard.setVisibility(View.VISIBLE);
                        // Both listeners capture the root view so their click handlers can find
                        // the NavController from it. They also capture the article and its
                        // unboxed-later coordinates.
                        pinDropButton.setOnClickListener(new PinDropClickListener(article, latitude, longitude, root));
                        navigateButton.setOnClickListener(new NavigateClickListener(fragment, article, latitude, longitude, root));
                        // The mode toggles switch between the routes that RouteFetchTask later
                        // stores on the fragment.
                        modeGroup.addOnButtonCheckedListener(new TravelModeListener(fragment, durationView, distanceView));
                        MapViewportState mapViewportState = fragment.storageViewModel;
                        // storageViewModel is a late-initialised property. Reaching this point
                        // before it is set throws UninitializedPropertyAccessException rather than
                        // skipping routing.
                        if (mapViewportState == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("storageViewModel");
                            throw null;
                        }
                        Location location = mapViewportState.location;
                        // Without a known current location there is no start point, so no routes
                        // are fetched and the route row is left as bound.
                        if (location != null) {
                            RoutingHelper routingHelper = RoutingHelper.getInstance();
                            boolean engineReady = false;
                            // The routing helper's hopper is read while holding the RoutingHelper
                            // instance's monitor. Only whether it is non-null is taken from it;
                            // the routing itself happens outside the lock.
                            synchronized (routingHelper) {
                                if (routingHelper.hopper != null) {
                                    engineReady = true;
                                }
                            }
                            // routes are only computed once the routing engine is available
                            if (engineReady) {
                                double startLat = location.getLatitude();
                                double startLon = location.getLongitude();
                                // The three route lookups run on a new thread so they do not block
                                // the UI thread. RouteFetchTask posts its results back through the
                                // activity, and each such bind starts its own thread.
                                new Thread(new RouteFetchTask(startLat, startLon, latitude, longitude, fragment, carButton,
                                        bikeButton, footButton, modeGroup, durationView, distanceView, routeLayout)).start();
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            default:
                ((z7.d_2) this.view).A.removeCallbacks((x_2) this.fragment);
                return Unit.INSTANCE;
        }
    }
}
