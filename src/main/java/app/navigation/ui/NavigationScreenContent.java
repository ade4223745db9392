/*
 * Each pass reads remembered slots in a fixed order: the simulation flag, the multiplier and the
 * view state, then the limit text and the action objects. Inserting or reordering remember steps
 * therefore shifts every later slot. Only the first pass builds the m6.n_2 session object, hands
 * it to the fragment, opens a session for the route and seeds its state flows; later passes reuse
 * the remembered m6.l_2. The limit text is rebuilt only when the navigation state value changes,
 * from the annotated speed or else from the step annotation JSON. A box holds the map view, a
 * bottom summary once the trip completes, and a start-side column of controls.
 */
package app.navigation.ui;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import prisavel.net.mapsv3_java.R;
import kotlinx.coroutines.flow.MutableStateFlow;

import F.U_2;
import F.l0_2;

import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.math.MathKt;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

import androidx.compose.runtime.State;
import T.R1_2;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.node.ComposeUiNode;

import prisavel.net.mapsv3_java.navigation.FerrostarNavigationFragment;
import app.navigation2.NavigationViewKt;
import app.style.DataSource;

import java.time.Instant;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

import uniffi.ferrostar.GeographicCoordinate;
import uniffi.ferrostar.NavState;
import uniffi.ferrostar.NavigationControllerConfig;
import uniffi.ferrostar.NavigationSession;
import uniffi.ferrostar.Route;
import uniffi.ferrostar.RouteStep;
import uniffi.ferrostar.TripState;
import uniffi.ferrostar.UserLocation;

/**
 * Compose-style body for the navigation screen. It builds the navigation session once, derives the
 * speed-limit label, wires the effects, and draws the map, the summary and the control row. Every
 * path returns Unit.INSTANCE.
 */
public final class NavigationScreenContent implements Function2 {
   public final FerrostarNavigationFragment navigationFragment;
   public final r6.b_2 routeSource;
   public final y6.f_2 mapSettings;
   public final NavigationUpdateScheduler uiState;
   /**
    * Only seeds the remembered simulation flag on the first pass. Later changes to this field do
    * not reach the screen, because the remembered state is reused.
    */
   public final boolean isSimulating;
   public final Route route;
   public final NavigationControllerConfig navigationConfig;
   public final RouteRepository controllerFactory;
   public final q6.a_2 callbacks;
   public final SpokenInstructionObserver speechHandler;
   /**
    * Together with initialLongitude, becomes the Coordinate stored in the session object's g field
    * during first-pass setup.
    */
   public final double initialLatitude;
   public final double initialLongitude;
   /**
    * Despite the name, this is used as the map style URI in DataSource.UriSource, and it must be
    * non-null when invoke runs.
    */
   public final String title;
   public final c6.e_2 styleProvider;
   public final c6.d_2 mapLayerConfig;

