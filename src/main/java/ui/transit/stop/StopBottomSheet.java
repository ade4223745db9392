/*
 * Builds and runs a map bottom sheet that lists a transit route's stops around a selected stop.
 * The list includes variant chips, connection lists, line badges and walking-distance placeholders
 * that setWalkText fills in later. The constructor sets the sheet up hidden with a half-expanded
 * state. Its state callback empties the nearby stops map source and clears the fragment's stop
 * selection when the sheet is hidden, depending on the two pending flags. loadDepartures stores
 * the route variants in routes, bumps requestCounter and queues a LoadRouteStopsTask on the
 * fragment's background executor. populateStop rebuilds the stop list from a route, its stops and
 * a connection map, and reads routes for the variant chips.
 */
package ui.transit.stop;

import app.home.listeners.HomeFragmentHolder;
import app.home.listeners.LoadRouteStopsTask;
import app.home.listeners.StopSelectionState;
import app.nav.NavigationMenuListener;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;
import tasks.DeferredAction;

import transit.MapSourceState;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.chip.ChipGroup;

import prisavel.net.mapsv3_java.R;
import prisavel.net.mapsv3_java.data.transit.DirectionDeparturesUiModel;
import prisavel.net.mapsv3_java.data.transit.StopRouteInfo;
import prisavel.net.mapsv3_java.data.transit.TransitStop;
import prisavel.net.mapsv3_java.ui.home.HomeFragment;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.maplibre.geojson.Feature;
import org.maplibre.geojson.FeatureCollection;

/**
 * Manages the stop detail bottom sheet inside the map layout.
 */
public final class StopBottomSheet
{
    /**
     * The view that BottomSheetBehavior.from is applied to; string lookups and the
     * routeVariantChips search in populateStop go through it.
     */
    public final View                               rootView;
    public final Context                            context;
    public final BottomSheetBehavior<View>          sheetBehavior;
    /**
     * Screen density factor that dp multiplies by, read once when the sheet is built.
     */
    public final float                              density;

    // callbacks
    public       HomeFragment.RouteLayerController  callbacks;
    /**
     * Read only by the hide callback, which clears selectedStop and selectedStopInfo on its
     * fragment; when null that clearing is skipped.
     */
    public       HomeFragment.SelectionHolder       fragmentRef;
    /**
     * Gives the fragment whose transitMapState nearby stops source is emptied on hide; when null,
     * or when the state or source is null, nothing is touched.
     */
    public       HomeFragment.MapSourceHolder       mapFragmentRef;
    public       StopSelectionState                 departureLoader;

    /**
     * Supplies the fragment and executor for loadDepartures; when null, loadDepartures stores the
     * routes and returns without showing a loading state.
     */
    public       HomeFragmentHolder                 mapController;
    public       HomeFragmentHolder                 stopSource;
    public       HomeFragmentHolder                 routeSource;
    public       HomeFragmentHolder                 stopIdleSource;

    public       NavigationMenuListener             routeLayers;

    // state
    public       boolean                            stopSelectedPending;
    /**
     * Both pending flags are consumed by the hide callback, which resets each to false;
     * stopSelectedPending also gates collapse.
     */
    public       boolean                            mapShapesPending;

    /**
     * Incremented before each load, so every request captures its own id in
     * DepartureResultCallback and a later request always has a larger id, until int overflow.
     */
    public       int                                requestCounter;
    public       int                                loadCount;

    public       int                                resetCount;

    /**
     * Variant list written by loadDepartures and read by populateStop for the variant chips; it
     * starts empty, so no chips show before a load.
     */
    public       List<StopRouteInfo>                routes = (List) EmptyList.INSTANCE;

    // Line colours keyed by route prefix
    public static final Map<String, Integer> routeColors = MapsKt.mapOf(new kotlin.Pair[]
    {
        new kotlin.Pair<>("EW", 0xFF009645),
        new kotlin.Pair<>("CG", 0xFF009645),
        new kotlin.Pair<>("NS", 0xFFD42E12),
        new kotlin.Pair<>("NE", 0xFF8F4199),
        new kotlin.Pair<>("CC", 0xFFF7941D),
        new kotlin.Pair<>("CE", 0xFFF7941D),
        new kotlin.Pair<>("DT", 0xFF005EC4),
        new kotlin.Pair<>("TE", 0xFF9D5B25)
    });

    /**
     * Configures the behavior on the given root, which must sit in a layout that
     * BottomSheetBehavior.from accepts, otherwise that call throws.
     */
    public StopBottomSheet(@NonNull View root)
    {
        this.rootView       = root;
        this.context        = root.getContext();
        this.sheetBehavior  = BottomSheetBehavior.from(root);
        this.density        = context.getResources().getDisplayMetrics().density;

        sheetBehavior.setHideable(true);
        sheetBehavior.setSkipCollapsed(false);

        // With fitToContents off the sheet has a separate half-expanded state at the 0.5 ratio,
        // and skipCollapsed false keeps the collapsed peek state available.
        sheetBehavior.setFitToContents(false);
        sheetBehavior.setHalfExpandedRatio(0.5f);
        // Peek height in pixels from dp, e.g. 640 at density 2.0.
        sheetBehavior.setPeekHeight(dp(320));
        sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);

        // Queued on the view's message queue, so the DeferredAction runs after this constructor
        // has returned and the callback below is registered.
        root.post(new DeferredAction(2,this));

        sheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback()
        {
            // Slide progress is ignored; only settled states matter.
            @Override public void onSlide(@NonNull View v, float slideOffset) { }

            @Override
            public void onStateChanged(@NonNull View v, int newState)
            {
                // Every other state is ignored, so cleanup runs only once the sheet is fully
                // hidden.
                if (newState == BottomSheetBehavior.STATE_HIDDEN)
                {
                    // The old value is kept before the flag is cleared, so the selection is
                    // cleared below only when a stop was actually pending.
                    boolean hadStop = stopSelectedPending;
                    stopSelectedPending = false;
                    if (mapShapesPending)
                    {
                        mapShapesPending = false;

                        if (mapFragmentRef != null)
                        {
                            MapSourceState ms = mapFragmentRef.fragment.transitMapState;
                            if (ms != null && ms.nearbyStopsSource != null)
                            {
                                // An empty feature collection removes every nearby stop shape from
                                // that map source.
                                ms.nearbyStopsSource.setGeoJson(FeatureCollection.fromFeatures(new Feature[0]));
                            }
                        }
                    }

                    // Clear the stop selection held by the fragment
                    if (hadStop && fragmentRef != null)
                    {
                        HomeFragment fragment = fragmentRef.fragment;
                        fragment.selectedStop = null;
                        fragment.selectedStopInfo = null;
                    }
                }
            }
        });
    }

    // Helper to extract contrast text color for chip/badge backgrounds
    public static int contrastTextColor(int bgColor)
    {
        // Perceived brightness from weighted RGB over 255; above 0.5 returns near-black, otherwise
        // white. For example 0xFFF7941D gives (73.853 + 86.876 + 3.306) / 255 ≈ 0.64, so dark
        // text, and 0xFF009645 gives ≈ 0.38, so white text.
        int r = Color.red(bgColor);
        int g = Color.green(bgColor);
        int b = Color.blue(bgColor);
        double lum = (0.299 * r + 0.587 * g + 0.114 * b) / 255;
        return lum > 0.5 ? 0xFF111111 : 0xFFFFFFFF;
    }

    // Leading letters of the upper-cased route name, e.g. "NS12" -> "NS"
    @Nullable
    public static String normalizeRouteKey(@Nullable String routeId)
    {
        // The route id goes through u7.q_2.U and is then upper-cased with the root locale, so
        // results do not depend on the device language.
        String trimmed = u7.q_2.U(routeId).toString();

        Locale root = Locale.ROOT;

        String raw = trimmed.toUpperCase(root);

        // An empty result yields null rather than an empty key.
        if (raw.length() == 0) return null;

        StringBuilder letters = new StringBuilder();

        for (int i = 0; i < raw.length(); i++)
        {
            char c = raw.charAt(i);

            // Collection stops at the first non-letter, so "NS12" gives "NS", while "123" collects
            // nothing and returns null below.
            if (Character.isLetter(c)) letters.append(c);
            else break;
        }
        return letters.length() > 0 ? letters.toString() : null;
    }

    // Use this for checking if two stops are the same physical location
    public static boolean isSameStop(@NonNull TransitStop a, @NonNull TransitStop b)
    {
        // Matching is checked in order: stop ids equal ignoring case, then equal non-null stop
        // code keys, then same name ignoring case with coordinates close on both axes.
        if (StringsKt.equals(a.getStopId(), b.getStopId(), true)) return true;

        String ka = stopCodeKey(a);
        String kb = stopCodeKey(b);

        if (ka != null && kb != null && ka.equals(kb)) return true;

        // Last resort: same name AND very close coords
        if (StringsKt.equals(a.getName(), b.getName(), true))
        {
            double dLat = Math.abs(a.getLat() - b.getLat());
            double dLon = Math.abs(a.getLon() - b.getLon());
            // Both latitude and longitude must differ by less than 0.0008 degrees; differing on
            // just one axis is enough to fail.
            if (dLat < 0.0008 && dLon < 0.0008) return true;
        }
        return false;
    }

    @Nullable
    public static String normalizeKey(@Nullable String value)
    {
        // A null value, or one flagged by u7.q_2.J, gives null. Otherwise '/' and '_' become '-'
        // before the u7.q_2.U call and upper-casing, so "ew/12_a" ends as "EW-12-A" provided U
        // leaves it as is.
        if (value == null || u7.q_2.J(value)) return null;

        String replaced = value;
        replaced = StringsKt.replace(replaced, '/', '-', false);
        replaced = StringsKt.replace(replaced, '_', '-', false);

        Locale root = Locale.ROOT;
        String trimmed = u7.q_2.U(replaced).toString();

        return trimmed.toUpperCase(root);
    }

    @Nullable
    public static String stopCodeKey(@NonNull TransitStop stop)
    {
        String code = stop.getStopCode();
        // Same steps as normalizeKey applied to the stop code, so the two give equal keys for the
        // same code.
        if (code == null || u7.q_2.J(code)) return null;

        String replaced = code;
        replaced = StringsKt.replace(replaced, '/', '-', false);
        replaced = StringsKt.replace(replaced, '_', '-', false);

        Locale root = Locale.ROOT;
        String trimmed = u7.q_2.U(replaced).toString();

        return trimmed.toUpperCase(root);
    }

    // connections may be keyed by either stopId or stopCode
    public static List<StationBusConnection> routesForStop(@NonNull TransitStop stop,
                                                @NonNull Map<String, ? extends List<StationBusConnection>> connections)
    {
        // Connection map keys must already be in the normalizeKey form (upper case, '-'
        // separators), otherwise neither lookup below can hit.
        if (connections.isEmpty()) return (List) EmptyList.INSTANCE;

        // Try stopId first
        String idKey = normalizeKey(stop.getStopId());
        if (idKey != null)
        {
            List<StationBusConnection> byId = connections.get(idKey);
            // The map's own list is returned, and the stop id wins over the stop code when both
            // have entries.
            if (byId != null) return byId;
        }
        // Then stopCode
        String codeKey = normalizeKey(stop.getStopCode());
        if (codeKey != null)
        {
            List<StationBusConnection> byCode = connections.get(codeKey);
            if (byCode != null) return byCode;
        }
        return (List) EmptyList.INSTANCE;
    }

    // Updates the walk subtitle tagged with the given stop id
    public static void setWalkText(@NonNull LinearLayout container, @NonNull String stopId,
                                    @NonNull String text)
    {
        // Looks for the tag set in buildConnectionList, so stopId must be the same id that was
        // used when the rows were built.
        for (int i = 0, n = container.getChildCount(); i < n; i++)
        {
            View row = container.getChildAt(i);
            // findViewWithTag also checks the row itself as well as its descendants.
            TextView tv = row.findViewWithTag("walk_text_" + stopId);

            if (tv != null)
            {
                tv.setText(text);
                // Only the first matching row is updated; when no row has the tag nothing changes.
                return;
            }
        }
    }

    // Builds the list of connecting stops shown under a route stop
    public LinearLayout buildConnectionList(@NonNull List<StationBusConnection> conns)
    {
        // Produces one tappable row per connection, each holding the stop code, an optional name,
        // a walking placeholder, route chips and an arrow, with 1dp separators between rows.
        LinearLayout group = new LinearLayout(context);
        group.setOrientation(LinearLayout.VERTICAL);
        group.setPadding(0, dp(3), 0, 0);

        for (int i = 0, size = conns.size(); i < size; i++)
        {
            final StationBusConnection conn = conns.get(i);

            final TransitStop s = conn.stop;

            // Stop code, falling back to the stop id
            String code = s.getStopCode();

            // A code that is null or flagged by u7.q_2.J is replaced by the stop id for display.
            if (code == null || u7.q_2.J(code)) code = s.getStopId();

            // Row with tap target
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setClickable(true);
            row.setFocusable(true);

            int[] attrs = { android.R.attr.selectableItemBackground };
            // The ripple is read from the theme attribute, and recycle must follow because the
            // TypedArray is a pooled resource that cannot be used afterwards.
            TypedArray ta = row.getContext().obtainStyledAttributes(attrs);
            Drawable rippleBg = ta.getDrawable(0);
            ta.recycle();
            row.setBackground(rippleBg);

            row.setPadding(dp(8), dp(10), dp(8), dp(10));

            // Each row gets its own listener instance bound to this sheet and the row's
            // connection.
            row.setOnClickListener(new StopConnectionClickListener(this, conn));

            // Stop info column (weight = 1)
            LinearLayout infoCol = new LinearLayout(context);
            infoCol.setOrientation(LinearLayout.VERTICAL);
            // Zero width with weight 1 lets the info column take whatever space the arrow leaves.
            infoCol.setLayoutParams(new LinearLayout.LayoutParams(0,
                    LinearLayout.LayoutParams.WRAP_CONTENT, 1f));

            // Code row
            LinearLayout codeRow = new LinearLayout(context);
            codeRow.setOrientation(LinearLayout.HORIZONTAL);
            codeRow.setGravity(Gravity.CENTER_VERTICAL);

            // Stop code label
            TextView codeTv = new TextView(context);
            codeTv.setText(code);
            codeTv.setTextSize(12.0f);
            codeTv.setTypeface(codeTv.getTypeface(), Typeface.BOLD);
            codeTv.setTextColor(codeTv.getContext().getResources().getColor(R.color.text_primary, null));
            codeRow.addView(codeTv);

            // Station name
            String name = s.getName();
            if (u7.q_2.J(name)) name = "";

            // The name is shown only when the J check passes and it differs from the code ignoring
            // case, so a name equal to the code does not appear twice.
            if (!u7.q_2.J(name) && !name.equalsIgnoreCase(code))
            {
                TextView nameTv = new TextView(context);
                nameTv.setText(name);
                nameTv.setTextSize(11.0f);
                nameTv.setTextColor(0xFF757575);

                LinearLayout.LayoutParams nameLp = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);

                nameLp.setMarginStart(dp(4));
                codeRow.addView(nameTv, nameLp);
            }
            infoCol.addView(codeRow);

            // Walk subtitle row, tagged so setWalkText() can replace the placeholder later
            LinearLayout walkRow = new LinearLayout(context);
            walkRow.setOrientation(LinearLayout.HORIZONTAL);
            walkRow.setGravity(Gravity.CENTER_VERTICAL);
            // Tagged by stop id with a different prefix from the walk text, so setWalkText's
            // "walk_text_" search never hits this row.
            walkRow.setTag("walk_row_" + s.getStopId());
            walkRow.setPadding(0, dp(2), 0, 0);

            // Walk icon (small)
            ImageView walkIcon = new ImageView(context);
            walkIcon.setImageResource(R.drawable.ic_bt_walk);

            int iconSize = dp(14);
            LinearLayout.LayoutParams walkIconLp = new LinearLayout.LayoutParams(iconSize, iconSize);

            walkIconLp.setMarginEnd(dp(3));
            walkIcon.setLayoutParams(walkIconLp);
            walkIcon.setAlpha(0.6f);

            // Walk text placeholder
            TextView walkText = new TextView(context);
            // This tag is the key setWalkText uses to swap the placeholder text for a computed
            // walk distance.
            walkText.setTag("walk_text_" + s.getStopId());
            walkText.setText(walkText.getContext().getString(R.string.home_walk_calculating));
            walkText.setTextSize(11.0f);
            walkText.setTextColor(0xFF757575);

            walkRow.addView(walkIcon);
            walkRow.addView(walkText);
            infoCol.addView(walkRow);

            // Route chips
            List<String> chips = conn.routeShortNames;

            if (!chips.isEmpty())
            {
                // Stop type 0 gets a horizontally scrolling chip group, others a plain row
                if (s.getStopType() == 0)
                {
                    // Single-line chip group inside a horizontal scroller, so a long list of
                    // routes scrolls sideways instead of wrapping onto more lines.
                    ChipGroup cg = new ChipGroup(context, null);
                    cg.setSingleLine(true);
                    cg.setChipSpacingHorizontal(dp(2));
                    cg.setChipSpacingVertical(0);

                    // One chip per route
                    for (String route : chips)
                    {
                        TextView chip = makeRouteChip(s.getStopType(), route);
                        cg.addView(chip);
                    }

                    HorizontalScrollView hsv = new HorizontalScrollView(context);
                    hsv.setHorizontalScrollBarEnabled(false);
                    hsv.setFillViewport(false);
                    hsv.setOverScrollMode(View.OVER_SCROLL_IF_CONTENT_SCROLLS);
                    hsv.setPadding(0, dp(3), 0, 0);
                    // FrameLayout params because HorizontalScrollView is a FrameLayout, and
                    // wrap_content width lets the chips grow beyond the screen.
                    hsv.addView(cg, new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.WRAP_CONTENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT));

                    infoCol.addView(hsv, new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT));
                }
                else
                {
                    LinearLayout chipRow = new LinearLayout(context);
                    chipRow.setOrientation(LinearLayout.HORIZONTAL);
                    chipRow.setGravity(Gravity.CENTER_VERTICAL);
                    chipRow.setPadding(0, dp(3), 0, 0);

                    for (String route : chips)
                    {
                        TextView chip = makeRouteChip(s.getStopType(), route);

                        LinearLayout.LayoutParams chipLp = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT);
                        // End margins give the plain row its spacing, since a LinearLayout has no
                        // chip spacing setting.
                        chipLp.setMarginEnd(dp(4));

                        chipRow.addView(chip, chipLp);
                    }
                    infoCol.addView(chipRow);
                }
            }
            row.addView(infoCol);

            // Arrow (tap hint)
            TextView arrow = new TextView(context);
            // U+203A, a single right-pointing angle quote, used as the tap hint glyph.
            arrow.setText("\u203A");
            arrow.setTextSize(20.0f);
            arrow.setTextColor(0xFFBDBDBD);

            LinearLayout.LayoutParams arrowLp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);

            arrowLp.setMarginStart(dp(4));
            arrow.setLayoutParams(arrowLp);
            row.addView(arrow);

            // Separator between rows
            View sep = new View(context);
            sep.setBackgroundColor(0x1A000000);
            sep.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, dp(1)));

            group.addView(row, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));

            // No separator after the last row, so n connections give n rows and n − 1 separators.
            if (i < conns.size() - 1) group.addView(sep);
        }

        return group;
    }

    // ═══════════════════════════════════════════════════════════════
    // SHARED HELPERS
    // ═══════════════════════════════════════════════════════════════

    @NonNull
    public TextView makeRouteChip(int stopType, @NonNull String route)
    {
        // Stop type 0 always gets the fixed green. Other types look the normalized letter key up
        // in routeColors, falling back to 0xFF666666 when the key is null or missing.
        int bgColor;

        if (stopType == 0) bgColor = 0xFF009645;
        else
        {
            String key = normalizeRouteKey(route);
            bgColor = key != null ? routeColors.getOrDefault(key, 0xFF666666) : 0xFF666666;
        }

        String chipText;

        // Type 0 shows the route text after u7.q_2.U. Other types show just the letter prefix,
        // e.g. "DT15" becomes "DT" on 0xFF005EC4 with white text (brightness ≈ 0.30).
        if (stopType == 0) chipText = u7.q_2.U(route).toString();
        else
        {
            String key = normalizeRouteKey(route);
            if (key != null && !u7.q_2.J(key))
                chipText = key;
            else chipText = u7.q_2.U(route).toString();
        }

        TextView chip = new TextView(context);
        chip.setText(chipText);
        chip.setTextSize(9);
        chip.setTypeface(chip.getTypeface(), Typeface.BOLD);
        chip.setTextColor(contrastTextColor(bgColor));
        chip.setIncludeFontPadding(false);
        chip.setPadding(dp(1), dp(1), dp(1), dp(1));

        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(dp(4));
        bg.setColor(bgColor);
        chip.setBackground(bg);

        // Both the TextView and View minimums are zeroed, so the chip shrinks to its 9sp text plus
        // 1dp padding.
        chip.setMinWidth(0);
        chip.setMinimumWidth(0);
        chip.setMinHeight(0);
        chip.setMinimumHeight(0);

        return chip;
    }

    /**
     * Truncates rather than rounds, e.g. dp(3) at density 2.75 gives 8 (8.25).
     */
    public int dp(int v) { return (int)(v * density); }

    /**
     * The flag picks one of two plural resources, and count serves as both the quantity selector
     * and the format argument.
     */
    public String stopCountText(int count, boolean routes)
    {
        Resources res = rootView.getContext().getResources();

        int pseudoCode = routes ? R.plurals.transit_hide_earlier_stops : R.plurals.transit_earlier_stops;

        String result = res.getQuantityString(pseudoCode,count,count);

        return result;
    }

    // Formats a distance in metres or kilometres, prefixed with "~" when approximate
    public String distanceText(boolean approximate, double meters)
    {
        // Approximate distances get a "~" prefix, passed as the first format argument.
        String prefix = (approximate ? "~" : "");

        View root = rootView;

        // Values under 1000 are truncated to whole metres, e.g. 999.9 gives 999; exactly 1000.0
        // already goes to the kilometre form.
        if (meters < 1000.0)
        {
            String walkMeters = root.getContext().getString(R.string.transit_walk_meters,prefix,((int)meters));

            return walkMeters;
        }

        // Kilometres are passed as a double, e.g. 1500 gives 1.5, and the format resource decides
        // the decimals.
        String walkKms = root.getContext().getString(R.string.transit_walk_kilometers,prefix,meters / 1000.0);

        return walkKms;
    }

    // Hide the sheet while a stop selection is showing
    public void collapse()
    {
        // Has no effect unless a stop selection is pending; hiding then triggers the cleanup in
        // the state callback.
        if (stopSelectedPending) sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    // Fills the route page: variant chips and the list of stops
    public void populateStop(StopRouteInfo route,
                             int routeColor,
                             TextView headerText,
                             LinearLayout stopsContainer,
                             TransitStop clickedStop,
                             List<TransitStop> allStops,
                             Map<String, ? extends List<StationBusConnection>> staticConnections)
    {
        // Rebuilds the whole page, clearing stopsContainer and the variant chips first, so calling
        // it again replaces earlier content instead of appending.
        String routeShortName = route.getRouteShortName();

        // A short name flagged by u7.q_2.J falls back to the route id for the header and key.
        if (u7.q_2.J(routeShortName)) routeShortName = route.getRouteId();

        // rnUpper holds the letter prefix, or the upper-cased route id when the short name has no
        // leading letters; it is used to skip the current line's own badge.
        String rnUpper = normalizeRouteKey(routeShortName);

        if (rnUpper == null)
        {
            String routeId = route.getRouteId();
            Locale root = Locale.ROOT;

            rnUpper = routeId.toUpperCase(root);
        }

        // Header
        View root = rootView;
        // The header shows routeShortName as chosen above, not the normalized key.
        String viaText = root.getContext().getString(R.string.transit_route_header,routeShortName);

        headerText.setText(viaText);

        stopsContainer.removeAllViews();

        // Variant chips when there are two or more variants
        Context context = this.context;

        // When the layout has no routeVariantChips view, the chip step is skipped entirely.
        LinearLayout variantChips = root.findViewById(R.id.routeVariantChips);

        if (variantChips != null)
        {
            variantChips.removeAllViews();

            List<StopRouteInfo> routes = this.routes;

            // Chips appear only with at least two variants in routes and at least two stops;
            // otherwise the chip strip is hidden.
            if (routes.size() >= 2 && allStops.size() >= 2)
            {
                // The label uses the name of the stop returned by Y6.r_2.T, or its id when the J
                // check flags the name; the O result is used the same way for inactive chips.
                String First = Y6.r_2.T(allStops).getName();
                if (u7.q_2.J(First)) First = Y6.r_2.T(allStops).getStopId();

                String Last = Y6.r_2.O(allStops).getName();
                if (u7.q_2.J(Last)) Last = Y6.r_2.O(allStops).getStopId();

                String beforeParens = First;

                String afterParens = Last;

                variantChips.setVisibility(View.VISIBLE);

                for (StopRouteInfo varRoute : routes)
                {
                    // A variant is active when its variant id equals the displayed route's, with
                    // two null ids counting as equal under Objects.equals.
                    boolean active = Objects.equals(varRoute.getVariantId(), route.getVariantId());

                    // The active chip is labelled from the T stop and every other chip from the O
                    // stop.
                    String shortStopName = active ? beforeParens : afterParens;

                    TextView chip = new TextView(context);
                    Context ctx = chip.getContext();

                    String cleanName = u7.q_2.U(shortStopName).toString();
                    int lastSpace = u7.q_2.K(cleanName,' ',0,6);

                    String atSubstring;

                    // Drop a trailing code word (letters, digits and '-', with at least one digit)
                    if (lastSpace > 0)
                    {
                        // The word after lastSpace is dropped when it contains a digit and every
                        // character is a letter, digit or '-'. For example the tail "EW16" of
                        // "Harbour Stn EW16" is dropped, while "(EW16)" or "Road" is kept.
                        atSubstring = cleanName.substring(lastSpace + 1);

                        int e = 0;
                        int count = atSubstring.length();

                        boolean isFirst = true;

                        while (e < count)
                        {
                            char s1 = atSubstring.charAt(e);

                            if (Character.isDigit(s1))
                            {
                                for (int i = 0; i < atSubstring.length(); i++)
                                {
                                    char c = atSubstring.charAt(i);

                                    if (!(Character.isLetterOrDigit(c) || c == '-'))
                                    {
                                        // Once a disallowed character is found the flag stays
                                        // false, so later digits in the tail cannot trigger the
                                        // cut.
                                        isFirst = false;
                                        break;
                                    }
                                }

                                if (isFirst)
                                {
                                    // Cutting at lastSpace also drops the space itself.
                                    String substring = cleanName.substring(0, lastSpace);

                                    cleanName = substring;
                                    break;
                                }
                            }
                            e++;
                        }
                    }
                    // The trimmed name is inserted into the "towards" string resource.
                    chip.setText(ctx.getString(R.string.transit_variant_towards,cleanName));
                    chip.setTextSize(12.0f);
                    chip.setMaxLines(1);
                    chip.setPadding(dp(10),dp(6),dp(10),dp(6));

                    GradientDrawable bg = new GradientDrawable();
                    bg.setCornerRadius(dp(8));

                    // The active chip is filled with the route colour and uses contrasting text;
                    // inactive chips are transparent with a faint 1dp outline.
                    if (active) bg.setColor(routeColor);
                    else
                    {
                        bg.setColor(0x00000000);
                        bg.setStroke(dp(1),0x33000000);
                    }

                    chip.setBackground(bg);
                    chip.setTextColor(active ? contrastTextColor(routeColor) : chip.getContext().getColor(R.color.text_secondary));
                    // The active chip takes no taps, so only other variants can be selected.
                    chip.setClickable(!active);
                    chip.setFocusable(!active);

                    // Each inactive chip's listener carries its own variant plus the colour,
                    // clicked stop and full variant list needed to reload.
                    if (!active) chip.setOnClickListener(new RouteChipClickListener(this,varRoute,routeColor,clickedStop,routes));

                    LinearLayout.LayoutParams vlp = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);

                    vlp.setMarginEnd(dp(6));
                    variantChips.addView(chip,vlp);
                }
            }
            else
            {
                variantChips.setVisibility(View.GONE);
            }
        }

        // Stays -1 when no stop matches, in which case nothing is hidden below.
        int clickedIdx = -1;

        ArrayList<View> stopRows = new ArrayList<>(allStops.size());

        for (int i = 0; i < allStops.size(); i++)
        {
            TransitStop s = allStops.get(i);

            // Connections may be keyed by stop id or stop code
            List<StationBusConnection> conns = routesForStop(s, staticConnections);

            // Only the first matching stop sets the index, so a route that passes the same stop
            // twice collapses up to its first visit.
            if (clickedIdx < 0 && isSameStop(s, clickedStop)) clickedIdx = i;

            // Alternating row background
            boolean isEvenRow = (i % 2 == 0);

            boolean isFirst = i == 0, isLast = (i == allStops.size() - 1);

            int vPad = dp(6), hPad = dp(4);

            LinearLayout stopRow = new LinearLayout(context);
            stopRow.setOrientation(LinearLayout.HORIZONTAL);
            stopRow.setGravity(Gravity.CENTER_VERTICAL);
            stopRow.setPadding(hPad, vPad, hPad, vPad);

            // The clicked stop is white, even-indexed rows get a light tint and odd rows stay
            // untinted; the clicked colour takes precedence over the tint.
            if (isSameStop(s, clickedStop)) stopRow.setBackgroundColor(0xFFFFFFFF);
            else if (isEvenRow) stopRow.setBackgroundColor(0x12000000);

            // Accent bar before the dot for the clicked stop
            if (isSameStop(s, clickedStop))
            {
                View accent = new View(context);
                accent.setBackgroundColor(routeColor);

                LinearLayout.LayoutParams alp = new LinearLayout.LayoutParams(dp(3), LinearLayout.LayoutParams.MATCH_PARENT);

                alp.setMarginEnd(dp(6));
                stopRow.addView(accent, alp);
            }

            int dotSize = dp(isSameStop(s, clickedStop) ? 26 : 22);

            FrameLayout dotContainer = new FrameLayout(context);

            GradientDrawable dotBg = new GradientDrawable();
            dotBg.setShape(GradientDrawable.OVAL);

            // The clicked stop gets a larger 26dp dot, white with a 3dp route-colour ring; other
            // stops get a solid 22dp route-colour dot.
            dotBg.setColor(isSameStop(s, clickedStop) ? 0xFFFFFFFF : routeColor);

            // The clicked stop gets a ringed dot
            if (isSameStop(s, clickedStop)) dotBg.setStroke(dp(3), routeColor);

            dotContainer.setBackground(dotBg);

            // Every stop but the last shows a direction arrow, the last a small dot
            if (!isLast)
            {
                // mutate gives this row its own drawable state before it is tinted, so the tint
                // does not carry over to other users of the same resource.
                Drawable arrowDrawable = context.getDrawable(R.drawable.ic_bt_arrow);
                Drawable arrowTinted = (arrowDrawable != null) ? arrowDrawable.mutate() : null;

                ImageView arrowIcon = new ImageView(context);
                arrowIcon.setImageDrawable(arrowTinted);

                arrowIcon.setColorFilter(isSameStop(s, clickedStop) ? routeColor : 0xFFFFFFFF);
                // The arrow is rotated 90 degrees inside the dot to mark travel direction toward
                // the next row.
                arrowIcon.setRotation(90.0f);
                arrowIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);

                int pad = dp(3);
                arrowIcon.setPadding(pad, pad, pad, pad);

                FrameLayout.LayoutParams ilp = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT
                        , LinearLayout.LayoutParams.MATCH_PARENT);

                dotContainer.addView(arrowIcon, ilp);
            }
            else
            {
                // The last stop has no next stop to point to, so an 8dp centred square replaces
                // the arrow.
                View line = new View(context);

                GradientDrawable lineBg = new GradientDrawable();
                lineBg.setColor(isSameStop(s, clickedStop) ? routeColor : 0xFFFFFFFF);

                line.setBackground(lineBg);

                FrameLayout.LayoutParams llp = new FrameLayout.LayoutParams(dp(8), dp(8), Gravity.CENTER);

                dotContainer.addView(line, llp);
            }
            LinearLayout.LayoutParams dotLp = new LinearLayout.LayoutParams(dotSize, dotSize);

            dotLp.setMarginEnd(dp(8));
            dotLp.gravity = Gravity.CENTER_VERTICAL;

            stopRow.addView(dotContainer, dotLp);

            LinearLayout stopInfo = new LinearLayout(context);
            stopInfo.setOrientation(LinearLayout.VERTICAL);

            LinearLayout stopNameRow = new LinearLayout(context);
            stopNameRow.setOrientation(LinearLayout.HORIZONTAL);
            stopNameRow.setGravity(Gravity.CENTER_VERTICAL);

            // Line badges from the stop code, other than the current route's, placed before the stop name
            String routeKey = rnUpper.toUpperCase(Locale.ROOT);

            // Badges come from the stop code, or from the stop id when the code is null or flagged
            // by J.
            String code = s.getStopCode();

            if (code == null || u7.q_2.J(code)) code = s.getStopId();

            String codeClean = StringsKt.replace(StringsKt.replace(code,'/',
                    '-', false),'_','-', false);
            // '/' and '_' are made into '-' first, so all three separators are handled by the
            // u7.q_2.Q call with '-'.
            List<String> rawParts = u7.q_2.Q(codeClean,new char[]{'-'});

            // A LinkedHashSet drops repeated parts while keeping their first-seen order.
            Set<String> seenKeys = new LinkedHashSet<>();

            for (String part : rawParts)
            {
                String trimmedUpper = u7.q_2.U(part).toString();

                String trimmed = trimmedUpper.toUpperCase(Locale.ROOT);

                if (trimmed.length() == 0) continue;

                String k = normalizeRouteKey(trimmed);

                // Parts without a letter prefix are skipped, as are parts on the current line. For
                // example, parts NS24 and CC12 with routeKey NS keep only CC12.
                if (k != null && !k.equals(routeKey)) seenKeys.add(trimmed);
            }

            List<String> extraShort = Y6.r_2.h0(seenKeys);

            for (String shortText : extraShort)
            {
                String cleanKey = normalizeRouteKey(shortText);

                int lineColor = 0xFF666666;

                if (cleanKey != null)
                {
                    Object c = routeColors.get(cleanKey);
                    // The instanceof check leaves grey 0xFF666666 when the key has no colour
                    // entry.
                    if (c instanceof Integer) lineColor = (Integer) c;
                }

                TextView line = new TextView(context);
                line.setText(shortText);
                line.setTextSize(11.0f);
                line.setTypeface(line.getTypeface(), Typeface.BOLD);
                line.setTextColor(contrastTextColor(lineColor));

                int lPadH = dp(6), lPadV = dp(2);
                line.setPadding(lPadH, lPadV, lPadH, lPadV);

                GradientDrawable lineBg = new GradientDrawable();
                lineBg.setCornerRadius(dp(8));
                lineBg.setColor(lineColor);
                line.setBackground(lineBg);

                LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT
                        , LinearLayout.LayoutParams.WRAP_CONTENT);

                llp.setMarginEnd(dp(6));
                stopNameRow.addView(line, llp);
            }

            TextView name = new TextView(context);
            String stopName = s.getName();
            if (u7.q_2.J(stopName)) stopName = s.getStopId();

            name.setText(stopName);
            name.setTextSize(13.0f);
            name.setTextColor(name.getContext().getResources().getColor(R.color.text_primary, null));

            // The first, last and clicked stops are bold.
            if (isFirst || isLast || isSameStop(s, clickedStop)) name.setTypeface(name.getTypeface(), Typeface.BOLD);

            stopNameRow.addView(name);

            stopInfo.addView(stopNameRow);

            if (!conns.isEmpty())
            {
                // Connection type label
                TextView typeLabel = new TextView(context);
                int stopType = s.getStopType();

                boolean b = stopType == 1 || stopType == 2 || stopType == 3;

                // Stop types 1, 2 and 3 get the bus connections label; every other type, including
                // 0, gets the rail label. The connection rows follow beneath it.
                String buildJoinLabel = !b ? root.getContext().getString(R.string.transit_rail_connections)
                        : root.getContext().getString(R.string.transit_bus_connections);

                typeLabel.setText(buildJoinLabel);
                typeLabel.setTextSize(10.0f);
                typeLabel.setTextColor(0xFF666666);
                typeLabel.setTypeface(typeLabel.getTypeface(), Typeface.BOLD);

                LinearLayout.LayoutParams tlp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT
                        , LinearLayout.LayoutParams.WRAP_CONTENT);

                tlp.topMargin = dp(4);
                stopInfo.addView(typeLabel, tlp);

                // Connections at this stop
                LinearLayout stopConns = buildConnectionList(conns);

                stopInfo.addView(stopConns);
            }
            stopRow.addView(stopInfo, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));

            stopRows.add(stopRow);
        }

        int collapiseCount;

        // Fewer than two stops before the clicked one are never hidden. For example, clicked index
        // 1 keeps one earlier row visible, and index 5 hides rows 0 to 4.
        if (clickedIdx >= 2)
        {
            collapiseCount = clickedIdx;
        }
        else collapiseCount = 0;

        // Stops before the clicked one are hidden behind a "more stops" hint
        ArrayList<View> materialFade = stopRows;

        // The hint is added before the rows, so it sits above the hidden earlier stops.
        if (collapiseCount >= 2)
        {
            TextView hint = new TextView(context);

            // false selects the "earlier stops" plural, e.g. a count of 5 for clicked index 5.
            hint.setText(stopCountText(collapiseCount,false));

            hint.setTextSize(13.0f);
            hint.setTextColor(0xFF1A73E8);
            hint.setGravity(Gravity.CENTER_VERTICAL);
            hint.setPadding(dp(4),dp(10),dp(4),dp(10));
            hint.setClickable(true);
            hint.setFocusable(true);

            TypedValue ta = new TypedValue();

            hint.getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground,ta,true);

            hint.setBackgroundResource(ta.resourceId);
            stopsContainer.addView(hint);

            // A mutable flag starting false, handed to the listener so its state persists across
            // taps.
            kotlin.jvm.internal.Ref.BooleanRef expanded = new kotlin.jvm.internal.Ref.BooleanRef();

            // Hidden rows are still added to the container below, so the listener can show them
            // again without rebuilding.
            for (int i = 0; i < collapiseCount; i++) stopRows.get(i).setVisibility(View.GONE);

            // The listener gets the same stopRows list and count that were used to hide the rows.
            hint.setOnClickListener(new ShowMoreClickListener(expanded, collapiseCount, stopRows, hint, this));
        }

        // Every row is added in route order after the optional hint, including hidden ones.
        for (View v : materialFade) stopsContainer.addView(v);
    }

    // Loads the stops of a route variant in the background
    public void loadDepartures(final StopRouteInfo route,
                                      int routeColor,
                                      TextView headerText,
                                      LinearLayout stopsContainer,
                                      TransitStop clickedStop,
                                      List<StopRouteInfo> allRoutes)
    {
        // routes is stored before the null check, so populateStop sees the new variant list even
        // when no load starts.
        this.routes = allRoutes;

        HomeFragmentHolder loader = mapController;
        if (loader == null) return;

        // The id is taken after the increment, so the first request gets 1.
        final int reqId = ++requestCounter;

        headerText.setVisibility(View.VISIBLE);
        headerText.setText(R.string.home_stop_loading_variants);

        stopsContainer.setVisibility(View.VISIBLE);
        stopsContainer.removeAllViews();

        String routeId = route.getRouteId();
        String variantId = route.getVariantId();

        // The callback holds the request id along with the views and route it should fill.
        DepartureResultCallback callback = new DepartureResultCallback(this, reqId, headerText, route, routeColor, stopsContainer, clickedStop);

        HomeFragment fragment = loader.fragment;

        LoadRouteStopsTask task = new LoadRouteStopsTask(fragment, routeId, callback, variantId);
        // The task runs off the main thread on the fragment's executor, and the views receive a
        // loading header and an empty container until it answers.
        fragment.backgroundExecutor.execute(task);
    }

    /**
     * Value holder pairing direction departure groups with an optional error message; equals and
     * hashCode compare both fields.
     */
    public static final class ScheduledDeparturesResult
    {
        public final List<DirectionDeparturesUiModel> groups;
        public final String errorMessage;

        public ScheduledDeparturesResult(@NonNull List<DirectionDeparturesUiModel> groups,
                                         @Nullable String errorMessage)
        {
            this.groups = groups;
            this.errorMessage = errorMessage;
        }

        @Override
        public boolean equals(Object o)
        {
            if (this == o) return true;
            if (!(o instanceof ScheduledDeparturesResult)) return false;

            ScheduledDeparturesResult other = (ScheduledDeparturesResult) o;
            return Objects.equals(groups, other.groups) && Objects.equals(errorMessage, other.errorMessage);
        }

        @Override
        public int hashCode()
        {
            // groups must be non-null here since its hashCode is called directly; a null error
            // message adds 0.
            return groups.hashCode() * 31 + (errorMessage == null ? 0 : errorMessage.hashCode());
        }

        @Override
        public String toString()
        {
            return "ScheduledDeparturesResult(groups=" + groups + ", errorMessage=" + errorMessage + ")";
        }
    }

    /**
     * Links a connecting stop to the route short names shown as its chips in buildConnectionList.
     */
    public static final class StationBusConnection
    {
        public final TransitStop stop;
        public final List<String> routeShortNames;

        public StationBusConnection(@NonNull TransitStop stop,
                                    @NonNull List<String> routeShortNames)
        {
            this.stop = stop;
            this.routeShortNames = routeShortNames;
        }

        @Override
        public boolean equals(Object o)
        {
            if (this == o) return true;
            if (!(o instanceof StationBusConnection)) return false;

            StationBusConnection other = (StationBusConnection) o;
            return Objects.equals(stop, other.stop) && Objects.equals(routeShortNames, other.routeShortNames);
        }

        @Override
        public int hashCode()
        {
            // Both fields are dereferenced, so neither may be null when hashing.
            return stop.hashCode() * 31 + routeShortNames.hashCode();
        }

        @Override
        public String toString()
        {
            return "StationBusConnection(stop=" + stop + ", routeShortNames=" + routeShortNames + ")";
        }
    }
}
