/*
 * Composes the navigation map and, while navigating on route, snaps the user's puck onto the route
 * before handing it to the map content. A remembered provider is fed the UI state's user location,
 * and a lifecycle-bound LaunchedEffectImpl runs a tracking block that writes into two shared
 * MutableStates, which userLocationState exposes to the content. When uiState.a() is true, there
 * is no route deviation and the route has at least two coordinates, the raw position is projected
 * onto the route, the distance along it is animated, and the snapped point and a route bearing
 * replace the raw position and bearing. The resulting puckLocation then feeds the puck-bearing
 * effect, camera follow, the map-load callback and NavigationMapContent. Every remembered value is
 * read back by slot order, so the remember calls must keep their order and conditions from one
 * composition to the next.
 */
package app.navigation.map;

import F.l0_2;

import O.w_2;

import T.Z_2;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.LaunchedEffectImpl;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.animation.core.TwoWayConverter;

import T8.H_2;
import mapoptions.BaseMapOptions;

import X8.n_2;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import kotlin.ranges.RangesKt;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

import route.overlay.RouteOverlayBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import m6.u_2;

import uniffi.ferrostar.GeographicCoordinate;
import uniffi.ferrostar.RouteDeviation;
import uniffi.ferrostar.UserLocation;

import v7.r_2;

import y6.q_2;

public final class NavigationMapKt {
    /**
     * composer, changed and changed1 follow the Compose calling convention: changed holds the
     * flags for the first nine parameters and changed1 for the click handlers, each parameter in
     * its own 3-bit slot.
     */
    public static final void NavigationMap(app.style.DataSource.UriSource uriSource, y6.l_2 camera, u_2 uiState, BaseMapOptions mapOptions,
            RouteOverlayBuilder contentOptions, map.MapSettings cameraSettings, NavigationPuckStyle puckStyle, boolean contentEnabled,
            Function0 onMapLoadFinished, Function1 onMapLoadFailed, Function2 onMapClick, Function2 onMapLongClick, Composer composer,
            int changed, int changed1) {
        // This restart group must be closed by the endRestartGroup call at the end on both the
        // executing and the skipping path, or the slot table goes out of step.
        Composer composerImpl = composer.startRestartGroup(1948723278);
        int dirty;
        // When the caller left a slot unknown, the value is compared against the previous
        // composition and the slot is set to 4 if it changed or 2 if not; camera uses the next
        // slot, so it gets 32 or 16.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(uriSource) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changed(camera) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changedInstance(uiState) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.changed(mapOptions) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.changed(contentOptions) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            dirty |= composerImpl.changed(cameraSettings) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= composerImpl.changed(puckStyle) ? 1048576 : 524288;
        }
        int dirtyFlags = ((changed & 0xc00000) == 0
                ? dirty | (composerImpl.changed(contentEnabled) ? 8388608 : 4194304)
                : dirty) | 0x36000000;
        int dirty1;
        if ((changed1 & 6) == 0) {
            dirty1 = (composerImpl.changedInstance(onMapClick) ? 4 : 2) | changed1;
        } else {
            dirty1 = changed1;
        }
        if ((changed1 & 0x30) == 0) {
            dirty1 |= composerImpl.changedInstance(onMapLongClick) ? 32 : 16;
        }
        if ((changed1 & 0x180) == 0) {
            dirty1 |= composerImpl.changedInstance(null) ? 256 : 128;
        }
        Function1 loadFailedHandler;
        Function0 loadFinishedHandler;
        // The body runs unless every slot reports its argument unchanged; when all are unchanged
        // the whole group is skipped and the previous output stays.
        if (composerImpl.shouldExecute((dirtyFlags & 0x12492493) != 306783378 || (dirty1 & 0x93) != 146, dirtyFlags & 1)) {
            composerImpl.startDefaults();
            Object empty = Composer.Companion.getEmpty();
            // On a restart whose defaults are still valid, the defaults group is skipped and the
            // incoming onMapLoadFailed is kept as it is.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                loadFailedHandler = onMapLoadFailed;
            } else {
                // The fallback handlers are created once and remembered, so later compositions
                // reuse the same instances instead of allocating new lambdas.
                Object defaultLoadFinished = composerImpl.rememberedValue();
                if (defaultLoadFinished == empty) {
                    defaultLoadFinished = new w_2(2);
                    composerImpl.updateRememberedValue(defaultLoadFinished);
                }
                Function0 loadFinishedDefault = (Function0) defaultLoadFinished;
                Object defaultLoadFailed = composerImpl.rememberedValue();
                if (defaultLoadFailed == empty) {
                    onMapLoadFinished = loadFinishedDefault;
                    defaultLoadFailed = new B.w_2(3);
                    composerImpl.updateRememberedValue(defaultLoadFailed);
                } else {
                    onMapLoadFinished = loadFinishedDefault;
                }
                loadFailedHandler = (Function1) defaultLoadFailed;
            }
            loadFinishedHandler = onMapLoadFinished;
            composerImpl.endDefaults();