   public NavigationScreenContent(
           final FerrostarNavigationFragment navigationFragment,
           final r6.b_2 routeSource,
           final y6.f_2 mapSettings,
           final NavigationUpdateScheduler uiState,
           final boolean isSimulating,
           final Route route,
           final NavigationControllerConfig navigationConfig,
           final RouteRepository controllerFactory,
           final q6.a_2 callbacks,
           final SpokenInstructionObserver speechHandler,
           final double initialLatitude,
           final double initialLongitude,
           final String title,
           final c6.e_2 styleProvider,
           final c6.d_2 mapLayerConfig) {
      this.navigationFragment = navigationFragment;
      this.routeSource = routeSource;
      this.mapSettings = mapSettings;
      this.uiState = uiState;
      this.isSimulating = isSimulating;
      this.route = route;
      this.navigationConfig = navigationConfig;
      this.controllerFactory = controllerFactory;
      this.callbacks = callbacks;
      this.speechHandler = speechHandler;
      this.initialLatitude = initialLatitude;
      this.initialLongitude = initialLongitude;
      this.title = title;
      this.styleProvider = styleProvider;
      this.mapLayerConfig = mapLayerConfig;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      int changed = (Integer) changedArg;
      // Runs the body when the low two bits of changed are not 2 or when the composer cannot skip.
      // Otherwise control goes to skipToGroupEnd and the previously emitted UI stays.
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         // Slots are read by position, so the rememberedValue calls below must come in the same
         // order on every pass. The empty marker means the slot is not yet filled.
         Object simulatingSlot = composer.rememberedValue();
         Object empty = Composer.Companion.getEmpty();
         if (simulatingSlot == empty) {
            // Created once from isSimulating. The same MutableState object goes to the toggle and
            // to the simulation effect, so both see one flag.
            simulatingSlot = C8.a_2.p(this.isSimulating);
            composer.updateRememberedValue(simulatingSlot);
         }

         MutableState simulatingState = (MutableState) simulatingSlot;
         Object zoomSlot = composer.rememberedValue();
         if (zoomSlot == empty) {
            // Starts the multiplier state with y equal to 1. ZoomStepAction doubles it, and the
            // toggle resets it to 1.
            zoomSlot = C8.a_2.p(new X6.w_2(1));
            composer.updateRememberedValue(zoomSlot);
         }

         MutableState zoomState = (MutableState) zoomSlot;
         Object viewStateSlot = composer.rememberedValue();
         FerrostarNavigationFragment fragment = this.navigationFragment;
         r6.b_2 source = this.routeSource;
         NavigationUpdateScheduler state = this.uiState;
         // First pass only: builds and wires the session object, then remembers just the resulting
         // m6.l_2 view state.
         if (viewStateSlot == empty) {
            m6.n_2 sessionManager = new m6.n_2(this.controllerFactory, this.callbacks, source, this.navigationConfig, state);
            // Sets the speech handler, a three-second duration, the value 15.0, the starting
            // coordinate and a RerouteHandler for the fragment, all before d() is called.
            sessionManager.i = this.speechHandler;
            sessionManager.e = DurationKt.toDuration(3, DurationUnit.SECONDS);
            sessionManager.f = 15.0;
            sessionManager.g = new Coordinate(this.initialLatitude, this.initialLongitude);
            sessionManager.h = new RerouteHandler(fragment);
            // Placed on the fragment so that SwitchedFunction0 kind 0 can call d() on this same
            // object when the exit action fires.
            fragment.navigator = sessionManager;
            Route currentRoute = this.route;
            sessionManager.d();
            t6.e_2 stopSignal = sessionManager.c;
            // When c is null, no stopNavigation reference is registered. Otherwise a
            // function-reference object bound to sessionManager is passed to its a method.
            if (stopSignal != null) {
               stopSignal.a(new m6.o_2(0, sessionManager, m6.n_2.class, "stopNavigation", "stopNavigation()V", 0));
            }

            sessionManager.u = this.navigationConfig;
            // Opens the session for the route through the object in field d, and keeps it both in
            // field n and in a local for the initial-state call below.
            NavigationSession session = sessionManager.n = sessionManager.d.a(currentRoute, this.navigationConfig);
            UserLocation location = sessionManager.s;
            // Prefers the location already held in s. A synthetic one is built from the route
            // geometry only when none exists.
            if (location == null) {
               // Without a known location, start from the first point of the route
               GeographicCoordinate coordinate = Y6.r_2.O(currentRoute.getGeometry());
               Instant now = Instant.now();
               // The synthetic fix carries 0.0, two nulls and the current time.
               location = new UserLocation(coordinate, 0.0, null, now, null);
            }

            NavState initialState = session.getInitialState(location);
            TripState tripState = initialState.getTripState();
            List<GeographicCoordinate> geometry = currentRoute.getGeometry();
            m6.s_2 tripSnapshot = new m6.s_2(tripState, geometry, false);
            sessionManager.b(location, initialState);
            MutableStateFlow navStateFlow = sessionManager.o;
            // With null as the expected value, compareAndSet fills the flow only while it is still
            // null, so any non-null value already there is kept.
            navStateFlow.compareAndSet(null, initialState);
            MutableStateFlow tripFlow = sessionManager.p;
            tripFlow.compareAndSet(null, tripSnapshot);
            m6.p_2 tripCollector = new m6.p_2(sessionManager, null);
            sessionManager.m = C8.a_2.m(sessionManager.l, null, null, tripCollector, 3);
            U7.FormatConfig json = U7.w_2.a(new F.i_2(5));
            P7.Serializer serializer = o6.a_2.Companion.serializer();
            L.ValueWrapper speedMapper = new L.ValueWrapper(3);
            // The JSON format, the serializer from o6.a_2.Companion and ValueWrapper(3) are
            // combined into the publisher that the view state receives alongside the session
            // object.
            speed.SpeedSerializerHolder publisher = new speed.SpeedSerializerHolder<>(json, serializer, speedMapper);
            m6.l_2 createdViewState = new m6.l_2(sessionManager, publisher);
            composer.updateRememberedValue(createdViewState);
            viewStateSlot = createdViewState;
         }

         m6.l_2 viewState = (m6.l_2) viewStateSlot;
         State navigationState = C8.a_2.e(viewState.d, composer);
         // changed compares the state value with the one recorded on the previous pass. The limit
         // text is rebuilt only when that value differs or the slot is still empty.
         boolean stateChanged = composer.changed((m6.u_2) navigationState.getValue());
         Object speedSlot = composer.rememberedValue();
         if (stateChanged || speedSlot == empty) {
            m6.u_2 current = (m6.u_2) navigationState.getValue();
            speed.AnnotatedSpeed annotation = current.o;
            s6.Velocity speed;
            Double speedKmh;
            // Uses annotation o when it converts to a speed value. A null annotation or a null
            // conversion result goes straight to the step-annotation fallback.
            if (annotation != null && (speed = annotation.toSpeedValue()) != null) {
               s6.VelocityUnit target = s6.VelocityUnit.KilometersPerHour;
               // Maps enum ordinals 0 to 3 onto cases 1 to 4. The outer switch picks the source
               // unit's case and the inner one picks the target's.
               int[] unitMap = {1, 2, 3, 4};
               int sourceUnit = unitMap[speed.b.ordinal()];
               double value = speed.a;
               // Converts the annotated speed into the target unit
               convert: {
                  toMph: {
                     toKnots: switch (sourceUnit) {
                        case 1:
                           switch (unitMap[target.ordinal()]) {
                              case 1:
                                 break;
                              case 2:
                                 break toMph;
                              case 3:
                                 value *= 3.6;
                                 break;
                              case 4:
                                 break toKnots;
                              default:
                                 throw new NoWhenBranchMatchedException();
                           }
                           break convert;
                        case 2:
                           switch (unitMap[target.ordinal()]) {
                              case 1:
                                 value /= 2.23694;
                                 break;
                              case 2:
                                 break;
                              case 3:
                                 value /= 2.23694;
                                 value *= 3.6;
                                 break;
                              case 4:
                                 value /= 2.23694;
                                 break toKnots;
                              default:
                                 throw new NoWhenBranchMatchedException();
                           }
                           break convert;
                        case 3:
                           switch (unitMap[target.ordinal()]) {
                              case 1:
                                 value /= 3.6;
                                 break;
                              case 2:
                                 value /= 3.6;
                                 break toMph;
                              case 3:
                                 break;
                              case 4:
                                 value /= 3.6;
                                 break toKnots;
                              default:
                                 throw new NoWhenBranchMatchedException();
                           }
                           break convert;
                        case 4:
                           switch (unitMap[target.ordinal()]) {
                              case 1:
                                 value /= 1.94384;
                                 break;
                              case 2:
                                 value /= 1.94384;
                                 break toMph;
                              case 3:
                                 value /= 1.94384;
                                 value *= 3.6;
                                 break;
                              case 4:
                                 break;
                              default:
                                 throw new NoWhenBranchMatchedException();
                           }
                           break convert;
                        // Any unit ordinal without a mapped case throws NoWhenBranchMatchedException.
                        default:
                           throw new NoWhenBranchMatchedException();
                     }
                     value *= 1.94384;
                     break convert;
                  }
                  value *= 2.23694;
               }
               speedKmh = value;
            } else {
               speedKmh = null;
            }

            String limitText;
            // Accepts only a finite, strictly positive speed, rounded by roundToInt, so 80.47
            // becomes "80". NaN, infinities, zero and negatives go to the annotation path.
            if (speedKmh != null && Math.abs(speedKmh.doubleValue()) <= Double.MAX_VALUE && speedKmh > 0.0) {
               limitText = String.valueOf(MathKt.roundToInt(speedKmh.doubleValue()));
            } else {
               // Fall back to the max speed in the current step's annotation
               List<RouteStep> steps = current.n;
               RouteStep step;
               List<String> annotations;
               String annotationJson;
               // All three lookups must give non-null values. A missing step list, step or
               // annotation list leaves annotationJson null, and the limit text becomes null.
               if (steps != null && (step = Y6.r_2.P(steps)) != null && (annotations = step.getAnnotations()) != null) {
                  annotationJson = Y6.r_2.P(annotations);
               } else {
                  annotationJson = null;
               }

               // A null string, or one for which u7.q_2.J returns true, gives no limit text
               // without any parsing.
               if (annotationJson != null && !u7.q_2.J(annotationJson)) {
                  try {
                     JSONObject object = new JSONObject(annotationJson);
                     // Without a maxspeed key the whole annotation stays the candidate, so its own
                     // none, speed and unit keys are read instead.
                     Object maxSpeed = object;
                     if (object.has("maxspeed")) {
                        maxSpeed = object.opt("maxspeed");
                     }

                     if (maxSpeed instanceof JSONObject) {
                        // An object with none set to true yields the infinity sign. Otherwise
                        // speed must be finite and positive; a missing speed reads as NaN and
                        // fails the check.
                        if (!((JSONObject) maxSpeed).optBoolean("none", false)) {
                           double optDouble = ((JSONObject) maxSpeed).optDouble("speed", Double.NaN);
                           if (Math.abs(optDouble) <= Double.MAX_VALUE && !(optDouble <= 0.0)) {
                              // Unit defaults to km/h. mph and knots, matched ignoring case, are
                              // scaled, and any other unit is left as is. Example: 30 mph gives 30
                              // × 1.609344 = 48.28, shown as "48".
                              String unit = ((JSONObject) maxSpeed).optString("unit", "km/h");
                              Intrinsics.checkNotNull(unit);
                              String unitLower = unit.toLowerCase(Locale.ROOT);
                              double factor;
                              if (unitLower.equals("mph")) {
                                 factor = 1.609344;
                                 optDouble *= factor;
                              } else if (unitLower.equals("knots")) {
                                 factor = 1.852;
                                 optDouble *= factor;
                              }
                              limitText = String.valueOf(MathKt.roundToInt(optDouble));
                           } else {
                              limitText = null;
                           }
                        } else {
                           limitText = "\u221e";
                        }
                     } else if (maxSpeed instanceof Number) {
                        // A bare number gets no unit conversion, so 50 gives "50". Zero, negative
                        // or non-finite values give null.
                        double doubleValue = ((Number) maxSpeed).doubleValue();
                        if (Math.abs(doubleValue) <= Double.MAX_VALUE && doubleValue > 0.0) {
                           limitText = String.valueOf(MathKt.roundToInt(doubleValue));
                        } else {
                           limitText = null;
                        }
                     } else if (!(maxSpeed instanceof String)) {
                        limitText = null;
                     } else if (!StringsKt.equals((String) maxSpeed, "inf", true) && !StringsKt.equals((String) maxSpeed, "infinity", true)
                             && !StringsKt.equals((String) maxSpeed, "none", true)) {
                        // Strings other than inf, infinity and none, compared ignoring case, are
                        // parsed as numbers. Those three words give the infinity sign in the final
                        // else.
                        String raw = (String) maxSpeed;
                        Double parsed;
                        try {
                           // Double.parseDouble runs only when u7.n_2.p returns true for raw. A
                           // NumberFormatException it throws becomes null instead of escaping.
                           if (u7.n_2.p(raw)) {
                              parsed = Double.parseDouble(raw);
                           } else {
                              parsed = null;
                           }
                        } catch (NumberFormatException e) {
                           parsed = null;
                        }

                        if (parsed != null) {
                           double doubleValue = parsed.doubleValue();
                           // A parsed zero, negative or non-finite value also ends as null.
                           if (!(Math.abs(doubleValue) <= Double.MAX_VALUE) || !(doubleValue > 0.0)) {
                              parsed = null;
                           }

                           if (parsed != null) {
                              limitText = String.valueOf(MathKt.roundToInt(parsed.doubleValue()));
                           } else {
                              limitText = null;
                           }
                        } else {
                           limitText = null;
                        }
                     } else {
                        limitText = "\u221e";
                     }
                  } catch (Exception e) {
                     limitText = null;
                  }
               } else {
                  limitText = null;
               }
            }

            // Stored even when null. Null differs from the empty marker, so a missing limit is not
            // recomputed until the state value changes.
            composer.updateRememberedValue(limitText);
            speedSlot = limitText;
         }

         String speedLimitText = (String) speedSlot;
         Object simulatingKey = simulatingState.getValue();
         // The simulation effect is keyed on the flag value.
         fragment.RoutePreviewEffect(simulatingState, source, composer, 0);

         // Keyed on the constant Unit.INSTANCE, so its key is the same on every pass.
         fragment.StopNavigationOnDispose(composer, 0);
         y6.l_2 camera = y6.o_2.a(y6.g_2.a(this.mapSettings, composer, 0), composer, 1);
         // True once field d of the state is TripState.Complete. It keys the notification and
         // follow effects, shows the summary and empties the control column.
         boolean tripComplete = ((m6.u_2) navigationState.getValue()).d instanceof TripState.Complete;
         Boolean tripCompleteKey = tripComplete;
         fragment.NotificationStartEffect(tripCompleteKey, state, composer, 0);
         // Rebuilt only when a different fragment instance is passed. Otherwise the remembered
         // action object is reused.
         boolean exitChanged = composer.changedInstance(fragment);
         Object exitSlot = composer.rememberedValue();
         if (exitChanged || exitSlot == empty) {
            exitSlot = new SwitchedFunction0(0, fragment);
            composer.updateRememberedValue(exitSlot);
         }

         Function0 exitAction = (Function0) exitSlot;
         N8.b_2 cameraTarget;
         // When camera.c() is true, null is passed to FollowUserEffect as the target. Otherwise
         // the target comes from camera.a.d().
         if (camera.c()) {
            cameraTarget = null;
         } else {
            cameraTarget = camera.a.d();
         }

         Boolean previewKey = tripComplete;

         fragment.FollowUserEffect(cameraTarget, previewKey, camera, composer, 0);
         Modifier modifierCompanion = Modifier.Companion;
         Modifier fillModifier = l0_2.c;
         // The next steps expand a Box inline: a top-start measure policy without propagated
         // minimum constraints, then node creation and the setters in a fixed order.
         MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
         int boxKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
         CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
         Modifier boxModifier = ComposedModifierKt.materializeModifier(composer, fillModifier);
         kotlin.jvm.functions.Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
         // Without an applier this path ends in an exception; throw null raises a
         // NullPointerException if A2.a_2.m() returns.
         if (composer.getApplier() == null) {
            A2.a_2.m();
            throw null;
         }

         composer.startReusableNode();
         // The node is created from nodeFactory while inserting, and on later passes the existing
         // node is reused.
         if (composer.getInserting()) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }

         Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
         R1_2.c(composer, boxPolicy, setMeasurePolicy);
         Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
         R1_2.c(composer, boxLocals, setLocals);
         Integer boxHash = boxKeyHash;
         Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
         R1_2.a(composer, boxHash, setKeyHash);
         Function1 updateNode = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
         R1_2.b(composer, updateNode);
         Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
         R1_2.c(composer, boxModifier, setModifier);
         BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
         String styleUrl = this.title;
         Intrinsics.checkNotNull(styleUrl);
         // Receives the remembered view state, the shared camera, the style provider, the layer
         // config and the exit action that the route summary also uses.
         NavigationViewKt.NavigationView(fillModifier, new DataSource.UriSource(styleUrl), camera, null, viewState, null, NavigationStyleDefaults.INSTANCE,
                 this.styleProvider, this.mapLayerConfig, null, null, false, exitAction, null, null, null, composer, 18350086);
         if (tripComplete) {
            // Each branch opens its own replace group with a distinct key, and the empty branch
            // still opens and closes one, so the slot layout stays the same whichever branch runs.
            composer.startReplaceGroup(-2043314466);
            Modifier summaryModifier = boxScope.align(modifierCompanion, Alignment.Companion.getBottomCenter());
            fragment.drawRouteSummary(exitAction, summaryModifier, composer, 0);
            composer.endReplaceGroup();
         } else {
            composer.startReplaceGroup(-2043048269);
            composer.endReplaceGroup();
         }

