/*
 * Runs a navigation screen from arguments holding start and end coordinates, a route mode, a map
 * style and a simulation flag. onCreateView checks fine location permission and a loaded
 * GraphHopper, and backs out with a blank view if either is missing. Otherwise it builds location
 * providers, a TTS observer, a mute broadcast receiver and a notification notifier, then computes
 * the route on an IO coroutine; once the route is converted, the main thread fills the ComposeView
 * with NavigationScreen. The composable helpers draw buttons and badges and run effects for route
 * preview, notification start, camera follow and stopping on dispose. onDestroyView cancels
 * routing and releases the receiver, navigator, notifier and TTS.
 */
package prisavel.net.mapsv3_java.navigation

import prisavel.net.mapsv3_java.R
import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.speech.tts.TextToSpeech
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.VolumeOff
import androidx.compose.material.icons.automirrored.filled.VolumeUp
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import app.navigation.ui.HighlightedLabel
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.gms.internal.ads.LH
import com.graphhopper.GHRequest
import com.graphhopper.GHResponse
import com.graphhopper.GraphHopper
import app.navigation.graphhopper.RouteConverter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.navigation.ui.GraphHopperHolder
import app.navigation.ui.OfflineRouteProvider as GraphHopperRouteProvider
import app.navigation.ui.NavigationInstructionsView
import app.navigation.ui.NavigationNotification as NavigationNotificationFactory
import app.navigation.ui.NavigationUpdateScheduler as NavigationNotifier
import app.navigation.ui.TripProgressContent as NavigationProgressView
import app.navigation.ui.NavigationScreenContent as NavigationScreen
import app.navigation.ui.NavigationStyleDefaults as NavigationTheme
import app.navigation.ui.ArticleButtonUpdateTask as StopButtonLabels
import app.navigation.ui.SpokenInstructionObserver as TtsStatusHandler
import com.stadiamaps.ferrostar.core.AndroidSystemLocationProvider
import uniffi.ferrostar.CourseFiltering
import uniffi.ferrostar.GeographicCoordinate
import uniffi.ferrostar.NavigationControllerConfig
import uniffi.ferrostar.Route
import uniffi.ferrostar.RouteDeviationTracking
import uniffi.ferrostar.UserLocation
import uniffi.ferrostar.WaypointAdvanceMode
import uniffi.ferrostar.stepAdvanceDistanceEntryAndExit
import uniffi.ferrostar.stepAdvanceDistanceToEndOfStep
import java.time.Instant
import kotlin.time.Duration.Companion.seconds

/**
 * Full-screen navigation fragment using Ferrostar.
 */
class FerrostarNavigationFragment : Fragment() {

    /**
     * Holds the TTS observer built in onCreateView so onDestroyView can shut its TextToSpeech
     * engine down; it is null before the view is created and after it is destroyed.
     */
    private var tts: m6.d_2? = null
    /**
     * Set in onCreateView to the r6.f_2 instance that is also passed as the second argument of the
     * r6.b_2 preview provider.
     */
    @JvmField var locationProvider: r6.f_2? = null
    /**
     * The notifier built in onCreateView; muteReceiver locks and refreshes it, and onDestroyView
     * clears it.
     */
    private var navigationSession: NavigationNotifier? = null
    /**
     * Read by muteReceiver, onDestroyView and StopNavigationOnDispose; each use goes through ?. so
     * a null value turns those steps into no-ops.
     */
    @JvmField var navigator: m6.n_2? = null

    /** Route computed for this screen; read when previewing it. */
    @Volatile
    @JvmField var route: Route? = null
    /**
     * Guards unregisterReceiver in onDestroyView, which throws IllegalArgumentException for a
     * receiver that is not registered, as when onCreateView returned early before registering.
     */
    private var receiverRegistered = false
    /**
     * The route computation coroutine, kept so onDestroyView can cancel it.
     */
    private var routeJob: Job? = null