            // locationProvider is remembered once, so the location effect and the tracking block
            // below share the same instance for the life of this composition.
            Object providerSlot = composerImpl.rememberedValue();
            if (providerSlot == empty) {
                providerSlot = new y6.e_2();
                composerImpl.updateRememberedValue(providerSlot);
            }
            y6.e_2 locationProvider = (y6.e_2) providerSlot;
            boolean providerChanged = composerImpl.changedInstance(locationProvider);
            UserLocation userLocation = uiState.a;
            // The location effect is rebuilt, and so restarted by Z_2.c, whenever the provider or
            // the userLocation instance from uiState changes.
            boolean locationChanged = providerChanged | composerImpl.changedInstance(userLocation);
            Object locationEffect = composerImpl.rememberedValue();
            if (locationChanged || locationEffect == empty) {
                locationEffect = new y6.c_2(locationProvider, userLocation, null);
                composerImpl.updateRememberedValue(locationEffect);
            }
            Z_2.c(composerImpl, userLocation, (Function2) locationEffect);

            S8.j_2 locationOptions = S8.j_2.a;
            // The one-second interval is a fixed value, so it only affects trackingBlock the first
            // time that block is built.
            long updateInterval = DurationKt.toDuration(1, DurationUnit.SECONDS);
            LifecycleOwner lifecycleOwner = composerImpl.consume(androidx.lifecycle.compose.LocalLifecycleOwnerKt.getLocalLifecycleOwner());
            Lifecycle.State minState = Lifecycle.State.STARTED;
            kotlin.coroutines.EmptyCoroutineContext coroutineContext = kotlin.coroutines.EmptyCoroutineContext.INSTANCE;
            // Both states start null; they are shared by userLocationState, which goes to the
            // content, and by the tracking block, which receives them as arguments.
            Object trackedLocationSlot = composerImpl.rememberedValue();
            if (trackedLocationSlot == empty) {
                trackedLocationSlot = C8.a_2.p(null);
                composerImpl.updateRememberedValue(trackedLocationSlot);
            }
            MutableState trackedLocation = (MutableState) trackedLocationSlot;
            Object trackedBearingSlot = composerImpl.rememberedValue();
            if (trackedBearingSlot == empty) {
                trackedBearingSlot = C8.a_2.p(null);
                composerImpl.updateRememberedValue(trackedBearingSlot);
            }
            MutableState trackedBearing = (MutableState) trackedBearingSlot;
            Object userLocationSlot = composerImpl.rememberedValue();
            if (userLocationSlot == empty) {
                userLocationSlot = new S8.o_2(trackedLocation, trackedBearing);
                composerImpl.updateRememberedValue(userLocationSlot);
            }
            S8.o_2 userLocationState = (S8.o_2) userLocationSlot;
            Object[] effectKeys = {locationProvider, locationOptions, lifecycleOwner.getLifecycle(), minState,
                    coroutineContext};
            // trackingBlock is rebuilt when the provider, options, interval, lifecycle owner,
            // minimum state or context differs from the last composition.
            boolean trackingChanged = composerImpl.changedInstance(locationProvider) | composerImpl.changedInstance(locationOptions)
                    | composerImpl.changed(updateInterval) | composerImpl.changedInstance(lifecycleOwner)
                    | composerImpl.changed(minState.ordinal()) | composerImpl.changedInstance(coroutineContext);
            Object trackingSlot = composerImpl.rememberedValue();
            if (trackingChanged || trackingSlot == empty) {
                trackingSlot = new S8.p_2(lifecycleOwner, minState, coroutineContext, locationProvider,
                        locationOptions, trackedLocation, trackedBearing, updateInterval, null);
                composerImpl.updateRememberedValue(trackingSlot);
            }
            Function2 trackingBlock = (Function2) trackingSlot;
            // All five effect keys are compared individually, so a change to any one of them
            // replaces the effect.
            Object[] keys = Arrays.copyOf(effectKeys, 5);
            boolean keysChanged = false;
            for (Object key : keys) {
                keysChanged |= composerImpl.changed(key);
            }
            Object launchedEffect = composerImpl.rememberedValue();
            // Storing a new LaunchedEffectImpl in the slot makes the runtime cancel the previous
            // coroutine and start the tracking block again under the applier's coroutine context.
            if (keysChanged || launchedEffect == empty) {
                kotlin.coroutines.CoroutineContext parentContext = composerImpl.getApplyCoroutineContext();
                composerImpl.updateRememberedValue(new LaunchedEffectImpl(parentContext, trackingBlock));
            }

