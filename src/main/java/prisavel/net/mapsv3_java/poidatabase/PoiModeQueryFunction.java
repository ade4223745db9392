/*
 * Runs one of two nearby queries on the SQLite connection passed to invoke, using the centre
 * point, radius and limit captured at construction: mode 0 queries POIs, and any other mode
 * queries Wikivoyage articles.
 */
package prisavel.net.mapsv3_java.poidatabase;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class PoiModeQueryFunction implements Function1 {
    public final int $mode;
    public final double latitude;
    public final double longitude;
    public final double radius;
    public final double limit;

    /**
     * The mode comes last here but is stored first; the four doubles keep their order and are
     * passed on unchanged.
     */
    public PoiModeQueryFunction(double latitude, double longitude, double radius, double limit, int mode) {
        this.$mode = mode;
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.limit = limit;
    }

    @Override
    public final Object invoke(Object sqliteConnection) {
        int mode = this.$mode;
        // Any mode other than 0 falls through to the article query, so an unexpected mode never
        // throws here.
        return switch (mode) {
            case 0 -> PoiDao_Impl.queryNearby(this.latitude, this.longitude, this.radius, this.limit, (SQLiteConnection) sqliteConnection);
            default -> WikivoyageArticleEnDao_Impl.queryNearbyArticles(this.latitude, this.longitude, this.radius, this.limit, (SQLiteConnection) sqliteConnection);
        };
    }
}
