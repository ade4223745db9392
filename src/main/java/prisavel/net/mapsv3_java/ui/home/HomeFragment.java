package prisavel.net.mapsv3_java.ui.home;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.Priority;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.graphhopper.PathWrapper;
import com.lapism.searchview.SearchView;

import app.home.listeners.AttractionFilterClickListener;
import app.home.listeners.CameraTiltResetListener;
import app.home.listeners.CameraZoomTask;
import app.home.listeners.FragmentAdRunnable;
import app.home.listeners.FuelFilterClickListener;
import app.home.listeners.HighwayFilterClickListener;
import app.home.listeners.HomeFragmentHolder;
import app.home.listeners.HomeFragmentHolder2;
import app.home.listeners.HospitalFilterClickListener;
import app.home.listeners.HotelFilterClickListener;
import app.home.listeners.IndexBackfillTask;
import app.home.listeners.LocationRequestListener;
import app.home.listeners.LocationResultCallback;
import app.home.listeners.LocationSettingsHandler;
import app.home.listeners.MapDataUpdateCallback;
import app.home.listeners.MapUpdateViewModel;
import app.home.listeners.MultiTaskRunner;
import app.home.listeners.ParkingFilterClickListener;
import app.home.listeners.PharmacyFilterClickListener;
import app.home.listeners.PoiCategory;
import app.home.listeners.PoiListItem;
import app.home.listeners.PoiListObserver;
import app.home.listeners.PointerCountTouchListener;
import app.home.listeners.PreferenceChangeListener;
import app.home.listeners.RailwayFilterClickListener;
import app.home.listeners.ResolutionFailureListener;
import app.home.listeners.RestaurantTabClickListener;
import app.home.listeners.RouteLoadTask;
import app.home.listeners.SearchQueryBinder;
import app.home.listeners.SearchTextListener;
import app.home.listeners.ShopTabClickListener;
import app.home.listeners.StyleLoadedCallback;
import app.home.listeners.TourismFilterClickListener;
import app.home.listeners.TransitLoadRunnable;
import app.home.listeners.TransitStopsLoader;
import app.home.listeners.WikivoyageArticleLookupTask;
import app.home.listeners.WikivoyageLookupTask;
import app.maps.MapLabelLanguages;
import app.maps.PmtilesHeader;
import app.nav.AssetCopier;
import app.nav.AsyncRunner;
import app.nav.GraphLoader;
import app.nav.NavigationMenuListener;
import app.nav.RoutingHelper;
import app.nav.SettingsPreferenceListener;
import app.route.ui.AmenityClickListener;
import app.route.ui.BikeClickListener;
import app.route.ui.BottomSheetController;
import app.route.ui.FootClickListener;
import app.route.ui.NearbyQueryTask;
import app.route.ui.PoiSearchContext;
import app.route.ui.ResultBinder;
import geo.Bounds;
import geo.GeoPoint;
import nearby.NearbyPoiLayer;
import prisavel.net.mapsv3_java.MapsApplication;
import prisavel.net.mapsv3_java.R;
import prisavel.net.mapsv3_java.data.transit.StopRouteInfo;
import prisavel.net.mapsv3_java.data.transit.TransitRepository;
import prisavel.net.mapsv3_java.data.transit.TransitStop;
import prisavel.net.mapsv3_java.poidatabase.Poi;
import prisavel.net.mapsv3_java.poidatabase.PoiDao;
import provider.LocationProviderClient;
import routing.RoutePresenter;
import search.SearchResult;
import search.SuggestionAdapter;
import storage.MapViewportState;
import storage.StorageViewModelFactory;
import transit.MapSourceState;
import ui.transit.stop.StopBottomSheet;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

import org.maplibre.android.camera.CameraUpdateFactory;
import org.maplibre.android.geometry.LatLng;
import org.maplibre.android.geometry.LatLngBounds;
import org.maplibre.android.maps.MapView;
import org.maplibre.android.maps.Style;
import org.maplibre.android.style.expressions.Expression;
import org.maplibre.android.style.layers.LineLayer;
import org.maplibre.android.style.layers.PropertyFactory;
import org.maplibre.android.style.layers.SymbolLayer;
import org.maplibre.android.style.sources.GeoJsonSource;
import org.maplibre.geojson.Feature;
import org.maplibre.geojson.FeatureCollection;
import org.maplibre.geojson.LineString;
import org.maplibre.geojson.Point;

/**
 * The map tab: the region's map with the device location, the compass, the first-start copy of
 * the bundled data, and the transit stops, stop sheet and route lines. Its listeners live in
 * app.home.listeners; this class creates and registers them and holds what they read and write.
 */
public class HomeFragment extends Fragment {
    /** Runs of white space. */
    public static final Pattern INPUT_PATTERN = Pattern.compile("\\s+");

    /** The city whose map and transit pack the app ships. */
    public static final String CITY_ID = "rangoon_myanmar";
    public static final String MAP_UPDATED_KEY = "LAST_MAP_UPDATED_APP_VERSION";
    public static final int MAP_DATA_VERSION = 461;

    public static final String MARKER_SOURCE = "maplibre-home-marker-source";
    public static final String MARKER_LAYER = "maplibre-home-marker-layer";
    public static final String POI_SOURCE = "maplibre-home-poi-source";
    public static final String POI_LAYER = "maplibre-home-poi-layer";
    public static final String LOCATION_SOURCE = "maplibre-home-location-source";
    public static final String TRAIL_SOURCE = "maplibre-home-trail-source";
    public static final String TRAIL_LAYER = "maplibre-home-trail-layer";
    public static final String ROUTE_SOURCE = "maplibre-home-route-source";
    public static final String ROUTE_LAYER = "maplibre-home-route-layer";

    /** How far the bottom panel is open. */
    public enum SheetState { PEEK, CONTENT, DETAILS }

    // The map.
    public View rootView;
    public MapView mapView;
    public org.maplibre.android.maps.l_2 mapLibreMap;
    public Style mapStyle;
    public ImageView compassView;
    public boolean poiClickListenerRegistered;
    public GeoJsonSource locationSource;
    public GeoJsonSource markerSource;
    public GeoJsonSource trailSource;
    public GeoJsonSource routeSource;
    /** The marker showMarker put last, put back after a style load. */
    public GeoPoint markerPoint;
    public String markerIcon;
    /** The style file: the map loads it, and the theme colours and label layers are read from it. */
    public File darkMode;
    public File pmtilesFile;
    public String mapThemeName;
    public String labelLanguage;
    public LatLngBounds coverageBounds;
    /** The visible box, as the camera last came to rest; null until then. */
    public Bounds visibleBounds;
    public MapViewportState viewportState;
    public MapSourceState transitMapState;
    /** What ViewRefreshCallback refreshes (a stand-in: nothing to refresh). */
    public final refresh.MapRefresher refresher = new refresh.MapRefresher();
    public NearbyPoiLayer nearbyPoiLayer;