            composerImpl.startReplaceGroup(-1760213951);
            S8.c_2 puckLocation;
            // With no user location there is no puck at all; puckLocation stays null and every
            // consumer below receives null.
            if (userLocation != null) {
                puckLocation = y6.d_2.b(userLocation);
                composerImpl.startReplaceGroup(232840893);
                List<GeographicCoordinate> routeGeometry = uiState.e;
                boolean geometryChanged = composerImpl.changed(routeGeometry);
                Object routeSlot = composerImpl.rememberedValue();
                // The route is rebuilt only when the geometry changes, and a list with fewer than
                // two coordinates gives no route, because at least one segment is needed; a single
                // coordinate therefore means no snapping.
                if (geometryChanged || routeSlot == empty) {
                    y6.p_2 builtRoute;
                    if (routeGeometry != null) {
                        if (routeGeometry.size() < 2) {
                            routeGeometry = null;
                        }
                        if (routeGeometry != null) {
                            builtRoute = new y6.p_2(routeGeometry);
                        } else {
                            builtRoute = null;
                        }
                    } else {
                        builtRoute = null;
                    }
                    composerImpl.updateRememberedValue(builtRoute);
                    routeSlot = builtRoute;
                }
                y6.p_2 route = (y6.p_2) routeSlot;
                // Snapping needs all three: uiState.a() true, a RouteDeviation.NoDeviation state
                // and a built route; in every other case the raw puck from y6.d_2.b is used
                // unchanged.
                if (uiState.a() && uiState.j instanceof RouteDeviation.NoDeviation && route != null) {
                    S8.m_2 rawPosition = puckLocation.a;
                    n_2 rawPoint = rawPosition.a;
                    boolean routeChanged = composerImpl.changed(route);
                    boolean snapChanged = composerImpl.changed(rawPoint) | routeChanged;
                    Object distanceSlot = composerImpl.rememberedValue();
                    ArrayList points = route.a;
                    // The closest point is searched again only when the raw point or the route
                    // changes; if the loop finds no segment, the distance stays at 0.0.
                    if (snapChanged || distanceSlot == empty) {
                        // Find the distance along the route of the route point closest to the user,
                        // using a local projection in metres.
                        n_2 position = rawPosition.a;
                        distanceSlot = new q_2(0.0);
                        int lastIndex = A2.a_2.k(points);
                        double bestDistanceSq = Double.POSITIVE_INFINITY;
                        int next;
                        // Each step reads one consecutive pair of points, index and index plus
                        // one; the strict comparison below keeps the earlier segment when two are
                        // equally close.
                        for (int index = 0; index < lastIndex; index = next) {
                            n_2 start = (n_2) points.get(index);
                            next = index + 1;
                            n_2 end = (n_2) points.get(next);
                            double latitudeSum = start.y[1] + end.y[1];
                            double[] positionCoords = position.y;
                            // Degrees are scaled to metres using the mean latitude of the two
                            // endpoints and the user; at the equator cos(0) is 1, so one degree of
                            // longitude counts as 111320 m, the same as one degree of latitude.
                            double metersPerLonDegree =
                                    Math.cos(Math.toRadians((latitudeSum + positionCoords[1]) / 3.0)) * 111320.0;
                            double[] startCoords = start.y;
                            double startX = startCoords[0] * metersPerLonDegree;
                            double startY = startCoords[1] * 111320.0;
                            double[] endCoords = end.y;
                            double endX = endCoords[0] * metersPerLonDegree;
                            double endY = endCoords[1] * 111320.0;
                            double pointX = positionCoords[0] * metersPerLonDegree;
                            double pointY = positionCoords[1] * 111320.0;
                            double dx = endX - startX;
                            double dy = endY - startY;
                            double lengthSq = dy * dy + dx * dx;
                            // fraction is the user's projection onto the segment, clamped to [0,
                            // 1]; for a segment from (0, 0) to (0, 100) m and a user at (30, 40),
                            // it is 4000 / 10000 = 0.4, the offset is (30, 0) and distanceSq is
                            // 900.
                            double fraction = RangesKt.coerceIn(lengthSq == 0.0
                                    ? 0.0
                                    : ((pointY - startY) * dy + (pointX - startX) * dx) / lengthSq, 0.0, 1.0);
                            double offsetX = pointX - (dx * fraction + startX);
                            double offsetY = pointY - (dy * fraction + startY);
                            double distanceSq = offsetY * offsetY + offsetX * offsetX;
                            // The candidate distance is the segment length times fraction plus
                            // route.b's entry for this segment, so in the example above it is 40 m
                            // plus that entry.
                            double along = Math.sqrt(lengthSq) * fraction
                                    + ((Number) route.b.get(index)).doubleValue();
                            if (distanceSq < bestDistanceSq) {
                                distanceSlot = new q_2(along);
                                bestDistanceSq = distanceSq;
                            }
                        }
                        composerImpl.updateRememberedValue(distanceSlot);
                    }
                    q_2 distanceAlong = (q_2) distanceSlot;
                    // The animatable is recreated, starting at the current distance, only when the
                    // route changes; while the route stays the same it is kept, so movement along
                    // the route can be animated from its present value.
                    boolean animatableChanged = composerImpl.changed(route);
                    Object animatableSlot = composerImpl.rememberedValue();
                    if (animatableChanged || animatableSlot == empty) {
                        Double initialDistance = distanceAlong.a;
                        TwoWayConverter converter = y6.b_2.b;
                        animatableSlot = new z.e_2<>(initialDistance, converter, null, 12);
                        composerImpl.updateRememberedValue(animatableSlot);
                    }
                    z.e_2 animatable = (z.e_2) animatableSlot;
                    z.l_2 animationState = animatable.c;
                    Double targetDistance = distanceAlong.a;
                    boolean animateChanged = composerImpl.changedInstance(animatable) | composerImpl.changed(distanceAlong);
                    Object animateSlot = composerImpl.rememberedValue();
                    if (animateChanged || animateSlot == empty) {
                        animateSlot = new y6.a_2(animatable, distanceAlong, null);
                        composerImpl.updateRememberedValue(animateSlot);
                    }
                    Z_2.e(route, targetDistance, (Function2) animateSlot, composerImpl);
                    // The animated value is read on every composition, so the snapped point and
                    // bearing follow the animation rather than jumping to the target distance.
                    double animatedDistance = ((Number) animationState.z.getValue()).doubleValue();
                    boolean pointRouteChanged = composerImpl.changed(route);
                    boolean pointChanged = composerImpl.changed(animatedDistance) | pointRouteChanged;
                    Object pointSlot = composerImpl.rememberedValue();
                    if (pointChanged || pointSlot == empty) {
                        pointSlot = route.a(((Number) animationState.z.getValue()).doubleValue());
                        composerImpl.updateRememberedValue(pointSlot);
                    }
                    n_2 snappedPoint = (n_2) pointSlot;
                    double bearingDistance = ((Number) animationState.z.getValue()).doubleValue();
                    boolean bearingChanged = composerImpl.changed(route) | composerImpl.changed(bearingDistance);
                    Object bearingSlot = composerImpl.rememberedValue();
                    // The bearing window runs from 5 m behind the clamped distance to 15 m ahead,
                    // limited to [0, route.c]; at 3 m on a route bounded by 200, it spans 0 to 18.
                    if (bearingChanged || bearingSlot == empty) {
                        // Bearing of the route from 5 m behind to 15 m ahead of the puck.
                        double clampedDistance = RangesKt.coerceIn(((Number) animationState.z.getValue()).doubleValue(),
                                0.0, route.c);
                        double fromDistance = clampedDistance - 5.0;
                        if (fromDistance < 0.0) {
                            fromDistance = 0.0;
                        }
                        double aheadDistance = 15.0 + clampedDistance;
                        double toDistance = route.c;
                        if (!(aheadDistance > toDistance)) {
                            toDistance = aheadDistance;
                        }
                        double bearing;
                        // If the window collapses, for example when route.c is 0, the bearing is
                        // taken from the single segment that route.b returns for the clamped
                        // distance.
                        if (toDistance <= fromDistance) {
                            int segment = route.b(clampedDistance);
                            bearing = y6.b_2.a((n_2) points.get(segment), (n_2) points.get(segment + 1));
                        } else {
                            bearing = y6.b_2.a(route.a(fromDistance), route.a(toDistance));
                        }
                        bearingSlot = bearing;
                        composerImpl.updateRememberedValue(bearingSlot);
                    }
                    double routeBearing = ((Number) bearingSlot).doubleValue();
                    Z8.d_2 accuracy = rawPosition.b;
                    // Only the point is replaced; the horizontal accuracy of the raw fix is kept.
                    S8.m_2 snappedPosition = new S8.m_2(snappedPoint, accuracy);
                    double bearingOffset = Z8.a_2.b;
                    Z8.g_2 angleUnit = Z8.b_2.a;
                    double rawBearing = a9.a_2.a(routeBearing, angleUnit) + bearingOffset;
                    double fullTurn = a9.a_2.a(360, angleUnit);
                    // Java's % keeps the sign of the dividend, so a negative remainder is shifted
                    // by one full turn; were fullTurn 360, a raw value of -30 would become 330.
                    double remainder = rawBearing % fullTurn;
                    double normalizedBearing = remainder != 0.0 && Math.signum(remainder) != Math.signum(fullTurn)
                            ? remainder + fullTurn
                            : remainder;
                    S8.a_2 previousBearing = puckLocation.c;
                    // The bearing accuracy carries over from the raw fix, or is null if that fix
                    // had no bearing.
                    Z8.f_2 bearingAccuracy = previousBearing != null ? previousBearing.b : null;
                    S8.a_2 snappedBearing = new S8.a_2(normalizedBearing, bearingAccuracy);
                    long now = v7.p_2.a();
                    r_2 timestamp = new r_2(now);
                    S8.n_2 speed = puckLocation.b;
                    // The snapped location keeps the raw speed but gets a fresh timestamp, so each
                    // snapped result is a new instance and counts as changed for the effects
                    // below.
                    puckLocation = new S8.c_2(snappedPosition, speed, snappedBearing, timestamp);
                }
                // Both replace groups opened above are closed here; the null branch closes only
                // the outer one, because the inner group was never started on that path.
                composerImpl.endReplaceGroup();
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.endReplaceGroup();
                puckLocation = null;
            }

