/*
 * Captures a search keyword, a category and box bounds, and runs PoiDao_Impl.selectInBounds with
 * them on each invoke's SQLite connection.
 */
package prisavel.net.mapsv3_java.poidatabase;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class PoiQueryWrapperS implements Function1 {
    public final double minLatitude;
    public final double minLongitude;
    public final double maxLatitude;
    public final double maxLongitude;
    public final String keyword;
    public final String category;

    /**
     * The strings lead here, but in the DAO call the category comes after all four coordinates.
     */
    public PoiQueryWrapperS(String keyword, String category, double minLatitude, double minLongitude, double maxLatitude, double maxLongitude) {
        this.minLatitude = minLatitude;
        this.minLongitude = minLongitude;
        this.maxLatitude = maxLatitude;
        this.maxLongitude = maxLongitude;
        this.keyword = keyword;
        this.category = category;
    }

    @Override
    public final Object invoke(Object connection) {
        return PoiDao_Impl.selectInBounds(this.keyword, this.minLatitude, this.minLongitude, this.maxLatitude, this.maxLongitude, this.category, (SQLiteConnection) connection);
    }
}
