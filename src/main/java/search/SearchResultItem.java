package search;

/**
 * A suggestion of the planner's destination field: a POI's name, its subtitle and the key a pick
 * hands back, "category|osmId|lat|lon|name". It shows no icon.
 */
public class SearchResultItem extends SearchResult {

    public SearchResultItem(CharSequence title, String subtitle, String key) {
        super(title == null ? null : title.toString(), subtitle, 0, key);
    }
}
