package app.search;

/**
 * A suggestion of the planner's start field: a POI's name, its subtitle and the key a pick hands
 * back, "category|osmId|lat|lon|name". It shows no icon.
 */
public class SearchResult extends search.SearchResult {

    public SearchResult(CharSequence title, String subtitle, String key) {
        super(title == null ? null : title.toString(), subtitle, 0, key);
    }
}