         Modifier rowModifier = U_2.g(boxScope.align(modifierCompanion, Alignment.Companion.getCenterStart()), 8, 0.0F, 0.0F, 0.0F, 14);
         androidx.compose.ui.Alignment.Horizontal verticalAlignment = Alignment.Companion.getCenterHorizontally();
         float spacing = 4;
         // Although named rowPolicy, this is a column measure policy: children are centred
         // horizontally and spaced by spacing, which is 4.
         MeasurePolicy rowPolicy = ColumnKt.columnMeasurePolicy(F.d_2.g(spacing), verticalAlignment, composer, 54);
         int rowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
         CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
         Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
         if (composer.getApplier() == null) {
            A2.a_2.m();
            throw null;
         }

         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }

         R1_2.c(composer, rowPolicy, setMeasurePolicy);
         R1_2.c(composer, rowLocals, setLocals);
         R1_2.a(composer, rowKeyHash, setKeyHash);
         R1_2.b(composer, updateNode);
         R1_2.c(composer, rowMaterialized, setModifier);
         composer.startReplaceGroup(1343041311);
         // When the trip is complete, the column node is still emitted but holds nothing.
         if (!tripComplete) {
            boolean simulating = (Boolean) simulatingState.getValue();
            boolean toggleChanged = composer.changedInstance(fragment);
            Object toggleSlot = composer.rememberedValue();
            if (toggleChanged || toggleSlot == empty) {
               // Gets both the flag and the multiplier states, so that switching simulation off
               // can reset the multiplier to 1.
               toggleSlot = new ToggleSpeedUnitAction(simulatingState, zoomState, fragment);
               composer.updateRememberedValue(toggleSlot);
            }

            Function0 toggleAction = (Function0) toggleSlot;
            fragment.drawMuteToggle(simulating, toggleAction, composer, 0);
            // The faster and slower rows, with the multiplier shown between them, appear only
            // while simulation is on.
            if ((Boolean) simulatingState.getValue()) {
               composer.startReplaceGroup(1344379487);
               String increaseLabel = B1.o_2.o(R.string.navigation_simulation_faster, composer);
               boolean increaseChanged = composer.changedInstance(fragment);
               Object increaseSlot = composer.rememberedValue();
               if (increaseChanged || increaseSlot == empty) {
                  // Kind 0 doubles the multiplier up to 32 and copies it to the fragment's
                  // location provider when one exists.
                  increaseSlot = new ZoomStepAction(0, zoomState, fragment);
                  composer.updateRememberedValue(increaseSlot);
               }

               fragment.drawInfoRow("+", increaseLabel, (Function0) increaseSlot, composer, 6);
               fragment.drawRemainingDistance(((X6.w_2) zoomState.getValue()).y, composer, 0);
               String decreaseLabel = B1.o_2.o(R.string.navigation_simulation_slower, composer);
               boolean decreaseChanged = composer.changedInstance(fragment);
               Object decreaseSlot = composer.rememberedValue();
               if (decreaseChanged || decreaseSlot == empty) {
                  decreaseSlot = new HalveStateAction(zoomState, fragment);
                  composer.updateRememberedValue(decreaseSlot);
               }

               fragment.drawInfoRow("\u2212", decreaseLabel, (Function0) decreaseSlot, composer, 6);
               composer.endReplaceGroup();
            } else {
               composer.startReplaceGroup(1345834441);
               composer.endReplaceGroup();
            }

            // The limit row needs both field h of the state and a non-null limit text. When either
            // is missing, an empty group keeps the slot layout stable.
            if (((m6.u_2) navigationState.getValue()).h != null && speedLimitText != null) {
               composer.startReplaceGroup(1346525896);
               fragment.drawTitledRow(speedLimitText, U_2.g(modifierCompanion, 0.0F, spacing, 0.0F, 0.0F, 13), composer, 48);
               composer.endReplaceGroup();
            } else {
               composer.startReplaceGroup(1346803625);
               composer.endReplaceGroup();
            }
         }

         composer.endReplaceGroup();
         // The first endNode closes the column node and the second closes the box node, mirroring
         // the two startReusableNode calls.
         composer.endNode();
         composer.endNode();
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
