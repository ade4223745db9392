package search;

/**
 * A row of the search view's suggestions: its title, a subtitle (may be null), an icon drawable and
 * the payload a pick hands back, "category|osmId|lat|lon|name".
 */
public class SearchResult {
    public final String title;
    public final String subtitle;
    public final int icon;
    public final String payload;

    public SearchResult(String title, String subtitle, int icon, String payload) {
        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
        this.payload = payload;
    }
}
