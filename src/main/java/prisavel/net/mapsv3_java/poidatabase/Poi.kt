/*
 * Defines the Room entity for the poi table: each point is keyed by the non-null osm_id text, and
 * every other column, including lat and lon, may be null.
 */
package prisavel.net.mapsv3_java.poidatabase

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Since osm_id is the primary key, Poi values with the same osmId map to a single row.
 */
@Entity(tableName = "poi")
data class Poi(@ColumnInfo(name="category_id") val categoryId: Int?,
    @PrimaryKey @ColumnInfo(name = "osm_id") val osmId: String, @ColumnInfo(name = "lat") val lat: Double?,
    @ColumnInfo(name = "lon") val lon: Double?, @ColumnInfo(name = "name") val name: String?,
    @ColumnInfo(name = "amenity") val amenity: String?,
    @ColumnInfo(name = "tourism") val tourism: String?,
    @ColumnInfo(name = "shop") val shop: String?,
    @ColumnInfo(name = "wikidata") val wikidata: String?,
    @ColumnInfo(name = "highway") val highway: String?,
    @ColumnInfo(name = "railway") val railway: String?,
    @ColumnInfo(name = "public_transport") val public_transport: String?,
    @ColumnInfo(name = "bus") val bus: String?
)
