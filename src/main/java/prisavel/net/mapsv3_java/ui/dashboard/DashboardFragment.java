package prisavel.net.mapsv3_java.ui.dashboard;

import android.Manifest;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.Priority;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.graphhopper.GHRequest;
import com.graphhopper.GHResponse;
import com.graphhopper.GraphHopper;
import com.graphhopper.PathWrapper;
import com.graphhopper.util.Instruction;
import com.graphhopper.util.InstructionList;
import com.graphhopper.util.PointList;
import com.graphhopper.util.Translation;
import com.graphhopper.util.details.PathDetail;

import app.dashboard.DashboardActionRunnable;
import app.dashboard.DashboardMapReadyCallback;
import app.dashboard.DashboardViewModel;
import app.dashboard.DefaultGraphLoadTask;
import app.dashboard.DelayedAction;
import app.dashboard.HomeLocationCallback;
import app.dashboard.InstructionAdapter;
import app.dashboard.LocationPermissionCallback;
import app.dashboard.LogAdapter;
import app.dashboard.LocationSettingsFailureHandler;
import app.dashboard.LocationSuccessListener;
import app.dashboard.NorthBearingClickListener;
import app.dashboard.OptionToggleListener;
import app.dashboard.PreferenceChangeListener;
import app.dashboard.ReloadClickListener;
import app.dashboard.InstructionItem;
import app.dashboard.RouteTask;
import app.dashboard.ToggleViewClickListener;
import app.dashboard.TravelModeListener;
import app.maps.MapLabelLanguages;
import app.maps.MapThemes;
import app.maps.PmtilesHeader;
import app.nav.HostCallbacks;
import app.nav.RoutingHelper;
import app.navigation.ui.GraphHopperHolder;

import geo.Bounds;
import geo.GeoPoint;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import org.maplibre.android.camera.CameraPosition;
import org.maplibre.android.camera.CameraUpdateFactory;
import org.maplibre.android.geometry.LatLng;
import org.maplibre.android.geometry.LatLngBounds;
import org.maplibre.android.maps.MapView;
import org.maplibre.android.maps.Style;
import org.maplibre.android.style.expressions.Expression;
import org.maplibre.android.style.layers.Layer;
import org.maplibre.android.style.layers.LineLayer;
import org.maplibre.android.style.layers.PropertyFactory;
import org.maplibre.android.style.layers.SymbolLayer;
import org.maplibre.android.style.sources.GeoJsonSource;
import org.maplibre.android.utils.ColorUtils;
import org.maplibre.geojson.Feature;
import org.maplibre.geojson.FeatureCollection;
import org.maplibre.geojson.LineString;
import org.maplibre.geojson.Point;

import prisavel.net.mapsv3_java.R;

import provider.LocationProviderClient;

import storage.MapViewportState;
import storage.StorageViewModelFactory;

import android.os.Looper;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.google.android.gms.tasks.Tasks;
import com.lapism.searchview.SearchView;

import app.dashboard.DestinationDialogListener;
import app.dashboard.ErrorSnackbarRunnable;
import app.dashboard.NavigationQueryFailureLogger;
import app.dashboard.PoiResultsObserver;
import app.dashboard.RouteButtonListener;
import app.dashboard.SearchClearListener;
import app.dashboard.SearchDestinationListener;
import app.dashboard.SearchHistoryObserver;
import app.dashboard.SearchResultsObserver;
import app.dashboard.SearchSelectionObserver;
import app.dashboard.TransitionCurveCallback;
import app.nav.NavAssetManager;
import app.nav.NavDownloadListener;
import app.nav.NavPackStatusCallable;
import app.nav.PostedTask;
import app.search.SearchAdapter;

import prisavel.net.mapsv3_java.MapsApplication;
import prisavel.net.mapsv3_java.poidatabase.Poi;

import search.SuggestionAdapter;

/**
 * The route planner tab: a map of the region on which the user long-presses a start and a
 * destination, the route between them computed on the offline GraphHopper graph for the chosen
 * travel mode, its distance, and the list of its steps in a bottom sheet. The listener classes in
 * app.dashboard do the work of each control; this fragment creates and registers them and holds
 * the state they share.
 */
public class DashboardFragment extends Fragment {
    public static final String TAG = "DashboardFragment";
    public static final String ROUTE_SOURCE = "maplibre-dashboard-route-source";
    public static final String ROUTE_CASING_LAYER = "maplibre-dashboard-route-casing";
    public static final String ROUTE_LINE_LAYER = "maplibre-dashboard-route-line";
    public static final String MARKER_SOURCE = "maplibre-dashboard-marker-source";
    public static final String MARKER_LAYER = "maplibre-dashboard-marker-layer";
    public static final String LOCATION_SOURCE = "maplibre-dashboard-location-source";
    public static final String LOCATION_LAYER = "maplibre-dashboard-location-layer";
    public static final String STEP_MARKER_SOURCE = "maplibre-dashboard-step-marker-source";
    /** The region the map covers, and the map's style, as placed in the app's files. */
    public static final String REGION_FOLDER = "maps/rangoon_myanmar/";
    public static final String REGION_TILES = "rangoon_myanmar.pmtiles";
    public static final String STYLE_ASSET = "asset://maps/rangoon_myanmar/style.json";

    /** How the camera is turned: north up, or along the way from the start to the destination. */
    public enum BearingMode {
        NORTH,
        PATH
    }

    public enum RouteOptimization {
        FASTEST,
        BEST
    }

    /** Which end of the route a chosen point becomes. */
    public enum SearchTarget {
        SEARCHSOURCE,
        SEARCHDESTINATION
    }

