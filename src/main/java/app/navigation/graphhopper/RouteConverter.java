/*
 * Converts a GraphHopper PathWrapper into a ferrostar Route: the path's points become the route
 * coordinates and bounding box, and each GraphHopper Instruction becomes one RouteStep with
 * localized text, a maneuver, speed-limit annotations and an optional roundabout exit number.
 * toRoute calls instructionText for each step's own and upcoming text, then may fold a tiny final
 * arrival step into the one before it. The class also emits a Compose vector path node, builds
 * Android typefaces from Compose font weights, and stores or finds a LifecycleOwner in a view tag
 * that is searched up the parent chain.
 */
package app.navigation.graphhopper;

import prisavel.net.mapsv3_java.R;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewParent;

import com.graphhopper.PathWrapper;
import com.graphhopper.util.Instruction;
import com.graphhopper.util.InstructionList;
import com.graphhopper.util.PointList;
import com.graphhopper.util.RoundaboutInstruction;
import com.graphhopper.util.details.PathDetail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import X6.UByte;
import kotlin.collections.EmptyList;

import uniffi.ferrostar.BoundingBox;
import uniffi.ferrostar.GeographicCoordinate;
import uniffi.ferrostar.ManeuverModifier;
import uniffi.ferrostar.ManeuverType;
import uniffi.ferrostar.Route;
import uniffi.ferrostar.RouteStep;
import uniffi.ferrostar.SpokenInstruction;
import uniffi.ferrostar.VisualInstruction;
import uniffi.ferrostar.VisualInstructionContent;
import uniffi.ferrostar.Waypoint;
import uniffi.ferrostar.WaypointKind;

public final class RouteConverter {

