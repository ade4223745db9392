/*
 * Handles a tap on a route-step row. The tapped step becomes the dashboard's current instruction,
 * its row is highlighted and location following is switched off. When the map and the step's
 * coordinates are available, a rotated arrow marker is placed on the step and the camera is
 * animated there with the same bearing. The marker source, arrow image and symbol layer are
 * created on the first tap and later found again through the source id. Each tap replaces the
 * source's contents with a single feature, so at most one step marker is shown. The instruction
 * list then scrolls to the tapped row.
 */
package app.dashboard;

import prisavel.net.mapsv3_java.R;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.graphhopper.util.InstructionList;
import com.graphhopper.util.PointList;

import geo.GeoPoint;

import prisavel.net.mapsv3_java.ui.dashboard.DashboardFragment;

import java.util.ArrayList;
import java.util.Collections;

import mapexpressions.StyleExpression;
import mapproperties.PaintProperty;
import mapproperties.StyleProperty;
import mapstyle.SymbolProperties;

import org.maplibre.android.maps.Style;
import org.maplibre.android.style.layers.Layer;
import org.maplibre.android.style.layers.SymbolLayer;
import org.maplibre.android.style.sources.GeoJsonSource;
import org.maplibre.android.utils.ColorUtils;
import org.maplibre.geojson.Feature;
import org.maplibre.geojson.FeatureCollection;
import org.maplibre.geojson.Point;

/**
 * Selects a route step when its row is clicked, marks it on the map and moves the camera to it.
 */
public final class StepClickListener implements View.OnClickListener {
    public final InstructionAdapter adapter;
    /**
     * The adapter position is also used as the index into the fragment's instructions, so the rows
     * and that list are assumed to share the same order.
     */
    public final int position;
    public final InstructionItem instruction;

    public StepClickListener(InstructionAdapter adapter, int position, InstructionItem instruction) {
        this.adapter = adapter;
        this.position = position;
        this.instruction = instruction;
    }