    // Map
    public MapView mapView;
    public org.maplibre.android.maps.l_2 map;
    public Style mapStyle;
    public boolean mapListenersRegistered;
    /** A trip handed over in the arguments, applied once the map and the graph are ready. */
    public Bundle pendingNavRequest;
    public MapViewportState viewportState;
    public GeoJsonSource stepMarkerSource;
    public BearingMode bearingMode = BearingMode.NORTH;
    public String mapTheme;
    public String labelLanguage;
    /** The map style file: loaded by the map when present, read by the themes and label languages. */
    public File styleFile;
    public PreferenceChangeListener preferenceListener;

    // Points
    public Location currentLocation;
    /** The start the user chose; without one, routes start at the current location. */
    public GeoPoint customStart;
    /** A destination chosen while no start is known yet. */
    public GeoPoint pendingDestination;
    public GeoPoint selectedDestination;
    public boolean destinationConfirmed;
    /** The ends of the route shown (or being computed). */
    public GeoPoint startPoint;
    public GeoPoint destinationPoint;
    /** The ends of the last route request. */
    public GeoPoint routeStart;
    public GeoPoint routeEnd;

    // Routing
    public GraphHopper hopper;
    public String mapsFolder;
    public String currentArea = "map";
    /** GraphHopper vehicle: car, bike or foot. */
    public String travelMode = "car";
    public RouteOptimization routeOptimization = RouteOptimization.FASTEST;
    public boolean calculatingRoute;
    public PathWrapper currentRoute;
    public InstructionList instructions;
    public int currentInstructionIndex;
    public PointList routePoints;
    public List<PathDetail> maxSpeedDetails = Collections.emptyList();
    public List<InstructionItem> routeSteps = Collections.emptyList();
    public double stepRemainingDistance = -1;
    public double lastLatitude = Double.NaN;
    public double lastLongitude = Double.NaN;
    public long lastUpdateTime;

    // Location
    public LocationProviderClient locationClient;
    public LocationRequest locationRequest;
    public ActivityResultLauncher<String> permissionLauncher;
    public boolean requestingLocationUpdates = true;
    public boolean locationPermissionGranted;
    public boolean requestPending;

    // State
    public boolean navigating;
    public boolean followingLocation;
    public boolean splitScreen;

    // Views
    public CoordinatorLayout coordinatorLayout;
    public MaterialButtonToggleGroup travelModeGroup;
    public View navigationPanel;
    public TextView distanceView;
    public ImageView compassView;
    public FloatingActionButton locationButton;
    public ImageView splitViewButton;
    public View secondaryPanel;
    public ViewGroup stepPanel;
    public RecyclerView instructionList;
    public InstructionAdapter instructionAdapter;
    public BottomSheetBehavior<View> bottomSheetBehavior;

    public static void log(String message) {
        Log.i(TAG, message);
    }

    /** Routes on the loaded graph, with max_speed details where the graph has them. */
    public static GHResponse calcPath(DashboardFragment fragment, GHRequest request) {
        GraphHopper graph = fragment.graph();
        if (graph == null) {
            GHResponse response = new GHResponse();
            response.addError(new IllegalStateException("No routing graph loaded"));
            return response;
        }
        return RoutingHelper.routeWithFallback(graph, request);
    }

    /** Draws points as the route line in color; fitCamera shows the whole route. */
    public static void drawPath(DashboardFragment fragment, PointList points, int color, boolean fitCamera) {
        Style style = fragment.mapStyle;
        if (style == null || points == null || points.getSize() < 2) {
            return;
        }
        fragment.setupRouteLayer(style);
        List<Point> coordinates = new ArrayList<>();
        for (int i = 0; i < points.getSize(); i++) {
            coordinates.add(Point.fromLngLat(points.getLongitude(i), points.getLatitude(i)));
        }
        GeoJsonSource source = (GeoJsonSource) style.getSource(ROUTE_SOURCE);
        source.setGeoJson(Feature.fromGeometry(LineString.fromLngLats(coordinates)));
        style.getLayer(ROUTE_LINE_LAYER).setProperties(PropertyFactory.lineColor(ColorUtils.colorToRgbaString(color)));
        if (fitCamera && fragment.map != null && !fragment.navigating) {
            LatLngBounds.Builder bounds = new LatLngBounds.Builder();
            for (Point point : coordinates) {
                bounds.include(new LatLng(point.latitude(), point.longitude()));
            }
            fragment.map.a(CameraUpdateFactory.newLatLngBounds(bounds.build(), 80), 500, null);
        }
    }

    /** Bearing of the first leg of the route, or toward the destination for a single point. */
    public static float computeBearing(DashboardFragment fragment, PointList points, double toLatitude, double toLongitude) {
        if (points == null || points.getSize() == 0) {
            return 0f;
        }
        Location from = new Location("");
        from.setLatitude(points.getLatitude(0));
        from.setLongitude(points.getLongitude(0));
        Location to = new Location("");
        if (points.getSize() >= 2) {
            to.setLatitude(points.getLatitude(1));
            to.setLongitude(points.getLongitude(1));
        } else {
            to.setLatitude(toLatitude);
            to.setLongitude(toLongitude);
        }
        return from.bearingTo(to);
    }