    /**
     * Composes one vector node under a restart group with key -1478270750. When the body runs, the
     * caller's name and float arguments are replaced by fixed values ("" and 1, 4, 1, 1), and
     * those are what the restart scope later receives. When the body is skipped, the caller's
     * values are passed on unchanged.
     */
    public static final void renderRouteSteps(ArrayList list, String name, androidx.compose.ui.graphics.Brush fill, float f, float f2, float f3, float f4, androidx.compose.runtime.Composer composer, int i) {
        androidx.compose.runtime.Composer it2 = composer.startRestartGroup(-1478270750);
        // Builds the Compose change flags: the list slot records 4 if the instance changed and 2
        // if not, the fill slot records 2048 or 1024, and the other slots are OR-ed in as
        // constants.
        int i2 = i | (it2.changedInstance(list) ? 4 : 2) | 0x1b0 | (it2.changed(fill) ? 2048 : 1024) | 0x36db6000;
        String resultName;
        // The body runs unless the masked flags equal 0x12492492, the pattern in which every slot
        // reads as unchanged, and the call is not forced through bit 0.
        if (it2.shouldExecute((0x12492493 & i2) != 306783378, i2 & 1)) {
            // The node factory is remembered on first composition, so recompositions reuse the
            // same object instead of storing a new one.
            Object factory = it2.rememberedValue();
            if (factory == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                factory = u0.k.z;
                it2.updateRememberedValue(factory);
            }
            Function0 nodeFactory = (Function0) factory;
            // This node can only be emitted under a VectorApplier. Under any other applier the
            // method does not return normally.
            if (!(it2.getApplier() instanceof androidx.compose.ui.graphics.vector.VectorApplier)) {
                A2.a_2.m();
                throw null;
            }
            it2.startNode();
            // On first insertion the node is created from the factory. On recomposition the
            // existing node is reused and only the values below are updated.
            if (it2.getInserting()) {
                it2.createNode(nodeFactory);
            } else {
                it2.useNode();
            }
            T.R1_2.c(it2, "", u0.q_2.z);
            T.R1_2.c(it2, list, u0.r_2.z);
            T.R1_2.c(it2, new o0.X_2(0), u0.s_2.z);
            T.R1_2.c(it2, fill, u0.t_2.z);
            T.R1_2.c(it2, 1.0F, u0.u_2.z);
            T.R1_2.c(it2, null, u0.v_2.z);
            T.R1_2.c(it2, 1.0F, u0.w_2.z);
            T.R1_2.c(it2, 0.0F, u0.x_2.z);
            T.R1_2.c(it2, new o0.j0_2(0), u0.y_2.z);
            T.R1_2.c(it2, new o0.i0_2(0), u0.l_2.z);
            T.R1_2.c(it2, 4.0F, u0.m_2.z);
            T.R1_2.c(it2, 0.0F, u0.n_2.z);
            T.R1_2.c(it2, 1.0F, u0.o_2.z);
            T.R1_2.c(it2, 0.0F, u0.p_2.z);
            it2.endNode();
            f2 = 1.0F;
            f3 = 4.0F;
            f4 = 1.0F;
            resultName = "";
            f = 1.0F;
        } else {
            it2.skipToGroupEnd();
            resultName = name;
        }
        // endRestartGroup gives null when nothing in the group can trigger recomposition;
        // otherwise the registered block re-runs this method with the stored arguments.
        androidx.compose.runtime.ScopeUpdateScope endRestartGroup = it2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new u0.z_2(list, resultName, fill, f, f2, f3, f4, i));
        }
    }

    /**
     * Maps the GraphHopper turn sign to a localized action and, if the instruction has a road
     * name, wraps both in the navigation_instruction_onto format. For example, sign 2 with name
     * "Main St" formats the turn-right text together with "Main St". Signs -98 and -8 share the
     * u-turn text. Any sign not listed here, such as -4 or -5, falls back to the continue text.
     */
    public static String instructionText(Instruction instruction, Resources resources) {
        String string2;
        String text = instruction.getName();
        if (text == null) {
            text = "";
        }
        switch (instruction.getSign()) {
            case -98:
            case -8:
                string2 = resources.getString(R.string.navigation_u_turn);
                break;
            case -7:
                string2 = resources.getString(R.string.navigation_keep_left);
                break;
            case -6:
                string2 = resources.getString(R.string.navigation_leave_roundabout);
                break;
            case -3:
                string2 = resources.getString(R.string.navigation_turn_sharp_left);
                break;
            case -2:
                string2 = resources.getString(R.string.navigation_turn_left);
                break;
            case -1:
                string2 = resources.getString(R.string.navigation_turn_slight_left);
                break;
            case 0:
                string2 = resources.getString(R.string.navigation_continue);
                break;
            case 1:
                string2 = resources.getString(R.string.navigation_turn_slight_right);
                break;
            case 2:
                string2 = resources.getString(R.string.navigation_turn_right);
                break;
            case 3:
                string2 = resources.getString(R.string.navigation_turn_sharp_right);
                break;
            case 4:
                string2 = resources.getString(R.string.navigation_arrive);
                break;
            case 5:
                string2 = resources.getString(R.string.navigation_reach_via);
                break;
            case 6:
                string2 = resources.getString(R.string.navigation_enter_roundabout);
                break;
            case 7:
                string2 = resources.getString(R.string.navigation_keep_right);
                break;
            case 8:
                string2 = resources.getString(R.string.navigation_u_turn);
                break;
            default:
                string2 = resources.getString(R.string.navigation_continue);
                break;
        }
        // A null name was turned into "" above, so unnamed instructions return only the action
        // text.
        if (text.length() > 0) {
            string2 = resources.getString(R.string.navigation_instruction_onto, new Object[]{string2, text});
        }
        return string2;
    }

    /**
     * Limits value to the range 0 to max: (5, 3) gives 3 and (-2, 3) gives 0. If max is negative
     * the result is 0. A NaN value is returned as NaN, because Math.min and Math.max both
     * propagate it.
     */
    public static double clampDouble(double value, double max) {
        return Math.max(0.0, Math.min(max, value));
    }

    /**
     * Builds the whole Route in one pass over the instructions. The route geometry and bounding
     * box come from every path point, and steps come from the instruction list in order. The route
     * distance is taken from the PathWrapper, not summed from the steps.
     */
    public static Route toRoute(PathWrapper pathWrapper, Resources resources) {
        PointList points = pathWrapper.getPoints();
        InstructionList instructionList = pathWrapper.getInstructions();
        Map<String, List<PathDetail>> pathDetails = pathWrapper.getPathDetails();
        List emptyList = EmptyList.INSTANCE;
        List speedDetails;
        // With no path details, or no "max_speed" key, the speed list is empty and every step gets
        // empty annotations.
        if (pathDetails == null || (speedDetails = pathDetails.get("max_speed")) == null) {
            speedDetails = emptyList;
        }
        ArrayList<GeographicCoordinate> coordinates = new ArrayList<>();
        int pointCount = points.getSize();
        for (int startIdx = 0; startIdx < pointCount; startIdx++) {
            double lat = points.getLat(startIdx);
            double lon = points.getLon(startIdx);
            coordinates.add(new GeographicCoordinate(lat, lon));
        }
        int coordinateCount = coordinates.size();
        // The bounds start at the opposite extremes so the first point sets all four. With no
        // points, the box keeps these sentinel values.
        double maxLat = -1.7976931348623157E308;
        double minLat = Double.MAX_VALUE;
        double minLng = Double.MAX_VALUE;
        int c = 0;
        double maxLng = -1.7976931348623157E308;
        while (c < coordinateCount) {
            GeographicCoordinate pt = coordinates.get(c);
            c++;
            if (pt.getLat() < minLat) {
                minLat = pt.getLat();
            }
            if (pt.getLat() > maxLat) {
                maxLat = pt.getLat();
            }
            if (pt.getLng() < minLng) {
                minLng = pt.getLng();
            }
            if (pt.getLng() > maxLng) {
                maxLng = pt.getLng();
            }
        }
        BoundingBox boundingBox = new BoundingBox(new GeographicCoordinate(minLat, minLng), new GeographicCoordinate(maxLat, maxLng));
        ArrayList<RouteStep> routeSteps = new ArrayList<>();
        int instructionCount = instructionList.size();
        // After the increment at the top of the loop, this is the index of the next instruction.
        int nextIndex = 0;
        // i is the current instruction's first index in the route point list. It is set to
        // instrEndIdx once each step is built.
        int i = 0;
        while (nextIndex < instructionCount) {
            Instruction instruction = instructionList.get(nextIndex);
            nextIndex++;
            Instruction nextInstruction;
            // The next instruction is needed for the joining point of this step's geometry and for
            // the upcoming text and maneuver.
            if (nextIndex < instructionList.size()) {
                nextInstruction = instructionList.get(nextIndex);
            } else {
                nextInstruction = null;
            }
            PointList instrPoints = instruction.getPoints();
            // Start index of the next instruction in the route's point list. An instruction with n
            // points spans n segments, the last to the next instruction's first point, and one with
            // no point still moves on by 1. For example, i = 10 with 5 points gives 15.
            int instrEndIdx = (instrPoints.getSize() <= 1 ? 1 : instrPoints.getSize()) + i;
            // Prefer the max_speed detail overlapping this instruction's point range the most,
            // otherwise the nearest one starting before it.
            PathDetail detail3;
            if (speedDetails.isEmpty()) {
                detail3 = null;
            } else {
                int bestVal = -1;
                detail3 = null;
                for (PathDetail detail : (List<PathDetail>) speedDetails) {
                    int detailStart = detail.getFirst();
                    // A detail whose last index is before its first is treated as a single index.
                    int detailEnd = Math.max(detailStart, detail.getLast());
                    int detailStart2 = Math.max(i, detailStart);
                    // Overlap of the ranges i to instrEndIdx and first to last. For example, i =
                    // 10, instrEndIdx = 15 and a detail covering 12 to 20 gives 15 - 12 = 3. A
                    // detail that only touches the range gives 0 and is still accepted. Because
                    // the comparison is strict, ties keep the earlier detail.
                    int overlap = Math.min(instrEndIdx, detailEnd) - detailStart2;
                    if (overlap >= 0 && overlap > bestVal) {
                        bestVal = overlap;
                        detail3 = detail;
                    }
                }
                // The fallback is used only when every detail gives a negative overlap. It takes
                // the detail whose first index is closest at or before i, and details starting
                // after i are ignored.
                if (detail3 == null) {
                    int bestVal2 = Integer.MAX_VALUE;
                    detail3 = null;
                    for (PathDetail detail2 : (List<PathDetail>) speedDetails) {
                        if (detail2.getFirst() <= i) {
                            int distance = i - detail2.getFirst();
                            if (distance < bestVal2) {
                                bestVal2 = distance;
                                detail3 = detail2;
                            }
                        }
                    }
                }
            }
            Object value;
            if (detail3 != null) {
                value = detail3.getValue();
            } else {
                value = null;
            }
            Double maxSpeed;
            if (value != null) {
                // Numeric values of either infinity become positive infinity, which means no
                // limit. NaN, zero and negative values give no speed.
                if (value instanceof Number) {
                    double doubleValue = ((Number) value).doubleValue();
                    if (Double.isInfinite(doubleValue)) {
                        maxSpeed = Double.POSITIVE_INFINITY;
                    } else if (!Double.isNaN(doubleValue) && !(doubleValue <= 0.0)) {
                        maxSpeed = doubleValue;
                    } else {
                        maxSpeed = null;
                    }
                } else {
                    String trimmed = u7.q_2.U(value.toString()).toString();
                    // Text values follow the same rules. Empty text gives no speed, and "inf" or
                    // "infinity" in any case means no limit. Otherwise the text is parsed, so "50"
                    // gives 50.0 while "none" fails to parse and gives no speed.
                    if (trimmed.length() != 0) {
                        if (trimmed.equalsIgnoreCase("inf") || trimmed.equalsIgnoreCase("infinity")) {
                            maxSpeed = Double.POSITIVE_INFINITY;
                        } else {
                            try {
                                double finite = Double.parseDouble(trimmed);
                                if (Double.isInfinite(finite)) {
                                    maxSpeed = Double.POSITIVE_INFINITY;
                                } else if (!Double.isNaN(finite) && !(finite <= 0.0)) {
                                    maxSpeed = finite;
                                } else {
                                    maxSpeed = null;
                                }
                            } catch (NumberFormatException e) {
                                maxSpeed = null;
                            }
                        }
                    } else {
                        maxSpeed = null;
                    }
                }
            } else {
                maxSpeed = null;
            }
            String maxSpeedJson;
            if (maxSpeed != null) {
                // Locale.US keeps a dot as the decimal separator in the JSON. For example, 50
                // gives {"maxspeed":{"speed":50.0,"unit":"km/h"}}.
                if (Double.isInfinite(maxSpeed.doubleValue())) {
                    maxSpeedJson = "{\"maxspeed\":{\"none\":true}}";
                } else {
                    maxSpeedJson = String.format(Locale.US, "{\"maxspeed\":{\"speed\":%.1f,\"unit\":\"km/h\"}}",
                            Arrays.copyOf(new Object[]{maxSpeed}, 1));
                }
            } else {
                maxSpeedJson = null;
            }
            int lastIndex = instructionList.size() - 1;
            PointList stepPoints = instruction.getPoints();
            ArrayList<GeographicCoordinate> routeGeometry = new ArrayList<>();
            int stepPointCount = stepPoints.getSize();
            for (int j = 0; j < stepPointCount; j++) {
                double lat = stepPoints.getLat(j);
                double lon = stepPoints.getLon(j);
                routeGeometry.add(new GeographicCoordinate(lat, lon));
            }
            // The next instruction's first point is appended unless the geometry already ends
            // there, so consecutive steps share the point where they join.
            if (nextInstruction != null && nextInstruction.getPoints().getSize() > 0) {
                double nextPointLat = nextInstruction.getPoints().getLat(0);
                double nextPointLon = nextInstruction.getPoints().getLon(0);
                GeographicCoordinate last = Y6.r_2.U(routeGeometry);
                if (last == null || last.getLat() != nextPointLat || last.getLng() != nextPointLon) {
                    routeGeometry.add(new GeographicCoordinate(nextPointLat, nextPointLon));
                }
            }
            String roadName = instruction.getName();
            if (roadName == null) {
                roadName = "";
            }
            double distance2 = instruction.getDistance();
            // Instruction time is in milliseconds and the step duration is in seconds, so 45000
            // gives 45.0.
            double duration = instruction.getTime() / 1000.0;
            String currentInstruction = instructionText(instruction, resources);
            ManeuverType maneuverType;
            String upcomingInstruction;
            ManeuverModifier maneuverModifier;
            // The visual banner describes the maneuver at the end of this step, so its type and
            // modifier come from the next instruction's sign.
            if (nextInstruction != null) {
                upcomingInstruction = instructionText(nextInstruction, resources);
                int nextSign = nextInstruction.getSign();
                if (nextIndex == 0) {
                    maneuverType = ManeuverType.DEPART;
                    maneuverModifier = ManeuverModifier.STRAIGHT;
                } else if (nextSign == 4 || nextIndex == lastIndex) {
                    maneuverType = ManeuverType.ARRIVE;
                    maneuverModifier = null;
                } else {
                    switch (nextSign) {
                        case -98:
                        case -8:
                            maneuverType = ManeuverType.TURN;
                            maneuverModifier = ManeuverModifier.U_TURN;
                            break;
                        case -7:
                            maneuverType = ManeuverType.FORK;
                            maneuverModifier = ManeuverModifier.LEFT;
                            break;
                        case -6:
                            maneuverType = ManeuverType.EXIT_ROUNDABOUT;
                            maneuverModifier = null;
                            break;
                        case -3:
                            maneuverType = ManeuverType.TURN;
                            maneuverModifier = ManeuverModifier.SHARP_LEFT;
                            break;
                        case -2:
                            maneuverType = ManeuverType.TURN;
                            maneuverModifier = ManeuverModifier.LEFT;
                            break;
                        case -1:
                            maneuverType = ManeuverType.TURN;
                            maneuverModifier = ManeuverModifier.SLIGHT_LEFT;
                            break;
                        case 0:
                            maneuverType = ManeuverType.CONTINUE;
                            maneuverModifier = ManeuverModifier.STRAIGHT;
                            break;
                        case 1:
                            maneuverType = ManeuverType.TURN;
                            maneuverModifier = ManeuverModifier.SLIGHT_RIGHT;
                            break;
                        case 2:
                            maneuverType = ManeuverType.TURN;
                            maneuverModifier = ManeuverModifier.RIGHT;
                            break;
                        case 3:
                            maneuverType = ManeuverType.TURN;
                            maneuverModifier = ManeuverModifier.SHARP_RIGHT;
                            break;
                        // Sign 5 reaches a via point and is shown as continuing straight.
                        case 5:
                            maneuverType = ManeuverType.CONTINUE;
                            maneuverModifier = ManeuverModifier.STRAIGHT;
                            break;
                        case 6:
                            maneuverType = ManeuverType.ROUNDABOUT;
                            maneuverModifier = null;
                            break;
                        case 7:
                            maneuverType = ManeuverType.FORK;
                            maneuverModifier = ManeuverModifier.RIGHT;
                            break;
                        case 8:
                            maneuverType = ManeuverType.TURN;
                            maneuverModifier = ManeuverModifier.U_TURN;
                            break;
                        default:
                            maneuverType = ManeuverType.CONTINUE;
                            maneuverModifier = ManeuverModifier.STRAIGHT;
                            break;
                    }
                }
            } else {
                // The final step has no following instruction, so it announces arrival.
                upcomingInstruction = resources.getString(R.string.navigation_arrive);
                maneuverType = ManeuverType.ARRIVE;
                maneuverModifier = null;
            }
            // Caps the spoken instruction's distance at 200, so a 350 m step gives 200 and an 80 m
            // step gives 80.
            double plainInstruction = Math.min(200.0, distance2);
            VisualInstructionContent content = new VisualInstructionContent(upcomingInstruction, maneuverType, maneuverModifier, null, emptyList, emptyList, null);
            List visualInstructions = A2.a_2.n(new VisualInstruction(content, null, null, distance2));
            // A fresh random id is made for each spoken instruction, so converting the same path
            // twice gives different ids.
            UUID uuid = UUID.randomUUID();
            List spokenInstructions = A2.a_2.n(new SpokenInstruction(upcomingInstruction, null, plainInstruction, uuid));
            List annotations;
            if (maxSpeedJson == null) {
                annotations = emptyList;
            } else {
                // Each geometry segment gets one copy of the speed JSON: 6 points give 5 entries,
                // and 0 or 1 point still give 1.
                int numSegments = Math.max(1, routeGeometry.size() - 1);
                ArrayList<String> decodedGeometry = new ArrayList<>(numSegments);
                annotations = decodedGeometry;
                for (int it4 = 0; it4 < numSegments; it4++) {
                    decodedGeometry.add(maxSpeedJson);
                }
            }
            RoundaboutInstruction roundaboutInfo;
            if (instruction instanceof RoundaboutInstruction) {
                roundaboutInfo = (RoundaboutInstruction) instruction;
            } else {
                roundaboutInfo = null;
            }
            UByte exitNumber;
            if (roundaboutInfo != null) {
                int exitNumber2 = roundaboutInfo.getExitNumber();
                Integer exitNumber3 = exitNumber2;
                // An exit number of zero or below is treated as no exit number.
                if (exitNumber2 <= 0) {
                    exitNumber3 = null;
                }
                if (exitNumber3 != null) {
                    exitNumber = new UByte((byte) exitNumber3.intValue());
                } else {
                    exitNumber = null;
                }
            } else {
                exitNumber = null;
            }
            routeSteps.add(new RouteStep(routeGeometry, distance2, duration, roadName, emptyList, currentInstruction, visualInstructions,
                    spokenInstructions, annotations, emptyList, null, exitNumber, null));
            i = instrEndIdx;
        }
        // A near-zero-length arrival step is folded into the step before it.
        if (routeSteps.size() >= 2) {
            RouteStep last2 = Y6.r_2.T(routeSteps);
            RouteStep prev = routeSteps.get(routeSteps.size() - 2);
            VisualInstruction lastVisual = Y6.r_2.P(last2.getVisualInstructions());
            VisualInstructionContent primaryContent;
            ManeuverType lastManeuverType;
            if (lastVisual != null && (primaryContent = lastVisual.getPrimaryContent()) != null) {
                lastManeuverType = primaryContent.getManeuverType();
            } else {
                lastManeuverType = null;
            }
            // The fold applies only when the last step's banner is ARRIVE and the step is shorter
            // than 1 m. Its points are appended to the previous step's geometry, skipping a point
            // equal to the current tail. The distances and durations are added, for example 120 m
            // and 30 s plus 0.4 m and 0.1 s gives 120.4 m and 30.1 s. The previous step's texts,
            // annotations and exit number are kept.
            if (lastManeuverType == ManeuverType.ARRIVE && last2.getDistance() < 1.0) {
                ArrayList coordinates5 = Y6.r_2.i0(prev.getGeometry());
                for (GeographicCoordinate pt2 : last2.getGeometry()) {
                    GeographicCoordinate lastOrNull2 = (GeographicCoordinate) Y6.r_2.U(coordinates5);
                    if (lastOrNull2 != null && pt2.getLat() == lastOrNull2.getLat()
                            && pt2.getLng() == lastOrNull2.getLng()) {
                        continue;
                    }
                    coordinates5.add(pt2);
                }
                // The last step is removed first, so the set below replaces what was the
                // second-to-last step.
                routeSteps.remove(routeSteps.size() - 1);
                routeSteps.set(routeSteps.size() - 1, new RouteStep(coordinates5, prev.getDistance() + last2.getDistance(),
                        prev.getDuration() + last2.getDuration(), prev.getRoadName(), prev.getExits(), prev.getInstruction(),
                        prev.getVisualInstructions(), prev.getSpokenInstructions(), prev.getAnnotations(), prev.getIncidents(),
                        prev.getDrivingSide(), prev.getRoundaboutExitNumber_7PGSa80(), null));
            }
        }
        // Exactly two BREAK waypoints are built from the coordinate list, each with empty
        // properties.
        Waypoint[] waypoints = new Waypoint[2];
        WaypointKind kind = WaypointKind.BREAK;
        waypoints[0] = new Waypoint(Y6.r_2.O(coordinates), kind, new byte[0]);
        waypoints[1] = new Waypoint(Y6.r_2.T(coordinates), kind, new byte[0]);
        List waypointList = Arrays.asList(waypoints);
        double distance4 = pathWrapper.getDistance();
        return new Route(coordinates, boundingBox, distance4, waypointList, routeSteps);
    }

    /**
     * Same as createTypeface with no family.
     */
    public Typeface a(androidx.compose.ui.text.font.FontWeight typefaceWeight, int style) {
        return createTypeface(null, typefaceWeight, style);
    }

    /**
     * Passes the generic family's name, so the result starts from the platform typeface of that
     * name.
     */
    public Typeface b(androidx.compose.ui.text.font.GenericFontFamily typefaceFamily, androidx.compose.ui.text.font.FontWeight typefaceWeight, int i) {
        return createTypeface(typefaceFamily.getName(), typefaceWeight, i);
    }

    /**
     * Style 1 means italic and any other style is upright. The weight's numeric value is applied
     * to the base typeface: a named family is created in normal style, and without a family
     * Typeface.DEFAULT is used. For example, weight 700 with style 1 and family "serif" gives a
     * bold italic serif typeface.
     */
    public static Typeface createTypeface(String family, androidx.compose.ui.text.font.FontWeight weight, int style) {
        Typeface resolved;
        // The plain combination of style 0, weight Normal and no family returns Typeface.DEFAULT
        // without creating a new typeface. An empty family counts as no family only here.
        if (style == 0 && Intrinsics.areEqual(weight, androidx.compose.ui.text.font.FontWeight.Companion.getNormal()) && (family == null || family.length() == 0)) {
            return Typeface.DEFAULT;
        }
        if (family == null) {
            resolved = Typeface.DEFAULT;
        } else {
            resolved = Typeface.create(family, 0);
        }
        return Typeface.create(resolved, weight.getWeight(), style == 1);
    }

    /**
     * Walks from the view up through its View parents and returns the first LifecycleOwner stored
     * under the text_nav_update tag. It returns null when the chain reaches a parent that is not a
     * View, or the root, without finding one. A closer view's owner takes precedence over one set
     * on an ancestor.
     */
    public static final androidx.lifecycle.LifecycleOwner findLifecycleOwner(View view) {
        View view2 = view;
        do {
            Object tag = view2.getTag(R.id.text_nav_update);
            androidx.lifecycle.LifecycleOwner findLifecycleOwner = tag instanceof androidx.lifecycle.LifecycleOwner ? (androidx.lifecycle.LifecycleOwner) tag : null;
            if (findLifecycleOwner != null) {
                return findLifecycleOwner;
            }
            ViewParent parent = view2.getParent();
            view2 = parent instanceof View ? (View) parent : null;
        } while (view2 != null);
        return null;
    }

    /**
     * Stores the owner under the same tag key that findLifecycleOwner reads. Passing null clears
     * it for this view, so the search continues to its parents.
     */
    public static final void setLifecycleOwner(View view, androidx.lifecycle.LifecycleOwner owner) {
        view.setTag(R.id.text_nav_update, owner);
    }
}
