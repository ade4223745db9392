package search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import prisavel.net.mapsv3_java.R;

/**
 * The search view's suggestions: the history texts that contain the typed text, then the results
 * the screen hands over with setResults. The search view filters it as the text changes; a tap on
 * a row hands the row and its payload (null for a history text) to the OnItemClickListener.
 */
public class SuggestionAdapter extends RecyclerView.Adapter<SuggestionAdapter.ViewHolder> implements Filterable {
    /** How many history texts are shown above the results. */
    public static final int HISTORY_ROWS = 5;

    public interface OnItemClickListener {
        void bindQuery(View view, String query);
    }

    public final SearchHistoryTable history;
    public List<String> historyTexts = new ArrayList<>();
    public List<SearchResult> results = new ArrayList<>();
    public String query = "";
    public OnItemClickListener onItemClickListener;

    public SuggestionAdapter(SearchHistoryTable history) {
        this.history = history;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /** The list is kept, not copied: the screen adds to it and then notifies. */
    public void setResults(List<SearchResult> results, String query) {
        this.results = results;
        this.query = query;
    }

    @Override
    public int getItemCount() {
        return historyTexts.size() + results.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_search_suggestion, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String title;
        String subtitle;
        int icon;
        String payload;
        if (position < historyTexts.size()) {
            title = historyTexts.get(position);
            subtitle = null;
            icon = R.drawable.ic_search_history;
            payload = null;
        } else {
            SearchResult result = results.get(position - historyTexts.size());
            title = result.title;
            subtitle = result.subtitle;
            icon = result.icon;
            payload = result.payload;
        }
        holder.titleView.setText(title);
        holder.subtitleView.setText(subtitle);
        holder.subtitleView.setVisibility(subtitle == null || subtitle.isEmpty() ? View.GONE : View.VISIBLE);
        holder.iconView.setImageResource(icon);
        holder.itemView.setOnClickListener(row -> {
            if (onItemClickListener != null) {
                onItemClickListener.bindQuery(row, payload);
            }
        });
    }

    /** Looks up the history texts that contain the text, off the main thread. */
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence text) {
                FilterResults found = new FilterResults();
                List<String> texts = history.find(text == null ? "" : text.toString().trim(), HISTORY_ROWS);
                found.values = texts;
                found.count = texts.size();
                return found;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence text, FilterResults found) {
                historyTexts = found != null && found.values != null ? (List<String>) found.values : new ArrayList<>();
                notifyDataSetChanged();
            }
        };
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView iconView;
        public final TextView titleView;
        public final TextView subtitleView;

        public ViewHolder(View view) {
            super(view);
            iconView = view.findViewById(R.id.v_search_icon);
            titleView = view.findViewById(R.id.v_search_suggestion);
            subtitleView = view.findViewById(R.id.v_search_subtitle);
        }
    }
}
