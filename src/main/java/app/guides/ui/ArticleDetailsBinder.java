package app.guides.ui;

import B5.x_2;

import app.nav.RoutingHelper;

import X6.E_2;

import android.location.Location;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;

import prisavel.net.mapsv3_java.R;
import prisavel.net.mapsv3_java.poidatabase.WikivoyageArticleEn;
import prisavel.net.mapsv3_java.ui.guides.ArticleDetailsFragment;

import storage.MapViewportState;

/**
 * Callback whose kind picks one of two unrelated behaviours. The view and fragment fields are cast
 * differently for each kind, so the constructor arguments must match the kind given.
 */
public final class ArticleDetailsBinder implements l7.l_2 {
    public final int kind;
    public final Object view;
    public final Object fragment;

    public ArticleDetailsBinder(int kind, Object view, Object fragment) {
        this.kind = kind;
        this.view = view;
        this.fragment = fragment;
    }

    /**
     * Kind 0 binds one WikivoyageArticleEn into the details layout held in view, using fragment as
     * the ArticleDetailsFragment. Every kind returns the same unit value.
     */
    @Override
    public final Object d(Object t) {
        switch (this.kind) {
            case 0: {
                WikivoyageArticleEn article = (WikivoyageArticleEn) t;
                // A null article leaves the screen untouched.
                if (article != null) {
                    View root = (View) this.view;
                    TextView headerView = (TextView) root.findViewById(2131362556);
                    ArticleDetailsFragment fragment = (ArticleDetailsFragment) this.fragment;
                    headerView.setText(fragment.getString(2132017196, article.getArticle(), article.getType()));
                    ((TextView) root.findViewById(2131362632)).setText(article.getTitle());
                    TextView addressView = (TextView) root.findViewById(2131362554);
                    // Each optional field is cleared first so text from an earlier article does
                    // not remain. It is filled and made visible only when the value is non-null
                    // and non-empty.
                    addressView.setText("");
                    if (article.getAddress() != null && article.getAddress().length() > 0) {
                        addressView.setText(fragment.getString(2132017188, article.getAddress()));
                        addressView.setVisibility(0);
                    }
                    TextView directionsView = (TextView) root.findViewById(2131362591);
                    directionsView.setText("");
                    if (article.getDirections() != null && article.getDirections().length() > 0) {
                        directionsView.setText(fragment.getString(2132017291, article.getDirections()));
                        directionsView.setVisibility(0);
                    }
                    TextView phoneView = (TextView) root.findViewById(2131362610);
                    phoneView.setText("");
                    if (article.getPhone() != null && article.getPhone().length() > 0) {
                        phoneView.setText(fragment.getString(2132017626, article.getPhone()));
                        phoneView.setVisibility(0);
                    }
                    TextView emailView = (TextView) root.findViewById(2131362597);
                    emailView.setText("");
                    if (article.getEmail() != null && article.getEmail().length() > 0) {
                        emailView.setText(fragment.getString(2132017312, article.getEmail()));
                        emailView.setVisibility(0);
                    }
                    TextView faxView = (TextView) root.findViewById(2131362602);
                    faxView.setText("");
                    if (article.getFax() != null && article.getFax().length() > 0) {
                        faxView.setText(fragment.getString(2132017324, article.getFax()));
                        faxView.setVisibility(0);
                    }
                    TextView urlView = (TextView) root.findViewById(2131362637);
                    urlView.setText("");
                    urlView.setVisibility(8);
                    urlView.setOnClickListener(null);
                    if (article.getUrl() != null && article.getUrl().length() > 0) {
                        urlView.setText(fragment.getString(2132017787, article.getUrl()));
                        urlView.setVisibility(0);
                        // Only the URL row gets a click handler, and only when a URL is present.
                        urlView.setOnClickListener(new ArticleLinkClickListener(fragment, article));
                    }
                    TextView hoursView = (TextView) root.findViewById(2131362605);
                    hoursView.setText("");
                    if (article.getHours() != null && article.getHours().length() > 0) {
                        hoursView.setText(fragment.getString(2132017341, article.getHours()));
                        hoursView.setVisibility(0);
                    }
                    TextView checkInView = (TextView) root.findViewById(2131362584);
                    checkInView.setText("");
                    if (article.getCheckIn() != null && article.getCheckIn().length() > 0) {
                        checkInView.setText(fragment.getString(2132017239, article.getCheckIn()));
                        checkInView.setVisibility(0);
                    }
                    TextView checkOutView = (TextView) root.findViewById(2131362585);
                    checkOutView.setText("");
                    if (article.getCheckOut() != null && article.getCheckOut().length() > 0) {
                        checkOutView.setText(fragment.getString(2132017240, article.getCheckOut()));
                        checkOutView.setVisibility(0);
                    }
                    TextView priceView = (TextView) root.findViewById(2131362616);
                    priceView.setText("");
                    if (article.getPrice() != null && article.getPrice().length() > 0) {
                        priceView.setText(fragment.getString(2132017631, article.getPrice()));
                        priceView.setVisibility(0);
                    }
                    TextView wifiView = (TextView) root.findViewById(2131362641);
                    wifiView.setText("");
                    if (article.getWifi() != null && article.getWifi().length() > 0) {
                        wifiView.setText(fragment.getString(2132017788, article.getWifi()));
                        wifiView.setVisibility(0);
                    }
                    TextView accessibilityView = (TextView) root.findViewById(2131362553);
                    accessibilityView.setText("");
                    if (article.getAccessibility() != null && article.getAccessibility().length() > 0) {
                        accessibilityView.setText(fragment.getString(2132017183, article.getAccessibility()));
                        accessibilityView.setVisibility(0);
                    }
                    TextView descriptionView = (TextView) root.findViewById(2131362589);
                    descriptionView.setText("");
                    if (article.getDescription() != null && article.getDescription().length() > 0) {
                        descriptionView.setText(fragment.getString(2132017285, article.getDescription()));
                        descriptionView.setVisibility(0);
                    }
                    TextView lastEditView = (TextView) root.findViewById(2131362607);
                    lastEditView.setText("");
                    if (article.getLastEdit() != null && article.getLastEdit().length() > 0) {
                        lastEditView.setText(fragment.getString(2132017349, article.getLastEdit()));
                        lastEditView.setVisibility(0);
                    }
                    Double latitude = article.getLatitude();
                    Double longitude = article.getLongitude();
                    // The map card, pin drop, navigation and route section all need both
                    // coordinates. If either is null, none of them is shown or wired.
                    if (latitude != null && longitude != null) {
                        View mapCard = (MaterialCardView) root.findViewById(2131361985);
                        LinearLayout routeLayout = (LinearLayout) root.findViewById(2131362215);
                        MaterialButtonToggleGroup modeGroup = (MaterialButtonToggleGroup) root.findViewById(2131362428);
                        MaterialButton carButton = (MaterialButton) root.findViewById(R.id.btnCar);
                        MaterialButton bikeButton = (MaterialButton) root.findViewById(R.id.btnBike);
                        MaterialButton footButton = (MaterialButton) root.findViewById(R.id.btnFoot);
                        TextView durationView = (TextView) root.findViewById(2131362593);
                        TextView distanceView = (TextView) root.findViewById(2131362598);
                        View pinDropButton = (MaterialButton) root.findViewById(2131361949);
                        View navigateButton = (MaterialButton) root.findViewById(2131361958);
                        mapCard.setVisibility(0);
                        pinDropButton.setOnClickListener(new PinDropClickListener(article, latitude, longitude, root));
                        navigateButton.setOnClickListener(new NavigateClickListener(fragment, article, latitude, longitude, root));
                        // The mode listener is registered before any route exists. Until
                        // RouteUiUpdater stores routes on the fragment, it ignores every
                        // selection.
                        modeGroup.addOnButtonCheckedListener(new TravelModeListener(fragment, durationView, distanceView));
                        MapViewportState mapViewportState = fragment.storageViewModel;
                        // The throw below is reached only when the fragment's storageViewModel has
                        // not been assigned.
                        if (mapViewportState == null) {
                            m7.m_2.j("storageViewModel");
                            throw null;
                        }
                        Location location = mapViewportState.location;
                        // Without a known location no route is fetched. The route layout is then
                        // never made visible by this code path.
                        if (location != null) {
                            RoutingHelper routingHelper = RoutingHelper.getInstance();
                            boolean engineReady = false;
                            // The lock is held only to read the engine reference. The result is
                            // copied into a flag so the lock is released before the thread is
                            // started.
                            synchronized (routingHelper) {
                                if (routingHelper.hopper != null) {
                                    engineReady = true;
                                }
                            }
                            // routes are only computed once the routing engine is available
                            if (engineReady) {
                                // The start point is captured now, so later location changes do
                                // not affect this fetch.
                                double startLat = location.getLatitude();
                                double startLon = location.getLongitude();
                                // The three route computations run on their own thread. Results
                                // reach the views only through RouteUiUpdater on the UI thread.
                                new Thread(new RouteFetchTask(startLat, startLon, latitude, longitude, fragment, carButton,
                                        bikeButton, footButton, modeGroup, durationView, distanceView, routeLayout)).start();
                            }
                        }
                    }
                }
                return E_2.a;
            }
            // Any kind other than 0 casts view and fragment to different types than kind 0 does.
            default:
                ((z7.d_2) this.view).A.removeCallbacks((x_2) this.fragment);
                return E_2.a;
        }
    }
}