    @Override
    public final void onClick(View view) {
        HomeLocationCallback callback = this.adapter.listener;
        // With no callback the tap has no effect.
        if (callback != null) {
            // The callback's fragment must be the DashboardFragment, or the cast throws.
            DashboardFragment fragment = (DashboardFragment) callback.fragment;
            InstructionList instructions = fragment.instructions;
            if (instructions != null) {
                int size = instructions.size();
                int index = this.position;
                // A position past the end of the current instruction list (for example 7 when
                // there are 5 instructions) skips everything, including the scroll.
                if (index < size) {
                    fragment.currentInstructionIndex = index;
                    // The remaining distance is set to -1, marking it unknown for the new step,
                    // before updateCurrentInstruction runs.
                    fragment.stepRemainingDistance = -1.0;
                    fragment.updateCurrentInstruction();
                    // Going through setSelectedIndex rebinds only the previously selected row and
                    // the tapped row.
                    fragment.instructionAdapter.setSelectedIndex(index);
                    fragment.followingLocation = false;
                    if (fragment.map != null) {
                        InstructionItem step = instruction;
                        double latitude = step.latitude;
                        // 0.0 on either axis is InstructionItem's no-point fallback. Such steps get no
                        // marker or camera move, even one lying exactly on the equator or the
                        // prime meridian.
                        if (latitude != 0.0) {
                            double longitude = step.longitude;
                            if (longitude != 0.0) {
                                InstructionList currentInstructions = fragment.instructions;
                                // Bearing along the step's first segment, else toward the next step or destination
                                float bearing = 0.0F;
                                // The bearing stays 0 (north) if no branch below can compute one.
                                if (currentInstructions != null && index < currentInstructions.size()) {
                                    PointList points = fragment.instructions.get(index).getPoints();
                                    // With at least two points, the bearing follows the step's
                                    // first segment. Location.bearingTo returns degrees from true
                                    // north in the range -180 to 180, so a segment running due
                                    // east gives about 90.
                                    if (points != null && points.getSize() >= 2) {
                                        Location from = new Location("");
                                        from.setLatitude(points.getLatitude(0));
                                        from.setLongitude(points.getLongitude(0));
                                        Location to = new Location("");
                                        to.setLatitude(points.getLatitude(1));
                                        to.setLongitude(points.getLongitude(1));
                                        bearing = from.bearingTo(to);
                                    } else {
                                        // A step with fewer than two points is aimed at the next
                                        // step's first point. The last step has no next step and
                                        // falls through to the destination.
                                        int next = index + 1;
                                        PointList nextPoints;
                                        if (next < fragment.instructions.size()
                                                && (nextPoints = fragment.instructions.get(next).getPoints()) != null
                                                && nextPoints.getSize() > 0) {
                                            Location from = new Location("");
                                            from.setLatitude(latitude);
                                            from.setLongitude(longitude);
                                            Location to = new Location("");
                                            to.setLatitude(nextPoints.getLatitude(0));
                                            to.setLongitude(nextPoints.getLongitude(0));
                                            bearing = from.bearingTo(to);
                                        } else {
                                            // The selected destination takes priority over the
                                            // route end. If neither exists, the bearing stays 0.
                                            GeoPoint target = fragment.selectedDestination;
                                            if (target == null) {
                                                target = fragment.routeEnd;
                                            }
                                            if (target != null) {
                                                Location from = new Location("");
                                                from.setLatitude(latitude);
                                                from.setLongitude(longitude);
                                                Location to = new Location("");
                                                to.setLatitude(target.getLatitude());
                                                to.setLongitude(target.getLongitude());
                                                bearing = from.bearingTo(to);
                                            }
                                        }
                                    }
                                }
                                int icon = step.getIconResId();
                                Style style = fragment.mapStyle;
                                if (style != null && fragment.map != null) {
                                    // A missing source means the marker has not been set up in
                                    // this style yet. The image and the layer are created only
                                    // inside this branch.
                                    if (style.getSource("maplibre-dashboard-step-marker-source") == null) {
                                        GeoJsonSource source = new GeoJsonSource("maplibre-dashboard-step-marker-source",
                                                FeatureCollection.fromFeatures(new ArrayList()));
                                        style.addSource(source);
                                        fragment.stepMarkerSource = source;
                                        // The image is added only when the style lacks it, so an
                                        // arrow already registered under this id is kept.
                                        if (style.getImage("step-direction-arrow") == null
                                                && style.getImage("step-direction-arrow") == null) {
                                            Drawable drawable = fragment.requireContext().getDrawable(R.drawable.ic_step_arrow);
                                            if (drawable != null) {
                                                Bitmap bitmap;
                                                // Drawables that are not bitmaps, such as vectors,
                                                // are drawn onto a canvas at their intrinsic size. A
                                                // side without an intrinsic size (reported as -1)
                                                // falls back to 48 pixels.
                                                if (drawable instanceof BitmapDrawable) {
                                                    bitmap = ((BitmapDrawable) drawable).getBitmap();
                                                } else {
                                                    bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth() > 0
                                                            ? drawable.getIntrinsicWidth() : 48,
                                                            drawable.getIntrinsicHeight() > 0
                                                            ? drawable.getIntrinsicHeight() : 48,
                                                            Bitmap.Config.ARGB_8888);
                                                    Canvas canvas = new Canvas(bitmap);
                                                    drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                                                    drawable.draw(canvas);
                                                }
                                                style.addImage("step-direction-arrow", bitmap, false);
                                                bitmap.getWidth();
                                                bitmap.getHeight();
                                            } else {
                                                // If the drawable cannot be loaded, only an error is
                                                // logged; the layer is still added, but it has no
                                                // arrow image to draw.
                                                Log.e("Navigation",
                                                        "Failed to load drawable for step marker icon step-direction-arrow");
                                            }
                                        }
                                        // The layer reads from the source created above, so the
                                        // source must exist before addLayer is called.
                                        Layer layer = new SymbolLayer("maplibre-dashboard-step-marker-layer",
                                                "maplibre-dashboard-step-marker-source");
                                        StyleProperty image = SymbolProperties.iconImage("step-direction-arrow");
                                        // icon-rotate reads each feature's bearing property. Map
                                        // rotation alignment turns the arrow together with the
                                        // map, so the arrow keeps pointing along the route.
                                        StyleExpression bearingExpression = StyleExpression.get("bearing");
                                        StyleProperty rotate = new StyleProperty<>(bearingExpression, "icon-rotate");
                                        StyleProperty alignment = new StyleProperty<>("map", "icon-rotation-alignment");
                                        Boolean enabled = Boolean.TRUE;
                                        // Allowing overlap and ignoring placement keep the marker
                                        // from being hidden by colliding labels or symbols.
                                        StyleProperty allowOverlap = SymbolProperties.iconAllowOverlap(enabled);
                                        StyleProperty ignorePlacement = SymbolProperties.iconIgnorePlacement(enabled);
                                        StyleProperty iconSize = SymbolProperties.iconSize(1.5F);
                                        // The icon-color paint property is set from the planner
                                        // primary color, converted to an RGBA string.
                                        int color = fragment.requireContext().getColor(R.color.planner_primary);
                                        layer.setProperties(image, rotate, alignment, allowOverlap, ignorePlacement, iconSize,
                                                new PaintProperty<>(ColorUtils.colorToRgbaString(color), "icon-color"));
                                        style.addLayer(layer);
                                    } else if (fragment.stepMarkerSource == null) {
                                        fragment.stepMarkerSource =
                                                (GeoJsonSource) style.getSource("maplibre-dashboard-step-marker-source");
                                    }
                                    if (fragment.stepMarkerSource != null) {
                                        // GeoJSON takes longitude first, so the arguments are
                                        // reversed compared with the latitude-first fields.
                                        Feature feature = Feature.fromGeometry(Point.fromLngLat(longitude, latitude));
                                        feature.addNumberProperty("bearing", bearing);
                                        feature.addNumberProperty("icon", icon);
                                        // setGeoJson replaces the whole collection, so the
                                        // previous step's marker disappears.
                                        fragment.stepMarkerSource.setGeoJson(
                                                FeatureCollection.fromFeatures(Collections.singletonList(feature)));
                                    }
                                }
                                // This runs even when the style is not loaded, so the camera still
                                // moves to the step without a marker.
                                fragment.animateCameraTo(step.latitude, step.longitude, bearing);
                            }
                        }
                    }
                    // Scrolling happens for every in-range tap, even when the map or the step's
                    // coordinates are missing.
                    RecyclerView list = fragment.instructionList;
                    if (list != null) {
                        list.scrollToPosition(index);
                    }
                }
            }
        }
    }
}
