package ui.transit.stop;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.home.listeners.RouteSheetCallback;
import prisavel.net.mapsv3_java.R;
import prisavel.net.mapsv3_java.data.transit.RouteVariant;
import prisavel.net.mapsv3_java.data.transit.TransitRoute;
import prisavel.net.mapsv3_java.data.transit.TransitStop;

import java.util.List;

/**
 * The sheet of a route drawn on the map: its name, a chip per variant when it has several, and its
 * stops in order. A stop is focused on the map; another variant is drawn and gets its sheet.
 */
public final class RouteBottomSheet extends BottomSheetDialogFragment {
    public TransitRoute route;
    /** The route's variants. */
    public List<RouteVariant> sheetStops;
    /** The stops of the drawn variant, in order. */
    public List<TransitStop> stops;
    public String variantId;
    public RouteSheetCallback callback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.transit_route_sheet, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Made again by the system (its fields are gone): nothing to show.
        if (route == null || stops == null || callback == null) {
            dismissAllowingStateLoss();
            return;
        }
        Context context = view.getContext();
        String name = u7.q_2.J(route.getShortName()) ? route.getRouteId() : route.getShortName();
        TextView title = view.findViewById(R.id.routeSheetTitle);
        title.setText(context.getString(R.string.transit_route_header, name));
        TextView longName = view.findViewById(R.id.routeSheetLongName);
        longName.setText(route.getLongName());
        longName.setVisibility(u7.q_2.J(route.getLongName()) ? View.GONE : View.VISIBLE);

        // The shown variant goes to its last stop; the others, in reverse, to its first.
        LinearLayout variants = view.findViewById(R.id.routeSheetVariants);
        if (sheetStops != null && sheetStops.size() >= 2 && stops.size() >= 2) {
            for (RouteVariant variant : sheetStops) {
                boolean shown = variant.getVariantId().equals(variantId);
                TransitStop end = shown ? stops.get(stops.size() - 1) : stops.get(0);
                TextView chip = new TextView(context);
                chip.setText(context.getString(R.string.transit_variant_towards, end.getName()));
                chip.setPadding(24, 12, 24, 12);
                chip.setEnabled(!shown);
                chip.setTextColor(context.getColor(shown ? R.color.text_primary : R.color.text_secondary));
                if (!shown) {
                    chip.setOnClickListener(button -> {
                        callback.onVariantClick(route.getRouteId(), variant.getVariantId());
                        dismiss();
                    });
                }
                variants.addView(chip);
            }
        }

        LinearLayout stopList = view.findViewById(R.id.routeSheetStops);
        for (int index = 0; index < stops.size(); index++) {
            TransitStop stop = stops.get(index);
            TextView row = new TextView(context);
            row.setText(context.getString(R.string.transit_route_stop, index + 1,
                    u7.q_2.J(stop.getName()) ? stop.getStopId() : stop.getName()));
            row.setTextSize(14f);
            row.setPadding(0, 16, 0, 16);
            row.setOnClickListener(button -> {
                callback.onStopClick(stop);
                dismiss();
            });
            stopList.addView(row);
        }
    }
}
