/*
 * Fills the search view from a clicked suggestion row. The query goes in if present, otherwise the
 * row's suggestion text is used; the row's non-empty text is then also set as the search view's
 * text.
 */
package app.home.listeners;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import prisavel.net.mapsv3_java.R;
import prisavel.net.mapsv3_java.ui.home.HomeFragment;

import search.SuggestionAdapter;

public final class SearchQueryBinder implements SuggestionAdapter.OnItemClickListener {
    public final HomeFragment fragment;

    public SearchQueryBinder(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void bindQuery(View view, String query) {
        TextView tvText = view.findViewById(R.id.v_search_suggestion);
        // A null query is treated as empty, so the row's text is used instead. For example, a null
        // query with row text "Cafe" calls both setQuery("Cafe") and setText("Cafe").
        String safeQuery = query == null ? "" : query;
        if (!TextUtils.isEmpty(safeQuery)) {
            fragment.searchView.setQuery(safeQuery);
        } else if (!TextUtils.isEmpty(tvText.getText().toString())) {
            fragment.searchView.setQuery(tvText.getText().toString());
        }
        // This runs even when the query was used, so a non-empty row text always reaches setText.
        String text = tvText.getText().toString();
        if (!TextUtils.isEmpty(text)) {
            fragment.searchView.setText(text);
        }
    }
}