    // Toggles voice guidance from the notification action and pushes a fresh notification.
    private val muteReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Returns without refreshing or logging when there is no navigator or its i is null.
            val instructionObserver = navigator?.i ?: return
            // Writes back the negation of a(), so each broadcast flips the value a() reports.
            instructionObserver.b(!instructionObserver.a())
            // The refresh runs under session.lock so pendingState, lastUpdateTime and the posted
            // runnable change as one step against other users of that lock.
            navigationSession?.let { session ->
                synchronized(session.lock) {
                    // Only an active session with a known last state is refreshed.
                    if (session.active) {
                        val latestState = session.lastState
                        if (latestState != null) {
                            // Re-queues the last state so the runnable has a state to publish.
                            session.pendingState = latestState
                            val now = SystemClock.uptimeMillis()
                            // Removing pending posts first and then posting at now makes the
                            // refresh run on the next handler turn instead of at a later scheduled
                            // time, with one copy queued.
                            session.handler.removeCallbacks(session.updateRunnable)
                            // lastUpdateTime takes the same now as postAtTime, so the recorded
                            // time matches the run time.
                            session.lastUpdateTime = now
                            session.handler.postAtTime(session.updateRunnable, now)
                        }
                    }
                }
            }
            // a() is read after the flip, so "muted" is logged when a() now returns true.
            Log.d(
                "FerrostarNav",
                "Voice ${
                    if (instructionObserver.a()) "muted" else "unmuted"} from notification",
            )
        }
    }

    /**
     * Registered as a field initialiser, because activity-result launchers must be registered
     * before the fragment is started. A denial is only logged, so navigation runs whether or not
     * notifications are allowed.
     */
    private val permissionRequester = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
    ) { app.navigation.ui.NotificationPermissionCallback().a(it) }

    /**
     * Builds the navigation stack synchronously and returns a ComposeView that stays empty until
     * the route coroutine sets its content; a failed precondition returns a bare View and
     * schedules a back press instead.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // requireArguments throws IllegalStateException when no arguments bundle was set; a
        // missing coordinate reads as 0.0, so it routes from or to 0,0 rather than failing.
        val startLat = requireArguments().getDouble("start_lat")
        val startLon = requireArguments().getDouble("start_lon")
        val aLat = requireArguments().getDouble("end_lat")
        val aLon = requireArguments().getDouble("end_lon")
        // Defaults to "car"; the same string is the GraphHopper vehicle and selects the travel
        // mode below.
        val routeMode = requireArguments().getString("route_mode", "car")
        val styleUri = requireArguments().getString("style_uri", "")
        // Defaults to false and is only forwarded to NavigationScreen.
        val useSim = requireArguments().getBoolean("use_simulated", false)
        val ctx = requireContext()

        // Fine location is required up front; without it the fragment leaves at once.
        if (ContextCompat.checkSelfPermission(
                ctx,
                Manifest.permission.ACCESS_FINE_LOCATION,
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            Log.e("FerrostarNav", "Location permission not granted")
            // The back press is posted to the main executor rather than called directly, so it
            // runs after onCreateView has returned its placeholder view.
            ctx.mainExecutor.execute { activity?.onBackPressedDispatcher?.onBackPressed() }
            return View(ctx)
        }

        // A null graphHopper in the holder takes the same early exit as a missing permission.
        val hopper = GraphHopperHolder.INSTANCE.graphHopper ?: run {
            Log.e("FerrostarNav", "GraphHopper not loaded yet")
            ctx.mainExecutor.execute { activity?.onBackPressedDispatcher?.onBackPressed() }
            return View(ctx)
        }

        // By the named arguments, a deviation counts only for fixes with horizontal accuracy of 50
        // m or better that lie more than 20 m from the route; waypoints advance within 50 m and
        // course data is used raw.
        val stepControllerSettings = NavigationControllerConfig(
            WaypointAdvanceMode.WaypointWithinRange(50.0),
            stepAdvanceDistanceEntryAndExit(30u, 5u, 25u),
            stepAdvanceDistanceToEndOfStep(10u, 15u),
            RouteDeviationTracking.StaticThreshold(
                minimumHorizontalAccuracy = 50u,
                maxAcceptableDeviation = 20.0,
            ),
            CourseFiltering.RAW,
        )

        // An object implementing q6.a_2 with no overrides, passed to NavigationScreen.
        val navigationLayerStyle = object : q6.a_2 {}

        // Gets the same routeMode as the GraphHopper request below; its core is set to the preview
        // provider a few lines later.
        val locProv0 = GraphHopperRouteProvider(hopper, routeMode, requireContext().resources)
        // A synthetic fix at the start coordinates with 10 m accuracy, no course and no speed,
        // stamped with the current time.
        val start = UserLocation(
            coordinates = GeographicCoordinate(lat = startLat, lng = startLon),
            horizontalAccuracy = 10.0,
            courseOverGround = null,
            timestamp = Instant.now(),
            speed = null,
        )
        // Handed to r6.g_2.a before any location provider is created.
        r6.g_2.a(start)

        // also stores the instance in the public locationProvider field and keeps a local for the
        // next line.
        val systemProvider = r6.f_2().also { locationProvider = it }
        // Combines the device location provider with systemProvider; the result is shared by
        // locProv0, NavigationScreen and RoutePreviewEffect.
        val previewProvider = r6.b_2(AndroidSystemLocationProvider(ctx), systemProvider)
        locProv0.core = previewProvider

        // TTS engine
        val ttsObserver = m6.d_2(ctx)
        // ttsStatusHandler wraps the observer and also goes to NavigationScreen; the observer gets
        // it back through a TtsCallbackHolder stored in b.
        val ttsStatusHandler = TtsStatusHandler(ttsObserver)
        ttsObserver.b = TtsCallbackHolder(ttsStatusHandler)
        // The engine is created only when a.get() returns a context and f holds no engine yet;
        // either other case is only logged and leaves f untouched.
        if (ttsObserver.a.get() == null) {
            Log.e("AndroidTtsObserver", "Context is null. Unable to start TTS.")
        } else if (ttsObserver.f != null) {
            Log.e("AndroidTtsObserver", "TTS engine is already initialized.")
        } else {
            // The observer is passed as the TextToSpeech init listener, and the null engine name
            // selects the default engine; initialisation finishes asynchronously.
            ttsObserver.f = TextToSpeech(ttsObserver.a.get(), ttsObserver, null)
        }
        // Stored even when no engine was created, so onDestroyView still runs its cleanup.
        tts = ttsObserver

        // Request notification permission and register mute receiver
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(ctx, Manifest.permission.POST_NOTIFICATIONS) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            // On TIRAMISU and later, posting notifications needs this runtime permission; on older
            // versions the request is skipped.
            permissionRequester.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
        // Only broadcasts carrying this exact action string reach muteReceiver.
        val muteFilter = IntentFilter("prisavel.net.mapsv3_java.navigation.TOGGLE_MUTE")
        // Registered on the application context, so onDestroyView unregisters through the
        // application context too; RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out.
        ContextCompat.registerReceiver(
            ctx.applicationContext,
            muteReceiver,
            muteFilter,
            ContextCompat.RECEIVER_NOT_EXPORTED,
        )
        receiverRegistered = true

        // Notification setup
        val distanceFormatter = A6.s_2(A6.q_2.SI, 1)
        val notificationHelper = LH(1)
        val notificationExtras = A6.u_2(0)
        // The A6.s_2, LH and A6.u_2 instances are attached as e, f and g before the object is
        // handed to the notification factory.
        val ferrostarManager = e6.a_2(ctx.applicationContext).apply {
            e = notificationHelper
            f = distanceFormatter
            g = notificationExtras
        }
        // Given to the factory as the session-end action; it leaves the screen with the same back
        // press used for errors.
        val onSessionEnded = {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
        val notificationFactory = NavigationNotificationFactory(
            ctx.applicationContext,
            ferrostarManager,
            onSessionEnded,
        )
        // Wraps the factory and becomes navigationSession, the object muteReceiver locks and
        // refreshes.
        val notifier = NavigationNotifier(ctx.applicationContext, notificationFactory)
        navigationSession = notifier

        // DisposeOnViewTreeLifecycleDestroyed ties the composition to the view tree's lifecycle
        // owner, and keepScreenOn holds the display on while the view is shown.
        val composeView = ComposeView(ctx).apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
            )
            keepScreenOn = true
        }

        // Routing runs on the IO dispatcher in its own scope rather than the fragment's, so its
        // only cancellation is routeJob.cancel in onDestroyView.
        routeJob = CoroutineScope(Dispatchers.IO).launch {
            // Compute route via GraphHopper
            try {
                // Bidirectional Dijkstra with the fastest weighting for routeMode's vehicle; the
                // instructions hint asks GraphHopper to include turn instructions in the path.
                val request = GHRequest(startLat, startLon, aLat, aLon).setAlgorithm("dijkstrabi")
                request.setVehicle(routeMode)
                request.setWeighting("fastest")
                request.hints.put("instructions", "true")

                // Requests max_speed path details first and retries without them only when the
                // graph rejects that detail.
                val response = routeWithFallback(hopper, request)

                // Any error left after the fallback ends the screen through showNavigationError.
                if (response.hasErrors()) {
                    Log.e("FerrostarNav", "Routing error: ${response.errors}")
                    showNavigationError()
                    return@launch
                }

                val best = response.best
                // route is written here on an IO thread and read on the main thread by
                // RoutePreviewEffect, which is why the field is @Volatile; a throw from the
                // conversion lands in the outer catch.
                val computedRoute = RouteConverter.toRoute(best, requireContext().resources)
                route = computedRoute

                // Compose content must be set on the main thread, so the UI build switches
                // dispatchers here.
                withContext(Dispatchers.Main) {
                    try {
                        val viewOptions = c6.e_2(true, true, true)
                        // A second A6.s_2 with the same arguments as the notification one, shared
                        // by the progress and instruction views.
                        val instructionFormatter = A6.s_2(A6.q_2.SI, 1)
                        val stopButtonLabels = StopButtonLabels(
                            getString(R.string.navigation_stop),
                            getString(R.string.navigation_stop_description),
                        )
                        val baseComponents = c6.d_2(
                            NavigationProgressView(instructionFormatter, stopButtonLabels),
                            c6.b_2(NavigationTheme.INSTANCE),
                            c6.c_2(NavigationTheme.INSTANCE),
                        )
                        // copy replaces only b of the base components with the instructions view
                        // and keeps the other parts.
                        val components = baseComponents.copy(
                            b = NavigationInstructionsView(instructionFormatter),
                        )
                        // Only "foot" and "bike" get their own travel modes; "car" and any unknown
                        // string fall to y6.f_2.a_2.
                        val travelMode = when (routeMode) {
                            "foot" -> y6.f_2.c_2
                            "bike" -> y6.f_2.b_2
                            else -> y6.f_2.a_2
                        }
                        // Content is set only after a route exists, so the screen never renders
                        // without one; until then the ComposeView stays empty.
                        composeView.setContent {
                            // aLat and aLon are the destination; the arguments are positional, so
                            // their order must match NavigationScreen's constructor.
                            NavigationScreen(
                                this@FerrostarNavigationFragment,
                                previewProvider,
                                travelMode,
                                notifier,
                                useSim,
                                computedRoute,
                                stepControllerSettings,
                                locProv0,
                                navigationLayerStyle,
                                ttsStatusHandler,
                                aLat,
                                aLon,
                                styleUri,
                                viewOptions,
                                components,
                            ).invoke(currentComposer, 0)
                        }
                    } catch (e: Exception) {
                        // Failures while building the screen are caught separately and handled
                        // like routing failures.
                        Log.e("FerrostarNav", "Failed to start navigation", e)
                        showNavigationError()
                    }
                }
            } catch (e: Exception) {
                // Catches anything thrown by routing or conversion, logs it and leaves the screen.
                Log.e("FerrostarNav", "Route computation failed", e)
                showNavigationError()
            }
        }

        // Returned at once, before the route coroutine completes.
        return composeView
    }

    /**
     * Stops routing first so no content is set on a view being destroyed, then detaches the
     * receiver, stops the navigator, drops the notifier and releases TTS, calling super last.
     */
    override fun onDestroyView() {
        routeJob?.cancel()
        routeJob = null
        if (receiverRegistered) {
            // Uses the same application context that registered the receiver.
            context?.applicationContext?.unregisterReceiver(muteReceiver)
            receiverRegistered = false
        }
        // StopNavigationOnDispose also calls d(), so it can run on both paths.
        navigator?.d()
        navigationSession = null
        tts?.apply {
            // shutdown releases the engine, and clearing f lets the observer's already-initialised
            // check pass if it is started again; d.a() runs afterwards.
            f?.shutdown()
            f = null
            d.a()
        }
        tts = null
        super.onDestroyView()
    }

    /**
     * Java callers see this as drawRouteSummary; it is a rounded white card with a title, a
     * subtitle and a green Done pill that calls onDone.
     */
    @JvmName("drawRouteSummary")
    @Composable
    fun ArrivalCard(onDone: () -> Unit, modifier: Modifier) {
        // The caller's modifier comes first, then outer padding, shadow and background, then inner
        // padding, so the shadow sits 16 dp inside the given bounds.
        Column(
            modifier = modifier
                .padding(16.dp)
                .shadow(12.dp, RoundedCornerShape(24.dp))
                .background(Color.White, RoundedCornerShape(24.dp))
                .padding(horizontal = 24.dp, vertical = 20.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(R.string.navigation_arrive),
                color = Color(0xFF1B1B1B),
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
            )
            Text(
                text = stringResource(R.string.navigation_arrived),
                color = Color.Gray,
                fontSize = 13.sp,
                textAlign = TextAlign.Center,
            )
            // clip before clickable limits the ripple to the pill shape.
            Box(
                modifier = Modifier
                    .padding(top = 10.dp)
                    .clip(CircleShape)
                    .background(Color(0xFF4CAF50), CircleShape)
                    .clickable { onDone() }
                    .padding(horizontal = 44.dp, vertical = 12.dp),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = stringResource(R.string.navigation_done),
                    color = Color.White,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold,
                )
            }
        }
    }

    /**
     * A 48 dp square toggle that turns green and shows the VolumeOff icon while muted.
     */
    @Composable
    fun MuteButton(muted: Boolean, onToggle: () -> Unit) {
        val darkTheme = isSystemInDarkTheme()
        val background = if (darkTheme) Color(0xFF1E252B) else Color.White
        val iconTint = Color(if (darkTheme) 0xFFE8EDF2 else 0xFF10201D)
        val mutedBackground = Color(0xFF2E7D46)
        // The label names the action a tap performs: unmute while muted, mute otherwise.
        val label = stringResource(if (muted) R.string.navigation_unmute else R.string.navigation_mute)
        IconButton(
            onClick = onToggle,
            modifier = Modifier
                .size(48.dp)
                .shadow(4.dp, RoundedCornerShape(10.dp))
                .background(if (muted) mutedBackground else background, RoundedCornerShape(10.dp))
                .semantics(mergeDescendants = true) { contentDescription = label },
        ) {
            // The icon has no description of its own; the merged semantics on the button supply
            // the label.
            Icon(
                imageVector = if (muted) {
                    Icons.AutoMirrored.Filled.VolumeOff
                } else {
                    Icons.AutoMirrored.Filled.VolumeUp
                },
                contentDescription = null,
                tint = iconTint,
            )
        }
    }

    /**
     * Java callers see this as drawInfoRow; it is a 44 dp circle showing label as text, with
     * description as its accessibility text.
     */
    @JvmName("drawInfoRow")
    @Composable
    fun RoundControlButton(label: String, description: String, onClick: () -> Unit) {
        val darkTheme = isSystemInDarkTheme()
        val background = if (darkTheme) Color(0xFF1E252B) else Color.White
        val contentColor = Color(if (darkTheme) 0xFFE8EDF2 else 0xFF10201D)
        IconButton(
            onClick = onClick,
            modifier = Modifier
                .size(44.dp)
                .shadow(4.dp, CircleShape)
                .background(background, CircleShape)
                .semantics(mergeDescendants = true) { contentDescription = description },
        ) {
            Text(text = label, color = contentColor)
        }
    }

    /** The simulation toggle; its label (HighlightedLabel) stands out while simulating. */
    @Composable
    fun drawMuteToggle(simulating: Boolean, onToggle: () -> Unit) {
        // Uses the same light and dark colours as the other buttons; the background turns green
        // while simulating.
        val darkTheme = isSystemInDarkTheme()
        val background = if (darkTheme) Color(0xFF1E252B) else Color.White
        val contentColor = Color(if (darkTheme) 0xFFE8EDF2 else 0xFF10201D)
        // Keyed on simulating and contentColor, so the label is rebuilt only when one of them
        // changes; the colour is passed as its packed ULong value converted to Long.
        val label = remember(simulating, contentColor) { HighlightedLabel(contentColor.value.toLong(), simulating) }
        Box(
            modifier = Modifier
                .shadow(4.dp, RoundedCornerShape(22.dp))
                .background(if (simulating) Color(0xFF2E7D46) else background, RoundedCornerShape(22.dp))
                .clickable { onToggle() }
                .padding(horizontal = 14.dp, vertical = 10.dp),
            contentAlignment = Alignment.Center,
        ) {
            // The label object is invoked with the current composer to draw inside the box.
            label.invoke(currentComposer, 0)
        }
    }

    /**
     * Java callers see this as drawRemainingDistance; count fills navigation_simulation_speed and
     * also picks the plural form of the description, which substitutes it again, so a count of 1
     * takes the locale's singular form.
     */
    @JvmName("drawRemainingDistance")
    @Composable
    fun CountBadge(count: Int) {
        val darkTheme = isSystemInDarkTheme()
        val text = stringResource(R.string.navigation_simulation_speed, count)
        val description = pluralStringResource(R.plurals.navigation_simulation_speed_description, count, count)
        Text(
            text = text,
            modifier = Modifier
                .shadow(2.dp, CircleShape)
                .background(Color(if (darkTheme) 0xFF2C353D else 0xFF333333), CircleShape)
                .padding(horizontal = 9.dp, vertical = 4.dp)
                .semantics(mergeDescendants = true) { contentDescription = description },
            color = if (darkTheme) Color(0xFFE8EDF2) else Color.White,
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        )
    }

    /**
     * Java callers see this as drawTitledRow; the 3 dp padding leaves a red ring around a white
     * disc that holds speedLimit and a unit line.
     */
    @JvmName("drawTitledRow")
    @Composable
    fun SpeedLimitSign(speedLimit: String, modifier: Modifier) {
        Box(
            modifier = modifier
                .size(48.dp)
                .shadow(4.dp, CircleShape)
                .background(Color(0xFFD32F2F), CircleShape)
                .padding(3.dp),
        ) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.White, CircleShape),
                contentAlignment = Alignment.Center,
            ) {
                Column(
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Line heights matched to the font sizes keep both lines inside the inner
                    // disc, which is 48 minus twice 3, or 42 dp, wide.
                    Text(
                        text = speedLimit,
                        color = Color.Black,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.ExtraBold,
                        textAlign = TextAlign.Center,
                        lineHeight = 14.sp,
                    )
                    Text(
                        text = stringResource(R.string.navigation_speed_limit_unit),
                        color = Color.Gray,
                        fontSize = 7.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                        lineHeight = 8.sp,
                    )
                }
            }
        }
    }

    // Starts a route preview when requested; falls back to not previewing if the route can't be previewed.
    @Composable
    fun RoutePreviewEffect(previewingRoute: MutableState<Boolean>, previewProvider: r6.b_2) {
        // Restarts whenever previewingRoute.value changes, cancelling any preview start still in
        // progress.
        LaunchedEffect(previewingRoute.value) {
            if (previewingRoute.value) {
                // route is read once into a local, so the null check and the preview call see the
                // same value even if the IO coroutine writes the field meanwhile.
                val currentRoute = route
                if (currentRoute != null) {
                    try {
                        // A normal return keeps both flags as they are; only a null route or a
                        // throw falls through to the reset below.
                        r6.b_2.a(previewProvider, currentRoute)
                        return@LaunchedEffect
                    } catch (e: Exception) {
                        Log.w("FerrostarNav", "Route too short to preview", e)
                    }
                }
                // Resetting previewingRoute relaunches this effect with false, which sets A to
                // false again.
                previewProvider.A.value = false
                previewingRoute.value = false
            } else {
                // Leaving preview mode clears A on previewProvider.
                previewProvider.A.value = false
            }
        }
    }

    @Composable
    fun NotificationStartEffect(started: Boolean, notifier: NavigationNotifier?) {
        // Keyed on started, so a(null) runs once per change from false to true, and on first
        // composition if started is already true.
        LaunchedEffect(started) {
            if (started) {
                notifier?.a(null)
            }
        }
    }

    // Switches the camera back to following the user after a pause.
    @Composable
    fun FollowUserEffect(trackedLocation: N8.b_2?, cameraMoved: Boolean, camera: y6.l_2) {
        // A change in trackedLocation or cameraMoved cancels the pending wait and starts a new
        // one, so the switch happens only after FOLLOW_DELAY passes with both unchanged.
        LaunchedEffect(trackedLocation, cameraMoved) {
            // Nothing is scheduled without a location or while cameraMoved is true.
            if (trackedLocation == null || cameraMoved) {
                return@LaunchedEffect
            }
            delay(FOLLOW_DELAY)
            camera.e.value = y6.h_2.FOLLOW_USER_WITH_BEARING
        }
    }

    @Composable
    fun StopNavigationOnDispose() {
        // Keyed on Unit, so it is set up once and its onDispose runs only when this call leaves
        // the composition.
        DisposableEffect(Unit) {
            onDispose {
                navigator?.d()
            }
        }
    }

    /**
     * Changes the caller's request: path details are set to max_speed and, on retry, cleared; at
     * most two routing calls are made.
     */
    private fun routeWithFallback(hopper: GraphHopper, request: GHRequest): GHResponse {
        request.setPathDetails(listOf("max_speed"))
        val response = hopper.route(request)
        // Success, or an error flag with an empty error list, returns the first response as is.
        if (!response.hasErrors() || response.errors.isEmpty()) {
            return response
        }

        // The match ignores case; null errors or messages become empty text and never match.
        val missingMaxSpeedDetail = response.errors.any { error ->
            error?.message?.lowercase().orEmpty().contains("requested the details [max_speed]")
        }
        // Any other error is returned unchanged for the caller's hasErrors check.
        if (!missingMaxSpeedDetail) {
            return response
        }

        // Some graphs do not expose max_speed; retry without path detail requirement.
        Log.w("FerrostarNav", "Graph does not expose max_speed path details. Retrying without path details.")
        request.setPathDetails(emptyList())
        // The retry's result is returned whatever it holds, including new errors.
        return hopper.route(request)
    }

    /**
     * Called from the IO coroutine and from the main-thread block; withContext(Main) runs the back
     * press on the main thread either way.
     */
    private suspend fun showNavigationError() = withContext(Dispatchers.Main) {
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    /**
     * Holds statusHandler; onCreateView stores an instance in the TTS observer's b.
     */
    class TtsCallbackHolder(
        val statusHandler: TtsStatusHandler,
    )

    companion object {
        /**
         * Wait before FollowUserEffect switches the camera back to FOLLOW_USER_WITH_BEARING.
         */
        val FOLLOW_DELAY = 10.seconds

        const val DEFAULT_FLAG = 0
    }
}
