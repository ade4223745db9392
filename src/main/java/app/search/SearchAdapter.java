package app.search;

import java.util.List;

import search.SuggestionAdapter;

/**
 * The suggestions of one of the planner's search fields, over the search history: the history
 * texts that contain the typed text, then the POIs the field's observers add.
 */
public class SearchAdapter extends SuggestionAdapter {
    public final SearchHistoryStore store;
    public final SearchHistoryStore historyStore;

    public SearchAdapter(SearchHistoryStore store) {
        super(store);
        this.store = store;
        this.historyStore = store;
    }

    public void setSuggestions(List<search.SearchResult> suggestions, String query) {
        setResults(suggestions, query);
    }
}
