/*
 * Shows route steps as RecyclerView rows and highlights one selected row. A DiffUtil callback
 * keyed by step index lets submitted lists update rows in place. setSelectedIndex rebinds only the
 * old and new selected rows, and onBindViewHolder reads selectedIndex and remainingDistance to
 * pick the badge, colors and which distance to show. Each bound row gets a StepClickListener that
 * holds this adapter, the row position and the item, and reaches the dashboard through the
 * adapter's listener.
 */
package app.dashboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import prisavel.net.mapsv3_java.R;

public final class InstructionAdapter extends ListAdapter<InstructionItem, InstructionAdapter.InstructionViewHolder> {
    public final HomeLocationCallback listener;
    /**
     * Starts at 0, so the first step is highlighted before any step has been clicked.
     */
    public int selectedIndex = 0;
    /**
     * Live distance left on the selected step, in meters. Any value of zero or less, including the
     * initial -1, makes the selected row show the step's own distance instead.
     */
    public double remainingDistance = -1.0d;

    public InstructionAdapter(HomeLocationCallback homeLocationCallback) {
        super(new InstructionDiffCallback());
        this.listener = homeLocationCallback;
    }

    public final void setSelectedIndex(int newIndex) {
        // The same index means nothing changes on screen, so no rebind is requested.
        if (newIndex == this.selectedIndex) {
            return;
        }
        int previousIndex = this.selectedIndex;
        this.selectedIndex = newIndex;
        // The old row must be rebound to lose its highlight. An index outside 0..getItemCount()-1
        // (for example -1, or 5 in a 5-item list) is still stored but never notified, because that
        // row does not exist.
        if (previousIndex >= 0 && previousIndex < getItemCount()) {
            notifyItemChanged(previousIndex);
        }
        if (newIndex < 0 || newIndex >= getItemCount()) {
            return;
        }
        notifyItemChanged(newIndex);
    }

    @Override
    public InstructionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_route_step, parent, false);
        return new InstructionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(InstructionViewHolder holder, int position) {
        InstructionViewHolder viewHolder = holder;
        InstructionItem instruction = getItem(position);
        boolean isSelected = position == this.selectedIndex;
        // Only the selected row may show the live distance; every other row gets -1, which the
        // check below treats as absent.
        double dExpectedOffset = isSelected ? this.remainingDistance : -1.0d;
        // Indices are zero-based but shown one-based, so index 0 appears as "1".
        viewHolder.indexText.setText(String.valueOf(instruction.index + 1));
        viewHolder.icon.setImageResource(instruction.getIconResId());
        viewHolder.title.setText(instruction.getDescription(viewHolder.title.getContext()));

        // Holders are reused, so visibility is set in both branches; otherwise a subtitle hidden
        // for an earlier item would stay hidden.
        if (instruction.streetName == null || instruction.streetName.isEmpty()) {
            viewHolder.subtitle.setVisibility(View.GONE);
        } else {
            viewHolder.subtitle.setText(instruction.streetName);
            viewHolder.subtitle.setVisibility(View.VISIBLE);
        }

        // For example, if the selected row has remainingDistance 350.4, that value is formatted;
        // if remainingDistance is -1, the step's full distance is formatted.
        if (dExpectedOffset > 0.0d) {
            viewHolder.distanceText.setText(InstructionViewHolder.formatDistance(viewHolder.distanceText.getContext(), dExpectedOffset));
        } else {
            viewHolder.distanceText.setText(InstructionViewHolder.formatDistance(viewHolder.distanceText.getContext(), instruction.distance));
        }

        viewHolder.badge.setVisibility(isSelected ? View.VISIBLE : View.GONE);

        // The two branches differ only in the index text color and the divider drawable; icon tint
        // and title color are the same for both.
        int primaryColor = viewHolder.itemView.getContext().getColor(R.color.planner_primary);
        int textSecondaryColor = viewHolder.itemView.getContext().getColor(R.color.planner_text_secondary);

        if (isSelected) {
            viewHolder.icon.setColorFilter(primaryColor);
            viewHolder.title.setTextColor(viewHolder.itemView.getContext().getColor(R.color.planner_text_title));
            viewHolder.indexText.setTextColor(primaryColor);
            viewHolder.divider.setBackgroundResource(R.drawable.step_divider_selected);
        } else {
            viewHolder.icon.setColorFilter(primaryColor);
            viewHolder.title.setTextColor(viewHolder.itemView.getContext().getColor(R.color.planner_text_title));
            viewHolder.indexText.setTextColor(textSecondaryColor);
            viewHolder.divider.setBackgroundResource(R.drawable.step_divider);
        }

        // The listener holds the position and item as they were at bind time, and a later rebind
        // replaces it.
        viewHolder.itemView.setOnClickListener(new StepClickListener(this, position, instruction));
    }

    public static final class InstructionViewHolder extends RecyclerView.ViewHolder {
        public final View badge;
        public final View divider;
        public final TextView distanceText;
        public final TextView indexText;
        public final ImageView icon;
        public final TextView subtitle;
        public final TextView title;

        public InstructionViewHolder(View itemView) {
            super(itemView);
            this.divider = itemView.findViewById(R.id.dividerTop);
            this.icon = itemView.findViewById(R.id.iconStep);
            this.title = itemView.findViewById(R.id.textTitle);
            this.subtitle = itemView.findViewById(R.id.textSubtitle);
            this.distanceText = itemView.findViewById(R.id.textDistance);
            this.indexText = itemView.findViewById(R.id.textIndex);
            this.badge = itemView.findViewById(R.id.badgeContainer);
        }

        /**
         * Under 1000 the value is rounded to whole meters, so 999.6 is passed to the meters string
         * as 1000. From 1000 up it is passed as kilometers, so 1500 becomes 1.5.
         */
        public static String formatDistance(Context context, double meters) {
            if (meters < 1000.0d) {
                return context.getString(R.string.planner_distance_meters, Long.valueOf(Math.round(meters)));
            }
            return context.getString(R.string.planner_distance_kilometers, Double.valueOf(meters / 1000.0d));
        }
    }

    public static final class InstructionDiffCallback extends DiffUtil.ItemCallback<InstructionItem> {
        @Override
        public boolean areItemsTheSame(InstructionItem oldItem, InstructionItem newItem) {
            // Identity is the step index alone, so a new route's step 3 is diffed as the same row
            // as the old route's step 3 and rebound only if its contents differ.
            return oldItem.index == newItem.index;
        }

        @Override
        public boolean areContentsTheSame(InstructionItem oldItem, InstructionItem newItem) {
            // Uses InstructionItem.equals, which ignores coordinates.
            return oldItem.equals(newItem);
        }
    }
}