    /** Shows the route just computed: its distance panel and its steps. */
    public static void onRouteReady(DashboardFragment fragment) {
        List<InstructionItem> steps = new ArrayList<>();
        Translation translation = fragment.hopper == null ? null
                : fragment.hopper.getTranslationMap().getWithFallBack(Locale.getDefault());
        if (fragment.instructions != null) {
            for (int i = 0; i < fragment.instructions.size(); i++) {
                Instruction instruction = fragment.instructions.get(i);
                String description = translation == null ? null : instruction.getTurnDescription(translation);
                steps.add(new InstructionItem(i, instruction, description));
            }
        }
        fragment.routeSteps = steps;
        fragment.stepRemainingDistance = -1;
        if (fragment.getView() == null) {
            return;
        }
        fragment.instructionAdapter.remainingDistance = -1;
        fragment.instructionAdapter.setSelectedIndex(fragment.currentInstructionIndex);
        fragment.instructionAdapter.submitList(steps);
        fragment.navigationPanel.setVisibility(View.VISIBLE);
        fragment.splitViewButton.setVisibility(View.VISIBLE);
        if (!fragment.splitScreen) {
            fragment.stepPanel.setVisibility(View.VISIBLE);
            fragment.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
        // The sheet peeks at a third of the screen once it is laid out.
        fragment.coordinatorLayout.post(new DashboardActionRunnable(0, fragment, fragment.coordinatorLayout));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null && arguments.getBoolean("isForNavigation")) {
            pendingNavRequest = arguments;
        }
        mapsFolder = requireContext().getFilesDir() + "/maps/";
        styleFile = new File(requireContext().getFilesDir(), REGION_FOLDER + "style.json");
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(requireContext());
        mapTheme = MapThemes.normalizeThemeName(prefs.getString("reply", "STANDARD"));
        labelLanguage = MapLabelLanguages.firstNonBlankChar(prefs.getString("home_time_zone", "en"));
        viewportState = new ViewModelProvider(requireActivity(),
                new StorageViewModelFactory(requireActivity().getApplicationContext())).get(MapViewportState.class);
        locationClient = LocationServices.getFusedLocationProviderClient(requireContext());
        locationRequest = new LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 2000L).build();
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(),
                new LocationPermissionCallback(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_dashboard, container, false);
        coordinatorLayout = root.findViewById(R.id.dashboard_coordinator);
        mapView = root.findViewById(R.id.dashboard_map);
        travelModeGroup = root.findViewById(R.id.travel_mode_group);
        navigationPanel = root.findViewById(R.id.navigation_panel);
        distanceView = root.findViewById(R.id.text_distance);
        compassView = root.findViewById(R.id.compass);
        locationButton = root.findViewById(R.id.button_my_location);
        splitViewButton = root.findViewById(R.id.button_split_view);
        secondaryPanel = root.findViewById(R.id.secondary_panel);
        stepPanel = root.findViewById(R.id.step_panel);
        instructionList = root.findViewById(R.id.instruction_list);
        bottomSheetBehavior = BottomSheetBehavior.from(stepPanel);
        instructionList.setLayoutManager(new LinearLayoutManager(requireContext()));
        instructionAdapter = new InstructionAdapter(new HomeLocationCallback(this));
        instructionList.setAdapter(instructionAdapter);

        DashboardViewModel dashboardViewModel = new ViewModelProvider(this).get(DashboardViewModel.class);
        dashboardViewModel.statusText.observe(getViewLifecycleOwner(), new TextHidingObserver(root.findViewById(R.id.text_dashboard)));

        travelModeGroup.check(modeButton(travelMode));
        travelModeGroup.addOnButtonCheckedListener(new TravelModeListener(this));
        ((MaterialButtonToggleGroup) root.findViewById(R.id.route_option_group))
                .addOnButtonCheckedListener(new OptionToggleListener(0, this));
        root.findViewById(R.id.button_bearing).setOnClickListener(new NorthBearingClickListener(0, this));
        root.findViewById(R.id.button_reload).setOnClickListener(new ReloadClickListener(this));
        splitViewButton.setOnClickListener(new ToggleViewClickListener(this));
        locationButton.setOnClickListener(view -> onMyLocationClicked());

        mapView.onCreate(savedInstanceState);
        String style = styleFile.isFile() ? "file://" + styleFile.getAbsolutePath() : STYLE_ASSET;
        mapView.getMapAsync(new DashboardMapReadyCallback(this, style));

        preferenceListener = new PreferenceChangeListener(this);
        PreferenceManager.getDefaultSharedPreferences(requireContext()).registerOnSharedPreferenceChangeListener(preferenceListener);