    // A route and a trail handed over before the style loaded; drawn when it loads.
    public PathWrapper pendingRoute;
    public GeoPoint pendingRouteStart;
    public GeoPoint pendingRouteEnd;
    public String pendingRouteMode;
    public ArrayList<GeoPoint> pendingTrail;

    // The panel.
    public SheetState sheetState = SheetState.PEEK;
    public RecyclerView resultsList;
    public int transitMode;

    // The location.
    public Location currentLocation;
    /** The compass heading in degrees; below 0 while unknown. */
    public float heading = -1f;
    public boolean followingLocation;
    /** A guide's pin was handed over: the camera stays on it until the my-location button is tapped. */
    public boolean keepPinInView;
    public ImageView myLocationButton;
    public LocationProviderClient locationClient;
    public LocationRequest locationRequest;
    public LocationResultCallback locationCallback;
    public ActivityResultLauncher<String> permissionLauncher;

    // Data.
    public TransitRepository transitRepository;
    public final ExecutorService backgroundExecutor = Executors.newSingleThreadExecutor();
    public MapUpdateViewModel mapUpdateViewModel;
    public SharedPreferences preferences;
    public PreferenceChangeListener preferenceChangeListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = requireContext();
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        labelLanguage = MapLabelLanguages.firstNonBlankChar(preferences.getString("home_time_zone", "en"));
        mapThemeName = preferences.getString("reply", "STANDARD");
        // The listener is held here: the preferences keep only a weak reference.
        preferenceChangeListener = new PreferenceChangeListener(this);
        preferences.registerOnSharedPreferenceChangeListener(preferenceChangeListener);

        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(),
                new SettingsPreferenceListener(this));
        locationClient = LocationServices.getFusedLocationProviderClient(context);
        locationRequest = new LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 2000L).build();
        locationCallback = new LocationResultCallback(this);

        viewportState = new ViewModelProvider(requireActivity(), new StorageViewModelFactory(context))
                .get(MapViewportState.class);
        mapUpdateViewModel = new ViewModelProvider(this).get(MapUpdateViewModel.class);
        transitRepository = new TransitRepository(context);
        transitMapState = new MapSourceState();
        nearbyPoiLayer = new NearbyPoiLayer();

        File mapDir = new File(context.getFilesDir(), "maps/" + CITY_ID);
        darkMode = new File(mapDir, "style.json");
        pmtilesFile = new File(mapDir, CITY_ID + ".pmtiles");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;
        mapView = view.findViewById(R.id.mapView);
        compassView = view.findViewById(R.id.compass);
        myLocationButton = view.findViewById(R.id.myLocationButton);
        mapView.onCreate(savedInstanceState);
        mapView.setOnTouchListener(new PointerCountTouchListener(this));
        compassView.setOnClickListener(new CameraTiltResetListener(this));
        myLocationButton.setOnClickListener(button -> onMyLocationClicked());
        setUpSearchPanel(view);
        setUpStopSheet(view);
        setUpNearbySheet(view);

        // A guide's "show on map" hands over a point to drop a pin on.
        GeoPoint target = null;
        Bundle arguments = getArguments();
        if (arguments != null && arguments.getBoolean("isForPinDrop", false)
                && arguments.containsKey("end_lat") && arguments.containsKey("end_lon")) {
            target = new GeoPoint(arguments.getDouble("end_lat"), arguments.getDouble("end_lon"));
            keepPinInView = true;
            // The nearby sheet names the pin with the listing's title and shows its guide text.
            view.post(new FragmentAdRunnable(this, target, arguments.getString("end_text")));
        }

        GeoPoint pinTarget = target;
        if (!darkMode.isFile() || !pmtilesFile.isFile()) {
            // The copy runs off the main thread; the map loads once it is done.
            Context appContext = requireContext().getApplicationContext();
            backgroundExecutor.execute(() -> {
                copyBundledMap(appContext);
                view.post(() -> {
                    if (mapView != null && rootView == view) {
                        loadMapStyle(pinTarget);
                    }
                });
            });
        } else {
            loadMapStyle(pinTarget);
        }

        if (preferences.getInt(MAP_UPDATED_KEY, 0) != MAP_DATA_VERSION) {
            // The bundled graph and transit packs are copied first, then loaded.
            mapUpdateViewModel.updateResult.observe(getViewLifecycleOwner(), updated -> {
                if (Boolean.TRUE.equals(updated)) {
                    loadRoutingData();
                }
            });
            view.post(new MultiTaskRunner(0, this));
        } else {
            loadRoutingData();
        }

        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            onPermissionGranted();
        } else {
            permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        mapView.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onStop() {
        mapView.onStop();
        super.onStop();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (mapView != null) {
            mapView.onLowMemory();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onDestroyView() {
        locationClient.removeLocationUpdates(locationCallback);
        followingLocation = false;
        mapView.onDestroy();
        // The next view has a new map, which needs its own click listener.
        poiClickListenerRegistered = false;
        mapLibreMap = null;
        mapStyle = null;
        mapView = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        preferences.unregisterOnSharedPreferenceChangeListener(preferenceChangeListener);
        backgroundExecutor.execute(transitRepository::closeTransitDb);
        backgroundExecutor.shutdown();
        super.onDestroy();
    }

    /**
     * The first start finds no map in the app's files: the bundled style and tiles are copied there
     * with the app's asset copy; a file already there is kept.
     */
    public void copyBundledMap() {
        copyBundledMap(requireContext());
    }

    private void loadMapStyle(GeoPoint target) {
        String styleUri = darkMode.isFile() ? "file://" + darkMode.getAbsolutePath() : null;
        mapView.getMapAsync(new StyleLoadedCallback(this, target, styleUri));
    }

    private void copyBundledMap(Context context) {
        AssetCopier copier = new AssetCopier(context, false);
        String assetDir = "maps/" + CITY_ID + "/";
        darkMode.getParentFile().mkdirs();
        for (File file : new File[]{darkMode, pmtilesFile}) {
            if (!file.isFile()) {
                copier.copyAssetFile(context.getAssets(), assetDir + file.getName(), file);
            }
        }
    }

    /**
     * Copies the bundled routing graph and transit packs into the app's files on the update
     * executor; MapDataUpdateCallback records the version and publishes the result.
     */
    public void performPendingUpdate() {
        if (!isAdded() || !mapUpdateViewModel.loading.compareAndSet(false, true)) {
            return;
        }
        Context context = requireContext();
        // Data of an older version is replaced; on the first start there is none.
        boolean replace = preferences.contains(MAP_UPDATED_KEY);
        AssetCopier copier = new AssetCopier(context.getApplicationContext(), replace);
        MapDataUpdateCallback callback = new MapDataUpdateCallback(mapUpdateViewModel, preferences);
        // The copy runs on the update executor; its outcome comes back on the main thread.
        mapUpdateViewModel.fetcher.executor.execute(new AsyncRunner(mapUpdateViewModel.fetcher, copier, callback));
    }

    /** Loads the routing graph into RoutingHelper and opens the city's transit pack, once each. */
    public void loadRoutingData() {
        Context context = requireContext().getApplicationContext();
        RoutingHelper routingHelper = RoutingHelper.getInstance();
        synchronized (routingHelper) {
            if (routingHelper.hopper == null && !routingHelper.loading) {
                routingHelper.loading = true;
                backgroundExecutor.execute(new GraphLoader(routingHelper, context));
            }
        }
        TransitRepository repository = transitRepository;
        backgroundExecutor.execute(() -> repository.openTransitDb(CITY_ID));
    }

    /** The style has loaded: the markers' images, source and layers are added. */
    public void addMarkerLayers(Style style) {
        addImage(style, "poi-location", R.drawable.ic_marker);
        addImage(style, "poi-my-location-direction", R.drawable.ic_location_direction);
        addImage(style, "poi-bus", R.drawable.marker_bus);
        addImage(style, "poi-train", R.drawable.marker_rail);
        if (style.getSource(POI_SOURCE) == null) {
            style.addSource(new GeoJsonSource(POI_SOURCE, FeatureCollection.fromFeatures(new ArrayList<>())));
        }
        if (style.getLayer(POI_LAYER) == null) {
            SymbolLayer poiLayer = new SymbolLayer(POI_LAYER, POI_SOURCE);
            poiLayer.setProperties(PropertyFactory.iconImage(Expression.get("icon")),
                    PropertyFactory.iconAllowOverlap(true),
                    PropertyFactory.textField(Expression.get("title")),
                    PropertyFactory.textSize(11f),
                    PropertyFactory.textOffset(new Float[]{0f, 1.4f}),
                    PropertyFactory.textOptional(true));
            style.addLayer(poiLayer);
        }
        markerSource = style.getSourceAs(MARKER_SOURCE);
        if (markerSource == null) {
            markerSource = new GeoJsonSource(MARKER_SOURCE, FeatureCollection.fromFeatures(new ArrayList<>()));
            style.addSource(markerSource);
        }
        if (style.getLayer(MARKER_LAYER) == null) {
            SymbolLayer markerLayer = new SymbolLayer(MARKER_LAYER, MARKER_SOURCE);
            markerLayer.setProperties(PropertyFactory.iconImage(Expression.get("icon")),
                    PropertyFactory.iconAllowOverlap(true),
                    PropertyFactory.iconIgnorePlacement(true));
            style.addLayer(markerLayer);
        }
    }

    /** Adds the line a trail is drawn with, once; trailSource holds its source. */
    public void addTrailLayer(Style style) {
        trailSource = style.getSourceAs(TRAIL_SOURCE);
        if (trailSource == null) {
            trailSource = new GeoJsonSource(TRAIL_SOURCE, FeatureCollection.fromFeatures(new ArrayList<>()));
            style.addSource(trailSource);
        }
        if (style.getLayer(TRAIL_LAYER) == null) {
            LineLayer trailLayer = new LineLayer(TRAIL_LAYER, TRAIL_SOURCE);
            trailLayer.setProperties(PropertyFactory.lineColor("#E65100"),
                    PropertyFactory.lineWidth(4f),
                    PropertyFactory.lineDasharray(new Float[]{2f, 1f}));
            style.addLayer(trailLayer);
        }
    }

    /** Adds the line a route is drawn with, once; routeSource holds its source. */
    public void addRouteLayer(Style style) {
        routeSource = style.getSourceAs(ROUTE_SOURCE);
        if (routeSource == null) {
            routeSource = new GeoJsonSource(ROUTE_SOURCE, FeatureCollection.fromFeatures(new ArrayList<>()));
            style.addSource(routeSource);
        }
        if (style.getLayer(ROUTE_LAYER) == null) {
            LineLayer routeLayer = new LineLayer(ROUTE_LAYER, ROUTE_SOURCE);
            routeLayer.setProperties(PropertyFactory.lineColor("#1565C0"), PropertyFactory.lineWidth(5f));
            style.addLayer(routeLayer);
        }
    }

    /**
     * Draws a route from start through the route's points to end; before the style has loaded it
     * is kept, and the style load draws it.
     */
    public void drawRoute(PathWrapper route, GeoPoint start, GeoPoint end, String mode) {
        if (mapStyle == null || routeSource == null) {
            pendingRoute = route;
            pendingRouteStart = start;
            pendingRouteEnd = end;
            pendingRouteMode = mode;
            return;
        }
        List<Point> points = new ArrayList<>();
        points.add(Point.fromLngLat(start.getLongitude(), start.getLatitude()));
        for (int index = 0; index < route.getPoints().size(); index++) {
            points.add(Point.fromLngLat(route.getPoints().getLon(index), route.getPoints().getLat(index)));
        }
        points.add(Point.fromLngLat(end.getLongitude(), end.getLatitude()));
        Feature line = Feature.fromGeometry(LineString.fromLngLats(points));
        line.addStringProperty("mode", mode);
        routeSource.setGeoJson(line);
    }

    /** Puts a marker with the icon at the point; with moveCamera the camera goes there at zoom. */
    public void showMarker(GeoPoint point, int zoom, boolean moveCamera, String icon) {
        markerPoint = point;
        markerIcon = icon;
        if (markerSource != null) {
            Feature marker = Feature.fromGeometry(Point.fromLngLat(point.getLongitude(), point.getLatitude()));
            marker.addStringProperty("icon", icon);
            markerSource.setGeoJson(marker);
        }
        if (moveCamera && mapLibreMap != null) {
            mapLibreMap.animateCamera(CameraUpdateFactory.newLatLngZoom(
                    new LatLng(point.getLatitude(), point.getLongitude()), zoom), 500);
        }
    }

    /**
     * The details of a point on the map: the nearby sheet shows the stations and places around it.
     * A place's own details stay when it is the place shown (a guide's pin, once the map loads).
     */
    public void showLocationDetails(GeoPoint point) {
        if (routeBottomSheet == null || !isAdded()) {
            return;
        }
        if (detailsPlace != null && detailsPlace.getLatitude() == point.getLatitude()
                && detailsPlace.getLongitude() == point.getLongitude()) {
            showNearby(point, nearbyTitle.getText().toString());
            return;
        }
        detailsPlace = null;
        poiDescription.setVisibility(View.GONE);
        poiArticleButton.setVisibility(View.GONE);
        poiActions.setVisibility(View.GONE);
        showNearby(point, pointName(point));
    }

    /** After a style load, what the map showed is put back: the last marker and the POI markers. */
    public void restoreMapState() {
        if (markerPoint != null) {
            showMarker(markerPoint, 0, false, markerIcon);
        }
        if (shownPois != null) {
            renderPois(shownPois, shownCategory, shownQuery, shownSecondaryQuery);
        }
    }

    /** Sets the label language and applies it to the loaded style's name labels. */
    public void applyLabelLanguage(String language) {
        labelLanguage = language;
        if (mapStyle != null) {
            MapLabelLanguages.applyLabelLanguage(mapStyle, MapLabelLanguages.findSymbolLayerIds(darkMode), language);
        }
    }

    /** The region the bundled map covers, read from the tiles' header; null without tiles. */
    public LatLngBounds getCoverageBounds() {
        if (coverageBounds == null) {
            Bounds bounds = PmtilesHeader.readBounds(pmtilesFile);
            if (bounds != null) {
                coverageBounds = LatLngBounds.from(bounds.getMaxLat(), bounds.getMaxLon(),
                        bounds.getMinLat(), bounds.getMinLon());
            }
        }
        return coverageBounds;
    }

    public boolean isInCoverage(GeoPoint point) {
        LatLngBounds bounds = getCoverageBounds();
        return bounds != null && bounds.contains(new LatLng(point.getLatitude(), point.getLongitude()));
    }

    /** Moves the location symbol to the point, turned to the bearing when it is known (>= 0). */
    public void updateLocationMarker(double latitude, double longitude, float bearing) {
        if (locationSource == null) {
            return;
        }
        Feature symbol = Feature.fromGeometry(Point.fromLngLat(longitude, latitude));
        if (bearing >= 0f) {
            symbol.addNumberProperty("bearing", bearing);
        }
        locationSource.setGeoJson(symbol);
    }

    /**
     * Shows the last fix: inside the coverage the location symbol goes there and, while following,
     * the camera too (to zoom 17 with zoomIn, else at the zoom it has).
     */
    public void updateMyLocation(boolean zoomIn) {
        Location fix = currentLocation;
        if (fix == null || mapLibreMap == null || mapStyle == null) {
            return;
        }
        double latitude = fix.getLatitude();
        double longitude = fix.getLongitude();
        if (!isInCoverage(new GeoPoint(latitude, longitude))) {
            return;
        }
        updateLocationMarker(latitude, longitude, heading >= 0f ? heading : (fix.hasBearing() ? fix.getBearing() : -1f));
        if (followingLocation) {
            if (zoomIn) {
                mapView.post(new CameraZoomTask(mapLibreMap, latitude, longitude));
            } else {
                mapLibreMap.animateCamera(CameraUpdateFactory.newLatLng(new LatLng(latitude, longitude)), 500);
            }
        }
    }

    /** The camera follows the location again, starting at the last fix. */
    public void moveToCurrentLocation() {
        followingLocation = true;
        myLocationButton.setImageResource(R.drawable.ic_location);
        updateMyLocation(true);
    }

    /** The my-location button: asks for the permission, else checks the settings and follows again. */
    public void onMyLocationClicked() {
        keepPinInView = false;
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION);
            return;
        }
        LocationServices.getSettingsClient(requireActivity()).checkLocationSettings(settingsRequest())
                .addOnSuccessListener(new LocationRequestListener(this))
                .addOnFailureListener(new ResolutionFailureListener(this));
    }

    /** With the permission, the location settings are checked; then updates start and are followed, unless a pin is kept in view. */
    public void onPermissionGranted() {
        LocationServices.getSettingsClient(requireActivity()).checkLocationSettings(settingsRequest())
                .addOnSuccessListener(new IndexBackfillTask(this))
                .addOnSuccessListener(result -> { if (keepPinInView) onMapDraggedWhileFollowing(); })
                .addOnFailureListener(new LocationSettingsHandler(this));
    }

    public LocationSettingsRequest settingsRequest() {
        return new LocationSettingsRequest.Builder().addLocationRequest(locationRequest).build();
    }

    /** A drag stops following the location. */
    public void onMapDraggedWhileFollowing() {
        followingLocation = false;
        if (myLocationButton != null) {
            myLocationButton.setImageResource(R.drawable.ic_my_location);
        }
    }

    /** The camera came to rest: the visible box is recorded. */
    public void onMapInitialized() {
        if (mapLibreMap == null) {
            return;
        }
        LatLngBounds visible = mapLibreMap.getProjection().getVisibleRegion().latLngBounds;
        visibleBounds = new Bounds(visible.getLatSouth(), visible.getLonWest(),
                visible.getLatNorth(), visible.getLonEast());
        loadTransitStops();
    }

    public Bounds getVisibleBounds() {
        return visibleBounds;
    }

    /** Shows the result panel in CONTENT; in PEEK and DETAILS it leaves the map free. */
    public void setSheetState(SheetState state) {
        sheetState = state;
        if (resultsPanel != null) {
            resultsPanel.setVisibility(state == SheetState.CONTENT ? View.VISIBLE : View.GONE);
        }
    }

    // The search, the category chips and the result list.

    public SearchView searchView;
    public SuggestionAdapter suggestionAdapter;
    /** The suggestion rows: "my location" and the typed text's matches. */
    public final ArrayList<SearchResult> searchSuggestions = new ArrayList<>();
    /** The typed text's matches. */
    public LiveData<List<Poi>> suggestionResults;
    /** A submitted text's matches. */
    public LiveData<List<Poi>> searchResults;

    // The category chips under the three sets of names their listeners use; a chip may stand under
    // two names. In the row: fuel, parking, pharmacy, hospital, hotel, shop, restaurant and cafe,
    // tourism, attraction, rail, bus.
    public Chip fuelChip, railwayChip, highwayChip, parkingChip, hospitalChip, hotelChip, tourismChip,
            seventhChip, eighthChip, ninthChip, tenthChip;
    public Chip restaurantFilterButton, cafeFilterButton, hotelFilterButton, fuelFilterButton,
            parkingFilterButton, hospitalFilterButton, pharmacyFilterButton, attractionFilterButton,
            supermarketFilterButton;
    public Chip firstCategoryTab, secondCategoryTab, thirdCategoryTab, fourthCategoryTab, fifthCategoryTab,
            shopCategoryTab, restaurantCategoryTab, eighthCategoryTab, ninthCategoryTab, tenthCategoryTab;

    public View resultsPanel;
    public TextView emptyView;
    public PlaceAdapter placeAdapter;
    /** A chip's POIs in the visible box. */
    public LiveData<List<Poi>> poiResults;
    /** What the list shows, kept to draw its markers again when a style loads. */
    public ArrayList<Poi> shownPois;
    public PoiCategory shownCategory;
    public String shownQuery;
    public String shownSecondaryQuery;
    /** The markers made for the shown POIs, and the drawables of the style images they name. */
    public ArrayList<Feature> shownMarkers = new ArrayList<>();
    public final Map<String, Integer> markerImages = new HashMap<>();
    /** A transit stop's routes by stop id, as the list's stop rows show them. */
    public final ConcurrentHashMap<String, List<StopRouteInfo>> stopRoutesCache = new ConcurrentHashMap<>();

    /** Tourism tags of places to stay. */
    public static final List<String> LODGING_TAGS = Arrays.asList(
            "hotel", "hostel", "guest_house", "motel", "resort", "apartment", "chalet");
    /** Railway tags of stations and stops. */
    public static final List<String> RAIL_STOP_TAGS = Arrays.asList("station", "halt", "stop", "tram_stop");
    /** How far a stop with a place's name, or else any stop, may be from the place to stand for it. */
    public static final float STOP_NAME_MATCH_METERS = 300f;
    public static final float STOP_NEAREST_MATCH_METERS = 60f;
    /** Half the side of the box around a place in which its stop is looked for, in degrees. */
    public static final double STOP_SEARCH_DEGREES = 0.005;

    /** Wires the search view, its suggestions, the chips and the result list to their listeners. */
    public void setUpSearchPanel(View view) {
        searchView = view.findViewById(R.id.searchView);
        suggestionAdapter = new SuggestionAdapter(viewportState.searchHistory);
        suggestionAdapter.setResults(searchSuggestions, "");
        suggestionAdapter.setOnItemClickListener(new SearchQueryBinder(this));
        searchView.setAdapter(suggestionAdapter);
        searchView.setHint(getString(R.string.search_hint));
        searchView.setOnQueryTextListener(new SearchTextListener(this));

        fuelChip = fuelFilterButton = firstCategoryTab = view.findViewById(R.id.chipFuel);
        parkingChip = parkingFilterButton = secondCategoryTab = view.findViewById(R.id.chipParking);
        seventhChip = pharmacyFilterButton = thirdCategoryTab = view.findViewById(R.id.chipPharmacy);
        hospitalChip = hospitalFilterButton = fourthCategoryTab = view.findViewById(R.id.chipHospital);
        hotelChip = hotelFilterButton = fifthCategoryTab = view.findViewById(R.id.chipHotel);
        tenthChip = supermarketFilterButton = shopCategoryTab = view.findViewById(R.id.chipShop);
        eighthChip = restaurantFilterButton = cafeFilterButton = restaurantCategoryTab = view.findViewById(R.id.chipRestaurant);
        tourismChip = eighthCategoryTab = view.findViewById(R.id.chipTourism);
        ninthChip = attractionFilterButton = ninthCategoryTab = view.findViewById(R.id.chipAttraction);
        railwayChip = tenthCategoryTab = view.findViewById(R.id.chipRail);
        highwayChip = view.findViewById(R.id.chipBus);
        fuelChip.setOnClickListener(new FuelFilterClickListener(this));
        parkingChip.setOnClickListener(new ParkingFilterClickListener(this));
        pharmacyFilterButton.setOnClickListener(new PharmacyFilterClickListener(this));
        hospitalChip.setOnClickListener(new HospitalFilterClickListener(this));
        hotelChip.setOnClickListener(new HotelFilterClickListener(this));
        shopCategoryTab.setOnClickListener(new ShopTabClickListener(this));
        restaurantCategoryTab.setOnClickListener(new RestaurantTabClickListener(this));
        tourismChip.setOnClickListener(new TourismFilterClickListener(this));
        attractionFilterButton.setOnClickListener(new AttractionFilterClickListener(this));
        railwayChip.setOnClickListener(new RailwayFilterClickListener(this));
        highwayChip.setOnClickListener(new HighwayFilterClickListener(this));

        resultsPanel = view.findViewById(R.id.resultsPanel);
        emptyView = view.findViewById(R.id.emptyView);
        resultsList = view.findViewById(R.id.resultsList);
        resultsList.setLayoutManager(new LinearLayoutManager(requireContext()));
        setSheetState(sheetState);
    }

    /** Sets the transit mode (0 none, 1 bus, 2 rail); the stop layer follows it for the visible box. */
    public static void setTransitMode(HomeFragment fragment, int mode) {
        fragment.transitMode = mode;
        fragment.onMapInitialized();
    }

    /** A chip has started its search: the search view closes. */
    public static void finishFilterSelection(HomeFragment fragment) {
        fragment.searchView.b(false);
    }

    /** Loads the category's POIs in the box into a new result list, with their markers. */
    public void loadPois(String query, String secondaryQuery, Bounds bounds, PoiCategory category) {
        if (poiResults != null) {
            poiResults.removeObservers(getViewLifecycleOwner());
        }
        ArrayList<PoiListItem> results = new ArrayList<>();
        ArrayList<Feature> markers = new ArrayList<>();
        shownMarkers = markers;
        placeAdapter = new PlaceAdapter(currentLocation == null ? null
                : new GeoPoint(currentLocation.getLatitude(), currentLocation.getLongitude()), new PlaceListener());
        resultsList.setAdapter(placeAdapter);
        PoiDao dao = MapsApplication.DatabaseProvider.get().poiDao();
        double south = bounds.getMinLat();
        double north = bounds.getMaxLat();
        double west = bounds.getMinLon();
        double east = bounds.getMaxLon();
        switch (category) {
            case AMENITY:
            case RESTAURANT:
                poiResults = dao.getFixedSearchForBBLatNLargerThanLatSLonELargerThanLonWAmenity(query, secondaryQuery,
                        south, north, west, east);
                break;
            case TOURISM:
                poiResults = dao.getFixedSearchForBBLatNLargerThanLatSLonELargerThanLonW(query, secondaryQuery,
                        south, north, west, east);
                break;
            case TOURISM_ONLY:
                poiResults = dao.getFixedSearchForBBLatNLargerThanLatSLonELargerThanLonWTourismOnly(south, north, west, east);
                break;
            case SHOP:
                poiResults = dao.getFixedSearchForBBLatNLargerThanLatSLonELargerThanLonWShop(query, south, north, west, east);
                break;
            case HIGHWAY_ONLY:
                poiResults = dao.getFixedSearchForBBLatNLargerThanLatSLonELargerThanLonWHighwayOnly(south, north, west, east);
                break;
            case RAILWAY_ONLY:
                poiResults = dao.getFixedSearchForBBLatNLargerThanLatSLonELargerThanLonWRailwayOnly(south, north, west, east);
                break;
            default:
                poiResults = dao.getAllForBoundingBox(south, north, west, east);
                break;
        }
        poiResults.observe(getViewLifecycleOwner(),
                new PoiListObserver(this, category, query, secondaryQuery, results, markers, placeAdapter, bounds));
    }

    /**
     * A marker for the home POI layer: the title, the marker image (bus and rail markers use the
     * transit stop images, which a tap matches to a stop) and the Wikidata id as osm_id.
     */
    public Object createMarker(String key, String title, String wikidata, GeoPoint point, int drawableId) {
        String icon = "bus".equals(key) ? "poi-bus" : "rail".equals(key) ? "poi-train" : key;
        markerImages.put(icon, drawableId);
        Feature marker = Feature.fromGeometry(Point.fromLngLat(point.getLongitude(), point.getLatitude()));
        marker.addStringProperty("title", title);
        marker.addStringProperty("icon", icon);
        if (wikidata != null) {
            marker.addStringProperty("osm_id", wikidata);
        }
        return marker;
    }

    /** Draws the markers made for the shown POIs on the home POI layer. */
    public void renderPois(ArrayList<Poi> pois, PoiCategory category, String query, String secondaryQuery) {
        GeoJsonSource source = mapStyle == null ? null : mapStyle.getSourceAs(POI_SOURCE);
        if (source == null) {
            return;
        }
        for (Map.Entry<String, Integer> image : markerImages.entrySet()) {
            addImage(mapStyle, image.getKey(), image.getValue());
        }
        source.setGeoJson(FeatureCollection.fromFeatures(new ArrayList<>(shownMarkers)));
    }

    /** The box has none of the category: the markers of an earlier one go. */
    public void onNoResults() {
        shownPois = new ArrayList<>();
        shownMarkers = new ArrayList<>();
        renderPois(shownPois, shownCategory, shownQuery, shownSecondaryQuery);
    }

    /** Whether the city's transit pack is open. */
    public boolean hasTransitData() {
        return transitRepository != null && transitRepository.isTransitDbOpen();
    }

    /**
     * The transit stop of one of the types a place stands for, off the main thread: among the
     * candidates, or the pack's stops around the point, the one with the place's id, else the nearest
     * with its name, else the nearest one close by; null when none is.
     */
    public TransitStop findStop(String nameOrId, GeoPoint near, List<TransitStop> candidates, int[] stopTypes) {
        List<TransitStop> stops = candidates;
        if (stops == null) {
            if (!hasTransitData()) {
                return null;
            }
            stops = transitRepository.getStopsInBbox(near.getLatitude() - STOP_SEARCH_DEGREES,
                    near.getLongitude() - STOP_SEARCH_DEGREES, near.getLatitude() + STOP_SEARCH_DEGREES,
                    near.getLongitude() + STOP_SEARCH_DEGREES, 400);
        }
        String wanted = normalizeTag(nameOrId);
        TransitStop byName = null;
        float byNameDistance = STOP_NAME_MATCH_METERS;
        TransitStop nearest = null;
        float nearestDistance = STOP_NEAREST_MATCH_METERS;
        for (TransitStop stop : stops) {
            boolean wantedType = false;
            for (int type : stopTypes) {
                wantedType |= stop.getStopType() == type;
            }
            if (!wantedType) {
                continue;
            }
            if (wanted != null && wanted.equals(normalizeTag(stop.getStopId()))) {
                return stop;
            }
            float distance = distanceMeters(near, stop.getLat(), stop.getLon());
            if (wanted != null && wanted.equals(normalizeTag(stop.getName())) && distance <= byNameDistance) {
                byName = stop;
                byNameDistance = distance;
            }
            if (distance <= nearestDistance) {
                nearest = stop;
                nearestDistance = distance;
            }
        }
        return byName != null ? byName : nearest;
    }

    /** The distance in metres from the point to lat, lon. */
    public static float distanceMeters(GeoPoint from, double latitude, double longitude) {
        float[] result = new float[1];
        Location.distanceBetween(from.getLatitude(), from.getLongitude(), latitude, longitude, result);
        return result[0];
    }

    public static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }

    /** The tag trimmed and in lower case; null stays null. */
    public static String normalizeTag(String tag) {
        return tag == null ? null : tag.trim().toLowerCase(Locale.ROOT);
    }

    public static boolean isLodging(String tourism) {
        return LODGING_TAGS.contains(normalizeTag(tourism));
    }

    /** Any kind of parking: parking, parking_space, motorcycle_parking ... */
    public static boolean isParking(String amenity) {
        return amenity != null && normalizeTag(amenity).contains("parking");
    }

    public static boolean isBusStop(PoiListItem item) {
        Poi poi = item.poi;
        return poi != null && ("bus_stop".equals(normalizeTag(poi.getHighway())) || "yes".equals(normalizeTag(poi.getBus())));
    }

    public static boolean isRailStop(PoiListItem item) {
        Poi poi = item.poi;
        return poi != null && RAIL_STOP_TAGS.contains(normalizeTag(poi.getRailway()));
    }

    /** The row's place, or null without a latitude and longitude. */
    public static GeoPoint getItemLocation(PoiListItem item) {
        Poi poi = item.poi;
        return poi == null || poi.getLat() == null || poi.getLon() == null ? null : new GeoPoint(poi.getLat(), poi.getLon());
    }

    public static String getItemName(PoiListItem item) {
        return item.poi == null ? null : item.poi.getName();
    }

    /** A transit stop with its distance from a point. */
    public static final class StopDistance {
        public final TransitStop stop;
        public final float distance;

        public StopDistance(TransitStop stop, float distance) {
            this.stop = stop;
            this.distance = distance;
        }
    }

    /** What the result list's rows do. */
    public class PlaceListener extends PlaceAdapter.Listener {
        /** A tap on a row: the camera goes to its place, with a marker, and shows its details. */
        @Override
        public void onSecondaryClick(PoiListItem item) {
            GeoPoint point = getItemLocation(item);
            if (point != null) {
                showMarker(point, 17, true, "poi-location");
                showLocationDetails(point);
            }
        }

        /** The guide-article button of a place with a Wikidata id: its article opens, else a toast. */
        @Override
        public void onPrimaryClick(PoiListItem item) {
            if (item.poi != null) {
                backgroundExecutor.execute(new WikivoyageArticleLookupTask(HomeFragment.this,
                        item.poi.getWikidata(), item.poi.getName()));
            }
        }

        /** The route-here button: the planner opens from the current fix to the place, in its own mode. */
        @Override
        public void onTertiaryClick(PoiListItem item, GeoPoint currentLocation) {
            GeoPoint point = getItemLocation(item);
            if (point != null) {
                routePresenter.startRoute(point, getItemName(item), null);
            }
        }

        /** A route chip of a stop row: the route is drawn on the map and its sheet opens. */
        @Override
        public void onStopRouteClick(PoiListItem item, StopRouteInfo routeInfo) {
            backgroundExecutor.execute(new RouteLoadTask(HomeFragment.this, routeInfo.getRouteId(),
                    routeInfo.getVariantId(), true));
        }

        /** The fuel-updates button of a fuel station: its updates open. */
        @Override
        public void onActionClick(PoiListItem item) {
            GeoPoint point = getItemLocation(item);
            if (point != null) {
                new AmenityClickListener(routeBottomSheet, getItemName(item), point).onClick(null);
            }
        }

        @Override
        public void onFavoriteClick(PoiListItem item) {
        }
    }

    /** Adds a style image drawn from a drawable, unless the style has it. */
    public void addImage(Style style, String name, int drawableId) {
        if (style.getImage(name) != null) {
            return;
        }
        Drawable drawable = ContextCompat.getDrawable(requireContext(), drawableId);
        if (drawable == null) {
            return;
        }
        int width = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : 48;
        int height = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : 48;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        style.addImage(name, bitmap);
    }

    // Transit: the stop sheet, the picked route on the map and the stops in view.

    /** The stop sheet's way to the route layers: a picked route is drawn, an unpicked one removed. */
    public static final class RouteLayerController {
        public final HomeFragment fragment;

        public RouteLayerController(HomeFragment fragment) {
            this.fragment = fragment;
        }

        /** Draws the route's variant (line and stops) on the map; the stop sheet lists it. */
        public void showRoute(StopRouteInfo route) {
            fragment.backgroundExecutor.execute(
                    new RouteLoadTask(fragment, route.getRouteId(), route.getVariantId(), false));
        }

        public void clearRoute() {
            fragment.clearOverlay();
        }
    }

    /** The stop sheet's way to the map's transit sources. */
    public static final class MapSourceHolder {
        public final HomeFragment fragment;

        public MapSourceHolder(HomeFragment fragment) {
            this.fragment = fragment;
        }
    }

    /** The stop sheet's way to the fragment's selected stop, dropped when the sheet hides. */
    public static final class SelectionHolder {
        public final HomeFragment fragment;

        public SelectionHolder(HomeFragment fragment) {
            this.fragment = fragment;
        }
    }

    public StopBottomSheet stopBottomSheet;
    /** The nearby sheet; null until it is made. */
    public BottomSheetController routeBottomSheet;
    public TransitStop selectedStop;
    public StopRouteInfo selectedStopInfo;
    public List<StopRouteInfo> selectedStopRoutes;
    /** The stops in view in bus or rail mode, by stop id. */
    public final ConcurrentHashMap<String, TransitStop> visibleStopsById = new ConcurrentHashMap<>();
    /** The mode whose stops in view are wanted (1 bus, 2 rail, 0 none); other replies are dropped. */
    public int stopsRequestId;

    /** The stop sheet in the layout, with the holders it reaches the fragment through. */
    public void setUpStopSheet(View view) {
        StopBottomSheet sheet = new StopBottomSheet(view.findViewById(R.id.stopSheet));
        sheet.fragmentRef = new SelectionHolder(this);
        sheet.mapFragmentRef = new MapSourceHolder(this);
        sheet.stopSource = new HomeFragmentHolder(this);
        stopBottomSheet = sheet;
    }

    /** A picked stop: its routes load in the background, then the stop sheet shows it. */
    public void showStopDetails(TransitStop stop) {
        selectedStop = stop;
        backgroundExecutor.execute(new TransitLoadRunnable(0, this, stop));
    }

    /**
     * The details of a POI (title, icon and the Wikidata id its marker carries as osm_id) in the
     * nearby sheet: its name, its guide text with a button to the article when there is one, walk
     * and bike routes to it, a fuel station's updates, and the stations and places around it.
     */
    public void showPoiDetails(GeoPoint point, String title, String icon, String osmId) {
        if (routeBottomSheet == null || !isAdded()) {
            return;
        }
        String name = isBlank(title) ? pointName(point) : title;
        detailsPlace = point;
        poiDescription.setVisibility(View.GONE);
        poiArticleButton.setVisibility(View.GONE);
        backgroundExecutor.execute(new WikivoyageLookupTask(this, osmId, name, point.getLatitude(),
                point.getLongitude(), poiDescription, poiArticleButton));
        poiFootButton.setOnClickListener(new FootClickListener(routePresenter, point, name));
        poiBikeButton.setOnClickListener(new BikeClickListener(routePresenter, point, name));
        poiFuelButton.setVisibility("fuel".equals(icon) ? View.VISIBLE : View.GONE);
        poiFuelButton.setOnClickListener(new AmenityClickListener(routeBottomSheet, title, point));
        poiActions.setVisibility(View.VISIBLE);
        showNearby(point, name);
    }

    /**
     * The code a route or a stop-code part is known by: its leading letters ("NS12" is "NS"), else
     * the whole code, upper case; "" for none.
     */
    public static String canonicalRouteCode(String code) {
        if (code == null) {
            return "";
        }
        String upper = code.trim().toUpperCase(Locale.ROOT);
        int letters = 0;
        while (letters < upper.length() && Character.isLetter(upper.charAt(letters))) {
            letters++;
        }
        return letters > 0 ? upper.substring(0, letters) : upper;
    }

    public static void addStopPoint(ArrayList<GeoPoint> points, TransitStop stop) {
        points.add(new GeoPoint(stop.getLat(), stop.getLon()));
    }

    /** Takes the picked route's line and stops off the map. */
    public void clearOverlay() {
        MapSourceState state = transitMapState;
        state.linePoints = new ArrayList<>();
        state.stopFeatures = new ArrayList<>();
        state.routeStops.clear();
        state.refreshRoute();
    }

    /**
     * In bus (1) or rail (2) mode the stops of the visible box load in the background, and a
     * reply for another mode is dropped; in no mode the stops leave the map.
     */
    public void loadTransitStops() {
        stopsRequestId = transitMode;
        if (transitMode != 1 && transitMode != 2) {
            visibleStopsById.clear();
            transitMapState.stops.clear();
            transitMapState.visibleStopFeatures = new ArrayList<>();
            transitMapState.refreshStops();
            return;
        }
        Bounds bounds = getVisibleBounds();
        if (bounds != null) {
            backgroundExecutor.execute(new TransitStopsLoader(this, transitMode,
                    bounds.south, bounds.west, bounds.north, bounds.east));
        }
    }

    /** A fix inside the map's region, from which a route can start. */
    public boolean isLocationReady() {
        return currentLocation != null
                && isInCoverage(new GeoPoint(currentLocation.getLatitude(), currentLocation.getLongitude()));
    }

    /** Opens the route planner with a trip (start, end, route_mode), which it routes once ready. */
    public void openRoutePlanner(Bundle args) {
        Navigation.findNavController(requireView()).navigate(R.id.routeFragment, args);
    }

    // The nearby sheet: a point's or a place's details and the stations and places around it.

    /** Read by listeners for the class's initialisation; the same pattern as INPUT_PATTERN. */
    public static final Pattern PATTERN = INPUT_PATTERN;

    /** The nearby sheet, as routeBottomSheet; the name the fuel-updates button uses. */
    public BottomSheetController routeSheet;
    /** The layer of the places around a point, as nearbyPoiLayer; the names its toggles use. */
    public NearbyPoiLayer highlightLayer;
    public NearbyPoiLayer routeOverlay;
    public RoutePresenter routePresenter;
    public TextView nearbyTitle;
    public TextView poiDescription;
    public Button poiArticleButton;
    public View poiActions;
    public Button poiFootButton, poiBikeButton, poiFuelButton;
    public View nearbyTransportSection, nearbyPlacesSection;
    public TextView nearbyTransportTitle, nearbyPlacesTitle;
    public ViewGroup nearbyTransportList, nearbyPlacesList;
    public MaterialButton nearbyTransportToggle, nearbyPlacesToggle;
    /** The place whose details the sheet shows; null for a bare point. */
    public GeoPoint detailsPlace;

    /** The nearby sheet in the layout, with the holders and the route presenter it uses. */
    public void setUpNearbySheet(View view) {
        BottomSheetController sheet = new BottomSheetController(view.findViewById(R.id.nearbySheet));
        sheet.firstAdapter = new HomeFragmentHolder(this);
        sheet.secondAdapter = sheet.firstAdapter;
        routeBottomSheet = sheet;
        routeSheet = sheet;
        highlightLayer = nearbyPoiLayer;
        routeOverlay = nearbyPoiLayer;
        routePresenter = new RoutePresenter(this);
        nearbyTitle = view.findViewById(R.id.nearbyTitle);
        poiDescription = view.findViewById(R.id.poiDescription);
        poiArticleButton = view.findViewById(R.id.poiArticleButton);
        poiActions = view.findViewById(R.id.poiActions);
        poiFootButton = view.findViewById(R.id.poiFootButton);
        poiBikeButton = view.findViewById(R.id.poiBikeButton);
        poiFuelButton = view.findViewById(R.id.poiFuelButton);
        nearbyTransportSection = view.findViewById(R.id.nearbyTransportSection);
        nearbyTransportTitle = view.findViewById(R.id.nearbyTransportTitle);
        nearbyTransportList = view.findViewById(R.id.nearbyTransportList);
        nearbyTransportToggle = view.findViewById(R.id.nearbyTransportToggle);
        nearbyPlacesSection = view.findViewById(R.id.nearbyPlacesSection);
        nearbyPlacesTitle = view.findViewById(R.id.nearbyPlacesTitle);
        nearbyPlacesList = view.findViewById(R.id.nearbyPlacesList);
        nearbyPlacesToggle = view.findViewById(R.id.nearbyPlacesToggle);
    }

    /** A place by its point and title (a guide's pin): its details, as showPoiDetails. */
    public void showLocation(GeoPoint point, String title, String icon, String osmId) {
        showPoiDetails(point, title, icon, osmId);
    }

    /**
     * Opens the sheet on the point under the name and looks up, in the background, the stations
     * within 400 m and the places within 250 m, whose rows walk from the point; the previous
     * point's places leave the map.
     */
    public void showNearby(GeoPoint point, String name) {
        BottomSheetController sheet = routeBottomSheet;
        GeoJsonSource shownPlaces = nearbyPoiLayer.source;
        if (shownPlaces != null) {
            shownPlaces.setGeoJson(FeatureCollection.fromFeatures(new ArrayList<>()));
        }
        nearbyTitle.setText(name);
        nearbyTransportSection.setVisibility(View.GONE);
        nearbyPlacesSection.setVisibility(View.GONE);
        PoiSearchContext search = new PoiSearchContext(MapsApplication.DatabaseHolder.getDatabase(),
                requireContext().getApplicationContext(), true, new HomeFragmentHolder2(this));
        ResultBinder binder = new ResultBinder(sheet, nearbyTransportSection, nearbyTransportTitle,
                nearbyTransportList, point, name, search, nearbyPlacesSection, nearbyPlacesTitle, nearbyPlacesList,
                nearbyTransportToggle, nearbyPlacesToggle);
        backgroundExecutor.execute(new NearbyQueryTask(point.getLatitude(), point.getLongitude(), search, binder));
        sheet.behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        sheet.expanded = true;
    }

    /** A point's name: its latitude and longitude. */
    public String pointName(GeoPoint point) {
        return getString(R.string.nearby_point, point.getLatitude(), point.getLongitude());
    }
}