            Object puckBearingSlot = composerImpl.rememberedValue();
            if (puckBearingSlot == empty) {
                puckBearingSlot = C8.a_2.p(0.0);
                composerImpl.updateRememberedValue(puckBearingSlot);
            }
            MutableState puckBearing = (MutableState) puckBearingSlot;
            // The camera settings are written into camera.f on every composition, not only when
            // they change.
            camera.f.setValue(cameraSettings);
            Object navigatingSlot = composerImpl.rememberedValue();
            if (navigatingSlot == empty) {
                // The flag is seeded with the current navigation state, so the first composition
                // leaves the camera mode alone and only later changes switch it.
                navigatingSlot = C8.a_2.p(uiState.a());
                composerImpl.updateRememberedValue(navigatingSlot);
            }
            MutableState wasNavigating = (MutableState) navigatingSlot;
            // A change to true selects FOLLOW_USER_WITH_BEARING and a change to false selects
            // FOLLOW_USER; repeated compositions with the same value do nothing.
            if (uiState.a() != ((Boolean) wasNavigating.getValue()).booleanValue()) {
                wasNavigating.setValue(uiState.a());
                y6.h_2 cameraMode;
                if ((Boolean) wasNavigating.getValue()) {
                    cameraMode = y6.h_2.FOLLOW_USER_WITH_BEARING;
                } else {
                    cameraMode = y6.h_2.FOLLOW_USER;
                }
                camera.e.setValue(cameraMode);
            }
            // The bearing derived from the puck acts as the effect key, and it is null when there
            // is no puck.
            Double locationBearing = puckLocation != null ? y6.d_2.a(puckLocation) : null;
            boolean puckChanged = composerImpl.changedInstance(puckLocation);
            Object bearingEffect = composerImpl.rememberedValue();
            // PuckBearingEffect captures the current puckLocation and the shared puckBearing
            // state, and is rebuilt for each new puckLocation instance.
            if (puckChanged || bearingEffect == empty) {
                bearingEffect = new PuckBearingEffect(puckLocation, puckBearing, null);
                composerImpl.updateRememberedValue(bearingEffect);
            }
            Z_2.c(composerImpl, locationBearing, (Function2) bearingEffect);
            B8.h_2.c(camera, puckLocation, composerImpl, dirtyFlags >> 3 & 0xe | S8.c_2.e << 3);
            N8.i_2 mapCameraState = camera.a;
            boolean mapCameraChanged = composerImpl.changedInstance(mapCameraState);
            int cameraBits = dirtyFlags & 0x70 ^ 0x30;
            // The sync effect is rebuilt when the mapCameraState instance changes or the camera
            // slot reports a change, taken either from the caller's flags or from a fresh
            // comparison.
            boolean syncChanged = mapCameraChanged
                    | (cameraBits > 32 && composerImpl.changed(camera) || (dirtyFlags & 0x30) == 32);
            Object syncEffect = composerImpl.rememberedValue();
            if (syncChanged || syncEffect == empty) {
                syncEffect = new CameraSyncEffect(mapCameraState, camera, null);
                composerImpl.updateRememberedValue(syncEffect);
            }
            Z_2.e(mapCameraState, camera, (Function2) syncEffect, composerImpl);
            androidx.compose.ui.Modifier fillModifier = l0_2.c;
            // The click wrappers are rebuilt only when their slots in changed1 say the handler
            // changed (4 for onMapClick, 32 for onMapLongClick), so stable handlers keep the same
            // wrapper.
            boolean clickChanged = (dirty1 & 0xe) == 4;
            Object clickSlot = composerImpl.rememberedValue();
            if (clickChanged || clickSlot == empty) {
                clickSlot = new MapClickLambda(onMapClick);
                composerImpl.updateRememberedValue(clickSlot);
            }
            Function2 clickHandler = (Function2) clickSlot;
            boolean longClickChanged = (dirty1 & 0x70) == 32;
            Object longClickSlot = composerImpl.rememberedValue();
            if (longClickChanged || longClickSlot == empty) {
                longClickSlot = new MapLongClickLambda(onMapLongClick);
                composerImpl.updateRememberedValue(longClickSlot);
            }
            Function2 longClickHandler = (Function2) longClickSlot;
            boolean puckLocationChanged = composerImpl.changedInstance(puckLocation);
            boolean loadedChanged = ((dirtyFlags & 0xe000000) == 67108864)
                    | ((cameraBits > 32 && composerImpl.changed(camera) || (dirtyFlags & 0x30) == 32) | puckLocationChanged);
            Object loadedSlot = composerImpl.rememberedValue();
            // The load-finished wrapper captures puckLocation, camera and the resolved handler, so
            // it is rebuilt whenever the puck instance or the camera changes.
            if (loadedChanged || loadedSlot == empty) {
                loadedSlot = new MapLoadFinishedLambda(puckLocation, camera, loadFinishedHandler);
                composerImpl.updateRememberedValue(loadedSlot);
            }
            // NavigationMapContent receives the content options, uiState, the enabled flag, the
            // snapped or raw puck, the puck style, userLocationState, the camera state and
            // puckBearing, which brings together everything computed above.
            H_2.a(fillModifier, uriSource, mapCameraState, null, null, null, clickHandler, longClickHandler, null,
                    mapOptions, null, loadFailedHandler, (Function0) loadedSlot,
                    b0.h_2.b(-1152507192, new NavigationMapContent(contentOptions, uiState, contentEnabled,
                            puckLocation, puckStyle, userLocationState, mapCameraState, puckBearing), composerImpl),
                    composerImpl, dirtyFlags << 3 & 0x70 | 6,
                    dirtyFlags >> 9 & 0xe | 0x6000 | dirtyFlags >> 21 & 0x380);
        } else {
            // On the skipping path the caller's handlers are passed on unchanged to the restart
            // lambda.
            composerImpl.skipToGroupEnd();
            loadFinishedHandler = onMapLoadFinished;
            loadFailedHandler = onMapLoadFailed;
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The restart lambda reuses the handlers this call resolved, so a recomposition
            // triggered from inside keeps any defaults chosen here.
            scope.updateScope(new NavigationMapRestart(uriSource, camera, uiState, mapOptions, contentOptions, cameraSettings,
                    puckStyle, contentEnabled, loadFinishedHandler, loadFailedHandler, onMapClick, onMapLongClick,
                    changed, changed1));
        }
    }
}