        hopper = GraphHopperHolder.INSTANCE.graphHopper;
        if (hopper == null) {
            new DefaultGraphLoadTask(this).execute(new Void[0]);
        }
        setUpPlannerControls(root);
        return root;
    }

    /** Back from another screen, a kept route shows whole again (its distance text is kept in the view's state). */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (routePoints != null) {
            onRouteReady(this);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        mapView.onStart();
        if (hasLocationPermission()) {
            fetchLocation();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
        mapView.post(new DelayedAction(0, this));
    }

    @Override
    public void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onStop() {
        locationClient.removeLocationUpdates(locationCallback);
        mapView.onStop();
        super.onStop();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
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
        PreferenceManager.getDefaultSharedPreferences(requireContext()).unregisterOnSharedPreferenceChangeListener(preferenceListener);
        mapView.onDestroy();
        map = null;
        mapStyle = null;
        stepMarkerSource = null;
        mapListenersRegistered = false;
        super.onDestroyView();
    }

    public boolean hasLocationPermission() {
        return ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    /** The my-location button: the camera follows the location, after the permission is given. */
    public void onMyLocationClicked() {
        followingLocation = true;
        if (!hasLocationPermission()) {
            requestPending = true;
            permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION);
        } else if (requestingLocationUpdates) {
            startLocationUpdates();
        } else {
            fetchLocation();
        }
    }

    /** Checks the location settings; when they are satisfied, the last location is fetched. */
    public void startLocationUpdates() {
        if (requestPending) {
            // The request waited for the permission: the updates start afresh. Once the old ones
            // are removed, LogAdapter clears the pending request and starts them again.
            locationClient.removeLocationUpdates(locationCallback).addOnCompleteListener(new LogAdapter(this));
            return;
        }
        locationPermissionGranted = true;
        requestLocationUpdates();
        LocationSettingsRequest request = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest).build();
        LocationServices.getSettingsClient(requireActivity()).checkLocationSettings(request)
                .addOnSuccessListener(new HostCallbacks(this))
                .addOnFailureListener(new LocationSettingsFailureHandler(this));
    }

    public void fetchLocation() {
        requestLocationUpdates();
        locationClient.e().addOnSuccessListener(requireActivity(), new LocationSuccessListener(this));
    }

    /** A new fix: kept, shown, and followed by the camera while following inside the region. */
    public void onLocationFix(Location location) {
        currentLocation = location;
        viewportState.location = location;
        if (getView() == null) {
            return;
        }
        updateLocationMarker(location.getLatitude(), location.getLongitude(), location.hasBearing() ? location.getBearing() : -1f);
        if (followingLocation && map != null && isInRegion(new GeoPoint(location.getLatitude(), location.getLongitude()))) {
            map.a(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 16.5), 300, null);
        }
    }

    public int modeButton(String mode) {
        if ("bike".equals(mode)) {
            return R.id.btn_mode_bike;
        }
        return "foot".equals(mode) ? R.id.btn_mode_foot : R.id.btn_mode_car;
    }

    /** A trip can be applied once the map is ready and the graph is loaded. */
    public boolean canProcessNavRequest() {
        return map != null && graph() != null && getView() != null;
    }

    /**
     * The graph routes run on: the one this screen loaded, else the one the map tab loaded from the
     * same folder (GraphHopper locks a folder while one instance loads it, so a second load at that
     * moment fails).
     */
    public GraphHopper graph() {
        if (hopper == null) {
            RoutingHelper helper = RoutingHelper.getInstance();
            synchronized (helper) {
                hopper = helper.hopper;
            }
        }
        return hopper;
    }

    /**
     * Applies a trip handed over by another screen: start_lat/start_lon, end_lat/end_lon and
     * route_mode, with start_text/end_text in the search fields. A start outside the region shows
     * the outside-region alert instead, unless suppressOutsideMapAlert is set.
     */
    public void processNavRequest(Bundle request) {
        pendingNavRequest = null;
        GeoPoint start = new GeoPoint(request.getDouble("start_lat"), request.getDouble("start_lon"));
        GeoPoint end = new GeoPoint(request.getDouble("end_lat"), request.getDouble("end_lon"));
        if (!isInRegion(start) && !request.getBoolean("suppressOutsideMapAlert")) {
            showOutsideRegionAlert();
            return;
        }
        String mode = request.getString("route_mode");
        if (mode != null && !mode.equals(travelMode)) {
            travelMode = mode;
            travelModeGroup.check(modeButton(mode));
        }
        sourceSearchView.setText(request.getString("start_text"));
        destinationSearch.setText(request.getString("end_text"));
        setSearchPoint(start, SearchTarget.SEARCHSOURCE, false, false);
        setSearchPoint(end, SearchTarget.SEARCHDESTINATION, false, false);
    }

    public void showOutsideRegionAlert() {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(requireContext());
        builder.setMessage(R.string.planner_outside_region);
        builder.setPositiveButton(R.string.planner_outside_region_ok, new app.dashboard.NoOpDialogListener());
        builder.create().show();
    }

    public void addMapImage(org.maplibre.android.maps.w_2 style, String id, int drawableRes) {
        Drawable drawable = requireContext().getDrawable(drawableRes);
        if (drawable == null) {
            return;
        }
        Bitmap bitmap;
        if (drawable instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } else {
            bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()),
                    Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        }
        style.addImage(id, bitmap);
    }

    /** The route line and its casing, below the markers. Adds what is missing. */
    public void setupRouteLayer(org.maplibre.android.maps.w_2 style) {
        if (style.getSource(ROUTE_SOURCE) == null) {
            style.addSource(new GeoJsonSource(ROUTE_SOURCE, FeatureCollection.fromFeatures(new ArrayList<>())));
        }
        if (style.getLayer(ROUTE_CASING_LAYER) == null) {
            LineLayer casing = new LineLayer(ROUTE_CASING_LAYER, ROUTE_SOURCE);
            casing.setProperties(PropertyFactory.lineColor("#ffffff"), PropertyFactory.lineWidth(9f));
            addLayerBelowMarkers(style, casing);
        }
        if (style.getLayer(ROUTE_LINE_LAYER) == null) {
            LineLayer line = new LineLayer(ROUTE_LINE_LAYER, ROUTE_SOURCE);
            line.setProperties(PropertyFactory.lineColor(ColorUtils.colorToRgbaString(-26624)), PropertyFactory.lineWidth(6f));
            addLayerBelowMarkers(style, line);
        }
    }

    public void addLayerBelowMarkers(org.maplibre.android.maps.w_2 style, Layer layer) {
        if (style.getLayer(MARKER_LAYER) != null) {
            style.addLayerBelow(layer, MARKER_LAYER);
        } else {
            style.addLayer(layer);
        }
    }

    /** Start and destination markers: each feature names its image in "icon". */
    public void setupMarkerLayer(org.maplibre.android.maps.w_2 style) {
        style.addSource(new GeoJsonSource(MARKER_SOURCE, FeatureCollection.fromFeatures(new ArrayList<>())));
        SymbolLayer layer = new SymbolLayer(MARKER_LAYER, MARKER_SOURCE);
        layer.setProperties(PropertyFactory.iconImage(Expression.get("icon")),
                PropertyFactory.iconAllowOverlap(true), PropertyFactory.iconIgnorePlacement(true));
        style.addLayer(layer);
    }

    /** The user's position, turned by its bearing when it has one. */
    public void setupLocationLayer(org.maplibre.android.maps.w_2 style) {
        style.addSource(new GeoJsonSource(LOCATION_SOURCE, FeatureCollection.fromFeatures(new ArrayList<>())));
        SymbolLayer layer = new SymbolLayer(LOCATION_LAYER, LOCATION_SOURCE);
        layer.setProperties(PropertyFactory.iconImage(Expression.get("icon")),
                PropertyFactory.iconRotate(Expression.get("bearing")), PropertyFactory.iconRotationAlignment("map"),
                PropertyFactory.iconAllowOverlap(true), PropertyFactory.iconIgnorePlacement(true));
        style.addLayer(layer);
    }

    /** Redraws what the fragment holds onto a (new) style: markers, route and location. */
    public void updateMapContent() {
        Style style = mapStyle;
        if (style == null) {
            return;
        }
        List<Feature> markers = new ArrayList<>();
        GeoPoint start = customStart != null ? customStart : startPoint;
        if (start != null) {
            Feature feature = Feature.fromGeometry(Point.fromLngLat(start.getLongitude(), start.getLatitude()));
            feature.addStringProperty("icon", "dash-start");
            markers.add(feature);
        }
        GeoPoint end = pendingDestination != null ? pendingDestination : destinationPoint;
        if (end != null) {
            Feature feature = Feature.fromGeometry(Point.fromLngLat(end.getLongitude(), end.getLatitude()));
            feature.addStringProperty("icon", "dash-end");
            markers.add(feature);
        }
        ((GeoJsonSource) style.getSource(MARKER_SOURCE)).setGeoJson(FeatureCollection.fromFeatures(markers));
        if (routePoints != null) {
            drawPath(this, routePoints, -26624, false);
        }
        if (currentLocation != null) {
            updateLocationMarker(currentLocation.getLatitude(), currentLocation.getLongitude(),
                    currentLocation.hasBearing() ? currentLocation.getBearing() : -1f);
        }
    }

    public void applyLabelLanguage(String language) {
        labelLanguage = language;
        MapLabelLanguages.applyLabelLanguage(mapStyle, new HashSet<>(MapLabelLanguages.findSymbolLayerIds(styleFile)), language);
    }

    /** The bounds of the region the map covers, read from the region's tiles, or null. */
    public LatLngBounds getRegionBounds() {
        Bounds bounds = PmtilesHeader.readBounds(new File(requireContext().getFilesDir(), REGION_FOLDER + REGION_TILES));
        if (bounds == null) {
            return null;
        }
        return LatLngBounds.from(bounds.north, bounds.east, bounds.south, bounds.west);
    }

    /** Whether point lies in the region the map covers; false while the region is unknown. */
    public boolean isInRegion(GeoPoint point) {
        LatLngBounds bounds = getRegionBounds();
        return bounds != null && bounds.contains(new LatLng(point.getLatitude(), point.getLongitude()));
    }

    /** Bearing -1 means none: the plain location image is shown unturned. */
    public void updateLocationMarker(double latitude, double longitude, float bearing) {
        Style style = mapStyle;
        if (style == null) {
            return;
        }
        Feature feature = Feature.fromGeometry(Point.fromLngLat(longitude, latitude));
        feature.addStringProperty("icon", bearing < 0 ? "dash-location" : "dash-location-direction");
        feature.addNumberProperty("bearing", bearing < 0 ? 0f : bearing);
        ((GeoJsonSource) style.getSource(LOCATION_SOURCE)).setGeoJson(feature);
    }

    /**
     * Makes point the start or the destination and routes when both ends are known (the start
     * being the current location when none was chosen). fromMap: the point was picked on the map;
     * rerouting: a new route from the current position while navigating.
     */
    public void setSearchPoint(GeoPoint point, SearchTarget target, boolean fromMap, boolean rerouting) {
        if (target == SearchTarget.SEARCHSOURCE) {
            customStart = point;
        } else {
            pendingDestination = point;
            destinationConfirmed = true;
        }
        GeoPoint origin = customStart;
        if (origin == null && currentLocation != null) {
            origin = new GeoPoint(currentLocation.getLatitude(), currentLocation.getLongitude());
        }
        GeoPoint destination = pendingDestination != null ? pendingDestination : selectedDestination;
        if (origin != null && destination != null) {
            pendingDestination = null;
            selectedDestination = destination;
            startPoint = origin;
            destinationPoint = destination;
            if (!rerouting) {
                clearRoute();
            }
            startGuidance(origin, destination, rerouting);
            calculateRoute(origin, destination);
        }
        updateMapContent();
    }

    public void calculateRoute(GeoPoint from, GeoPoint to) {
        routeStart = from;
        routeEnd = to;
        calculatingRoute = true;
        new RouteTask(this, from.getLatitude(), from.getLongitude(), to.getLatitude(), to.getLongitude()).execute(new Void[0]);
    }

    /** Routes again between the given ends and draws the route in color. */
    public void drawRoute(double fromLatitude, double fromLongitude, double toLatitude, double toLongitude, int color) {
        GHRequest request = new GHRequest(fromLatitude, fromLongitude, toLatitude, toLongitude).setAlgorithm("dijkstrabi");
        request.setVehicle(travelMode);
        request.setWeighting("fastest");
        new Thread(() -> {
            GHResponse response = calcPath(this, request);
            if (getActivity() == null) {
                return;
            }
            requireActivity().runOnUiThread(() -> {
                if (response.hasErrors()) {
                    showError("Error:" + response.getErrors());
                } else {
                    drawPath(this, response.getBest().getPoints(), color, false);
                }
            });
        }).start();
    }

    public void animateCameraTo(double latitude, double longitude, float bearing) {
        if (map == null) {
            return;
        }
        CameraPosition current = map.d.b();
        CameraPosition position = new CameraPosition.Builder()
                .target(new LatLng(latitude, longitude))
                .zoom(Math.max(current.zoom, 16.0))
                .bearing(bearing)
                .build();
        map.a(CameraUpdateFactory.newCameraPosition(position), 500, null);
    }

    public void showError(String message) {
        log(message);
        if (coordinatorLayout != null) {
            Snackbar.make(coordinatorLayout, message, Snackbar.LENGTH_LONG).show();
        }
    }

    /** The graph task is done, loaded or not: apply a waiting trip, or route the chosen ends. */
    public void onGraphLoaded() {
        if (graph() == null || getView() == null) {
            return;
        }
        if (pendingNavRequest != null && canProcessNavRequest()) {
            processNavRequest(pendingNavRequest);
        } else if (startPoint != null && destinationPoint != null && routePoints == null) {
            calculateRoute(startPoint, destinationPoint);
        }
    }

    /** Loads the routing graph again (from the app's files) and then routes the chosen ends. */
    public void reload() {
        GraphHopperHolder.INSTANCE.graphHopper = null;
        hopper = null;
        routePoints = null;
        new DefaultGraphLoadTask(this).execute(new Void[0]);
    }

    /**
     * Applies a theme or label language chosen while this screen had no view (its preference
     * listener was off): to the style when it is loaded, else when it loads.
     */
    public void processPendingStyleApply() {
        if (getContext() == null) {
            return;
        }
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(requireContext());
        String theme = MapThemes.normalizeThemeName(prefs.getString("reply", "STANDARD"));
        String language = MapLabelLanguages.firstNonBlankChar(prefs.getString("home_time_zone", "en"));
        if (!theme.equals(mapTheme)) {
            mapTheme = theme;
            MapThemes.applyThemeColours(mapStyle, styleFile, mapTheme);
        }
        if (!language.equals(labelLanguage)) {
            applyLabelLanguage(language);
        }
    }

    /** Split view: the step list moves from the bottom sheet into the lower half of the screen. */
    public void onSplitScreenChanged() {
        ((ViewGroup) instructionList.getParent()).removeView(instructionList);
        if (splitScreen) {
            ((ViewGroup) secondaryPanel).addView(instructionList);
            stepPanel.setVisibility(View.GONE);
        } else {
            stepPanel.addView(instructionList);
            stepPanel.setVisibility(routeSteps.isEmpty() ? View.GONE : View.VISIBLE);
        }
    }

    /** The selected step's row shows how far is left of it, when that is known. */
    public void updateCurrentInstruction() {
        instructionAdapter.remainingDistance = stepRemainingDistance;
        instructionAdapter.notifyItemChanged(currentInstructionIndex);
    }

    public void onTravelModeChanged() {
        log("travel mode " + travelMode);
    }

    public boolean hasValidOrigin() {
        return customStart != null || routeStart != null || currentLocation != null;
    }

    /** Forgets the route shown: its line, distance, steps and step marker. */
    public void clearRoute() {
        instructions = null;
        routePoints = null;
        currentRoute = null;
        currentInstructionIndex = 0;
        maxSpeedDetails = Collections.emptyList();
        routeSteps = Collections.emptyList();
        if (distanceView != null) {
            distanceView.setText("");
            navigationPanel.setVisibility(View.GONE);
            stepPanel.setVisibility(View.GONE);
            instructionAdapter.submitList(routeSteps);
        }
        if (mapStyle != null) {
            GeoJsonSource route = (GeoJsonSource) mapStyle.getSource(ROUTE_SOURCE);
            if (route != null) {
                route.setGeoJson(FeatureCollection.fromFeatures(new ArrayList<>()));
            }
        }
        if (stepMarkerSource != null) {
            stepMarkerSource.setGeoJson(FeatureCollection.fromFeatures(new ArrayList<>()));
        }
    }

    /** Takes the route line (true) or its casing (false) off the map until the next route. */
    public void removeRouteLayer(boolean line) {
        if (mapStyle != null) {
            mapStyle.removeLayer(line ? ROUTE_LINE_LAYER : ROUTE_CASING_LAYER);
        }
    }

    /** Shows the chosen ends on the map before their route is computed. */
    public void showRoutePreview() {
        updateMapContent();
    }

    // Search fields (the start and the destination), the navigation pack and in-screen guidance.

    /** The start field's listener: typing suggests POIs, a pick or a search sets the start. */
    public class SearchQueryListener implements SearchView.f_2, SuggestionAdapter.OnItemClickListener {
        public final DashboardFragment fragment;

        public SearchQueryListener(DashboardFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void a(String query) {
            suggestions.clear();
            suggestionAdapter.notifyDataSetChanged();
            sourceSuggestionResults = observeMatches(sourceSuggestionResults, query, new PoiResultsObserver(this, query));
        }

        @Override
        public void b(String query) {
            sourceSearchView.b(false);
            if (!applySuggestionKey(query, SearchTarget.SEARCHSOURCE, sourceSearchView, searchHistory.store)) {
                sourceResults = observeMatches(sourceResults, query, new SearchHistoryObserver(this));
            }
        }

        @Override
        public void bindQuery(View view, String key) {
            sourceSearchView.setQuery(key != null ? key : ((TextView) view.findViewById(R.id.v_search_suggestion)).getText().toString());
        }
    }

    /**
     * The destination field's listener: typing suggests POIs, a pick or a search sets the
     * destination; searching with an empty field offers the current location.
     */
    public class DashboardOwner implements SearchView.f_2, SuggestionAdapter.OnItemClickListener {
        public final DashboardFragment fragment;

        public DashboardOwner(DashboardFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void a(String query) {
            searchResults.clear();
            searchResultsAdapter.notifyDataSetChanged();
            destinationSuggestionResults = observeMatches(destinationSuggestionResults, query, new SearchResultsObserver(this, query));
        }

        @Override
        public void b(String query) {
            destinationSearch.b(false);
            if (TextUtils.isEmpty(query)) {
                if (currentLocation != null) {
                    showDestinationDialog();
                }
            } else if (!applySuggestionKey(query, SearchTarget.SEARCHDESTINATION, destinationSearch, historyAdapter.historyStore)) {
                destinationResults = observeMatches(destinationResults, query, new SearchSelectionObserver(this));
            }
        }

        @Override
        public void bindQuery(View view, String key) {
            destinationSearch.setQuery(key != null ? key : ((TextView) view.findViewById(R.id.v_search_suggestion)).getText().toString());
        }
    }

    /** Hears the navigation pack's download end badly: the error shows in a snackbar. */
    public static class DownloadCallback extends NavDownloadListener {
        public final DashboardFragment fragment;

        public DownloadCallback(DashboardFragment fragment) {
            super(fragment);
            this.fragment = fragment;
        }

        @Override
        public void onError(String message) {
            fragment.navAssetManager.downloadFailed = true;
            if (fragment.getActivity() != null) {
                fragment.requireActivity().runOnUiThread(new ErrorSnackbarRunnable(this, message));
            }
        }
    }

    public SearchView sourceSearchView;
    public SearchView destinationSearch;
    public final List<search.SearchResult> suggestions = new ArrayList<>();
    public final List<search.SearchResult> searchResults = new ArrayList<>();
    public SearchAdapter suggestionAdapter;
    public SearchAdapter searchHistory;
    public SearchAdapter searchResultsAdapter;
    public SearchAdapter historyAdapter;
    public LiveData<List<Poi>> sourceSuggestionResults;
    public LiveData<List<Poi>> sourceResults;
    public LiveData<List<Poi>> destinationSuggestionResults;
    public LiveData<List<Poi>> destinationResults;
    /** The view whose navigation controller opens the navigation screen. */
    public View navHost;

    public View downloadCard;
    public View mapReadyView;
    public View updateView;
    public Button downloadButton;
    public View downloadProgress;
    public TextView statusText;
    public ProgressBar downloadProgressBar;
    public TextView downloadProgressText;
    public AlertDialog downloadDialog;
    public NavAssetManager navAssetManager;
    /** The downloaded graph's folder, through getPath(). */
    public NavAssetManager navigationAssets;
    public DownloadCallback downloadCallback;
    public boolean downloading;

    public DashboardLocationCallback locationCallback;
    /** The newest fix of the location updates. */
    public Location lastLocation;
    public String lastUpdateText;
    public TextView speedView;
    /** The fix snapped onto the route; NaN when it is not within 25 m of it. */
    public double snapLatitude = Double.NaN;
    public double snapLongitude = Double.NaN;
    /** What guidance draws on: the route line and the location layers, while the map has them. */
    public Object routeOverlay;
    public Object mapLayer;
    public double remainingDistance = -1;
    public long lastRerouteTime;
    /** The destination while navigating from the current location. */
    public Location destination;

    public static String formatBytes(long bytes) {
        if (bytes < 1024) {
            return bytes + " B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double size = bytes / 1024.0;
        int unit = 0;
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return String.format(Locale.getDefault(), "%.1f %s", size, units[unit]);
    }

    public static String formatSize(long bytes) {
        return formatBytes(bytes);
    }

    /** The search fields, the route button and the navigation pack's card. */
    public void setUpPlannerControls(View root) {
        navHost = root;
        locationCallback = new DashboardLocationCallback(this);
        speedView = root.findViewById(R.id.text_speed);
        root.findViewById(R.id.button_route).setOnClickListener(new RouteButtonListener(this));

        app.search.SearchHistoryStore history = new app.search.SearchHistoryStore(requireContext());
        sourceSearchView = root.findViewById(R.id.search_source);
        suggestionAdapter = searchHistory = new SearchAdapter(history);
        setUpSearchView(sourceSearchView, suggestionAdapter, suggestions, new SearchQueryListener(this), R.string.planner_search_source);
        sourceSearchView.setOnMenuClickListener(new SearchClearListener(this), getString(R.string.current_location));
        sourceSearchView.setOnOpenCloseListener(new EmptySearchListener());
        destinationSearch = root.findViewById(R.id.search_destination);
        searchResultsAdapter = historyAdapter = new SearchAdapter(history);
        setUpSearchView(destinationSearch, searchResultsAdapter, searchResults, new DashboardOwner(this), R.string.planner_search_destination);
        destinationSearch.setOnMenuClickListener(new SearchDestinationListener(this), getString(R.string.current_location));

        downloadCard = root.findViewById(R.id.download_card);
        mapReadyView = root.findViewById(R.id.text_nav_ready);
        updateView = root.findViewById(R.id.text_nav_update);
        downloadButton = root.findViewById(R.id.button_download);
        downloadProgress = root.findViewById(R.id.download_progress);
        statusText = root.findViewById(R.id.text_download_status);
        navAssetManager = navigationAssets = new NavAssetManager(requireContext());
        downloadCallback = new DownloadCallback(this);
        downloadButton.setOnClickListener(view -> startNavigationDownload());
        checkNavigationPack();
    }

    public void setUpSearchView(SearchView view, SearchAdapter adapter, List<search.SearchResult> rows,
            SuggestionAdapter.OnItemClickListener listener, int hint) {
        adapter.setResults(rows, "");
        adapter.setOnItemClickListener(listener);
        view.setAdapter(adapter);
        view.setHint(getString(hint));
        view.setOnQueryTextListener((SearchView.f_2) listener);
    }

    /** Observes the POIs matching query (nearest first with a location) in place of previous. */
    public LiveData<List<Poi>> observeMatches(LiveData<List<Poi>> previous, String query, Observer observer) {
        if (previous != null) {
            previous.removeObservers(getViewLifecycleOwner());
        }
        if (TextUtils.isEmpty(query)) {
            return null;
        }
        LiveData<List<Poi>> matches = currentLocation != null
                ? MapsApplication.DatabaseProvider.get().poiDao().getMatchedWordsByDistance(query, currentLocation.getLatitude(), currentLocation.getLongitude())
                : MapsApplication.DatabaseProvider.get().poiDao().getMatchedWords(query);
        matches.observe(getViewLifecycleOwner(), observer);
        return matches;
    }

    /**
     * A picked suggestion's key, "category|osmId|lat|lon|name": the name goes into the history and
     * the field, and the point becomes target. False for any other text.
     */
    public boolean applySuggestionKey(String key, SearchTarget target, SearchView view, search.SearchHistoryTable history) {
        String[] parts = key == null ? new String[0] : key.split("\\|", 5);
        if (parts.length < 5) {
            return false;
        }
        history.addItem(parts[4]);
        view.setText(parts[4]);
        setSearchPoint(new GeoPoint(Double.parseDouble(parts[2]), Double.parseDouble(parts[3])), target, false, false);
        return true;
    }

    public void showDestinationDialog() {
        new android.app.AlertDialog.Builder(requireContext())
                .setItems(new CharSequence[]{getString(R.string.current_location), getString(R.string.planner_cancel)}, new DestinationDialogListener(this))
                .show();
    }

    /** Asks for the navigation pack's state; the card shows it. */
    public void checkNavigationPack() {
        Tasks.call(navAssetManager.executor, new NavPackStatusCallable(0, navAssetManager))
                .addOnSuccessListener(new TransitionCurveCallback(this))
                .addOnFailureListener(new NavigationQueryFailureLogger());
    }

    public void startNavigationDownload() {
        navAssetManager.startDownload(downloadCallback);
        new PostedTask(1, this, NavAssetManager.DownloadState.DOWNLOADING).run();
    }

    /** The download dialog: its progress, and a button that cancels the download. */
    public void startProgressUpdates() {
        if (navAssetManager.packStateListener == null) {
            navAssetManager.listen(downloadCallback);
        }
        View view = getLayoutInflater().inflate(R.layout.dialog_download, null);
        downloadProgressBar = view.findViewById(R.id.download_progress_bar);
        downloadProgressText = view.findViewById(R.id.download_progress_text);
        downloadDialog = new AlertDialog.Builder(requireContext())
                .setTitle(R.string.nav_downloading)
                .setView(view)
                .setCancelable(false)
                .setNegativeButton(R.string.planner_cancel, (dialog, which) -> navAssetManager.cancelDownload())
                .show();
    }

    /** The download has ended: the dialog closes and the card shows the pack's state again. */
    public void dismissDownloadDialog() {
        if (downloadDialog != null) {
            downloadDialog.dismiss();
            downloadDialog = null;
        }
        downloadProgressBar = null;
        downloadProgressText = null;
        if (getView() != null) {
            checkNavigationPack();
        }
    }

    /** Each fix goes to the guidance callback while the screen is started. */
    public void requestLocationUpdates() {
        locationClient.g(locationRequest, locationCallback, Looper.getMainLooper());
    }

    /** Guidance runs while the route starts at the user's position (a reroute always does). */
    public void startGuidance(GeoPoint origin, GeoPoint destinationPoint, boolean rerouting) {
        navigating = rerouting || (currentLocation != null && origin.getLatitude() == currentLocation.getLatitude()
                && origin.getLongitude() == currentLocation.getLongitude());
        destination = new Location("");
        destination.setLatitude(destinationPoint.getLatitude());
        destination.setLongitude(destinationPoint.getLongitude());
        if (!rerouting) {
            lastRerouteTime = 0;
            lastUpdateTime = System.currentTimeMillis();
        }
        if (speedView != null) {
            speedView.setVisibility(navigating ? View.VISIBLE : View.GONE);
        }
    }

    /** Each fix of the updates: shown (snapped onto the route when it is near); follow turns the map. */
    public void setFollowMode(boolean follow) {
        routeOverlay = mapStyle == null ? null : mapStyle.getLayer(ROUTE_LINE_LAYER);
        mapLayer = mapStyle == null ? null : mapStyle.getLayer(LOCATION_LAYER);
        if (lastLocation == null) {
            return;
        }
        Location shown = new Location(lastLocation);
        if (!Double.isNaN(snapLatitude)) {
            shown.setLatitude(snapLatitude);
            shown.setLongitude(snapLongitude);
        }
        onLocationFix(shown);
        if (follow && map != null && shown.hasBearing()) {
            animateCameraTo(shown.getLatitude(), shown.getLongitude(), shown.getBearing());
        }
    }

    public boolean isOnScreen(GeoPoint point) {
        return map != null && map.getProjection().getVisibleRegion().latLngBounds
                .contains(new LatLng(point.getLatitude(), point.getLongitude()));
    }

    /** The map turns to the current step's heading at the user's position. */
    public void updateHeading(double latitude, double longitude, double azimuth) {
        animateCameraTo(latitude, longitude, (float) azimuth);
    }

    /** The current step is selected and shows how far is left of it. */
    public void updateRemaining() {
        stepRemainingDistance = remainingDistance;
        if (instructionAdapter != null) {
            instructionAdapter.setSelectedIndex(currentInstructionIndex);
            updateCurrentInstruction();
        }
    }
}
