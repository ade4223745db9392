/*
 * Declares the Room queries that read points of interest from the poi table and the poi_search
 * text index. Most queries keep rows that lie strictly inside a latitude/longitude box, optionally
 * filtered by a name pattern, a category or a feature column. Each box query appears in several
 * orientations of its bounds, each with the same set of filter variants. Queries returning
 * LiveData run in the background and emit again when the table changes, while the Sync methods
 * return a plain list on the calling thread. Calls share no state, and each result is capped by
 * its own LIMIT and ordered by name or search score.
 */
package prisavel.net.mapsv3_java.poidatabase

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query

@Dao
interface PoiDao {

    /**
     * Returns every row strictly inside the box, with no LIMIT, so a wide box can load a large
     * part of the table. Points exactly on an edge are excluded: with minLat 40 and maxLat 50, a
     * row at lat 50 is left out.
     */
    @Query("SELECT * FROM poi WHERE lat>:minLat and lat<:maxLat and lon>:minLon and lon<:maxLon")
    fun getAllForBoundingBox(minLat: Double, maxLat: Double, minLon: Double, maxLon: Double): LiveData<List<Poi>>

    /**
     * The argument is used as a LIKE pattern as given, so the caller must supply any % or _
     * wildcards. SQLite's LIKE ignores case only for ASCII letters, and a null argument compares
     * as NULL and matches no row. At most 20 rows are returned, in name order.
     */
    @Query("SELECT * FROM poi WHERE name LIKE :name ORDER BY name ASC LIMIT 20")
    fun getFixedSearch(name: String?): LiveData<List<Poi>>

    /**
     * Starts the first box group. Its bounds read like an ordinary box, lat between minLat and
     * maxLat and lon between minLon and maxLon, so it matches the same rows as the group further
     * down. The only difference is the order of the longitude tests. Its variants differ only in
     * their extra filters and share the 15-row cap in name order.
     */
    @Query("SELECT * FROM poi WHERE name LIKE :query and category=:category and lat>:minLat and lat<:maxLat and lon<:maxLon and lon>:minLon ORDER BY name ASC LIMIT 15")
    fun getFixedSearchForBBLatNLargerThanLatSLonWLargerThanLonE(poiName: String?, poiName_OrStatement: String?, lonELargerThanLonW_LatNLargerThanLatS: Double, lonELargerThanLonW_LatNLargerThanLatS_1: Double, lonELargerThanLonW_LatNLargerThanLatS_2: Double, lonELargerThanLonW_LatNLargerThanLatS_3: Double): LiveData<List<Poi>>

    /**
     * Applies only the name pattern and the country_code filter, with no category test.
     */
    @Query("SELECT * FROM poi WHERE name LIKE :query and lat>:minLat and lat<:maxLat and lon<:maxLon and lon>:minLon and country_code=0 ORDER BY name ASC LIMIT 15")
    fun getFixedSearchForBBLatNLargerThanLatSLonWLargerThanLonEShop(poiName: String?, minLat: Double, maxLat: Double, minLon: Double, maxLon: Double): LiveData<List<Poi>>

    /**
     * Has no name filter, so any named or unnamed row with a railway value inside the box
     * qualifies. With more than 15 hits, the rows whose names sort last are dropped rather than
     * the farthest ones.
     */
    @Query("SELECT * FROM poi WHERE lat>:minLat and lat<:maxLat and lon<:maxLon and lon>:minLon and country_code=0 and railway is not null ORDER BY name ASC LIMIT 15")
    fun getFixedSearchForBBLatNLargerThanLatSLonWLargerThanLonERailwayOnly(minLat: Double, maxLat: Double, minLon: Double, maxLon: Double): LiveData<List<Poi>>

    @Query("SELECT * FROM poi WHERE lat>:minLat and lat<:maxLat and lon<:maxLon and lon>:minLon and country_code=0 and highway is not null ORDER BY name ASC LIMIT 15")
    fun getFixedSearchForBBLatNLargerThanLatSLonWLargerThanLonEHighwayOnly(minLat: Double, maxLat: Double, minLon: Double, maxLon: Double): LiveData<List<Poi>>

    /**
     * A row qualifies if either the tourism or the historic column is set. The parentheses keep
     * the OR from escaping the box and country_code tests.
     */
    @Query("SELECT * FROM poi WHERE lat>:minLat and lat<:maxLat and lon<:maxLon and lon>:minLon and country_code=0 and (tourism is not null or historic is not null) ORDER BY name ASC LIMIT 15")
    fun getFixedSearchForBBLatNLargerThanLatSLonWLargerThanLonETourismOnly(minLat: Double, maxLat: Double, minLon: Double, maxLon: Double): LiveData<List<Poi>>

    /**
     * Combines the name pattern and the category match with a required amenity value.
     */
    @Query("SELECT * FROM poi WHERE name LIKE :query and category=:category and lat>:minLat and lat<:maxLat and lon<:maxLon and lon>:minLon and country_code=0 and amenity is not null ORDER BY name ASC LIMIT 15")
    fun getFixedSearchForBBLatNLargerThanLatSLonWLargerThanLonEAmenity(poiName: String?, poiName_OrStatement: String?, lonWLargerThanLonE_LatNLargerThanLatS: Double, lonWLargerThanLonE_LatNLargerThanLatS_1: Double, lonWLargerThanLonE_LatNLargerThanLatS_2: Double, lonWLargerThanLonE_LatNLargerThanLatS_3: Double): LiveData<List<Poi>>


    /**
     * Ordinary-orientation group: a row matches when minLat < lat < maxLat and minLon < lon <
     * maxLon. For example, minLat 49, maxLat 51, minLon 13 and maxLon 15 keep a row at (50, 14).
     */
    @Query("SELECT * FROM poi WHERE name LIKE :query and category=:category and lat>:minLat and lat<:maxLat and lon>:minLon and lon<:maxLon ORDER BY name ASC LIMIT 15")
    fun getFixedSearchForBBLatNLargerThanLatSLonELargerThanLonW(poiName: String?, poiName_OrStatement: String?, lonELargerThanLonW_LatNLargerThanLatS: Double, lonELargerThanLonW_LatNLargerThanLatS_1: Double, lonELargerThanLonW_LatNLargerThanLatS_2: Double, lonELargerThanLonW_LatNLargerThanLatS_3: Double): LiveData<List<Poi>>

    @Query("SELECT * FROM poi WHERE name LIKE :query and lat>:minLat and lat<:maxLat and lon>:minLon and lon<:maxLon and country_code=0 ORDER BY name ASC LIMIT 15")
    fun getFixedSearchForBBLatNLargerThanLatSLonELargerThanLonWShop(poiName: String?, minLat: Double, maxLat: Double, minLon: Double, maxLon: Double): LiveData<List<Poi>>

    @Query("SELECT * FROM poi WHERE lat>:minLat and lat<:maxLat and lon>:minLon and lon<:maxLon and country_code=0 and railway is not null ORDER BY name ASC LIMIT 15")
    fun getFixedSearchForBBLatNLargerThanLatSLonELargerThanLonWRailwayOnly(minLat: Double, maxLat: Double, minLon: Double, maxLon: Double): LiveData<List<Poi>>

    @Query("SELECT * FROM poi WHERE lat>:minLat and lat<:maxLat and lon>:minLon and lon<:maxLon and country_code=0 and highway is not null ORDER BY name ASC LIMIT 15")
    fun getFixedSearchForBBLatNLargerThanLatSLonELargerThanLonWHighwayOnly(minLat: Double, maxLat: Double, minLon: Double, maxLon: Double): LiveData<List<Poi>>

    @Query("SELECT * FROM poi WHERE lat>:minLat and lat<:maxLat and lon>:minLon and lon<:maxLon and country_code=0 and (tourism is not null or historic is not null) ORDER BY name ASC LIMIT 15")
    fun getFixedSearchForBBLatNLargerThanLatSLonELargerThanLonWTourismOnly(minLat: Double, maxLat: Double, minLon: Double, maxLon: Double): LiveData<List<Poi>>

    @Query("SELECT * FROM poi WHERE name LIKE :query and category=:category and lat>:minLat and lat<:maxLat and lon>:minLon and lon<:maxLon and country_code=0 and amenity is not null ORDER BY name ASC LIMIT 15")
    fun getFixedSearchForBBLatNLargerThanLatSLonELargerThanLonWAmenity(poiName: String?, poiName_OrStatement: String?, lonWLargerThanLonE_LatNLargerThanLatS: Double, lonWLargerThanLonE_LatNLargerThanLatS_1: Double, lonWLargerThanLonE_LatNLargerThanLatS_2: Double, lonWLargerThanLonE_LatNLargerThanLatS_3: Double): LiveData<List<Poi>>



    /**
     * In this group the latitude test is inverted, lat < minLat and lat > maxLat, so a row matches
     * only when the caller passes the larger latitude as minLat. With minLat 51 and maxLat 49, a
     * row at lat 50 matches. With 49 and 51 nothing can match. Longitude keeps the ordinary order.
     */
    @Query("SELECT * FROM poi WHERE name LIKE :query and category=:category and lat<:minLat and lat>:maxLat and lon>:minLon and lon<:maxLon ORDER BY name ASC LIMIT 15")
    fun getFixedSearchForBBLatNSLargerThanLatNLonWLargerThanLonE(poiName: String?, poiName_OrStatement: String?, lonELargerThanLonW_LatNLargerThanLatS: Double, lonELargerThanLonW_LatNLargerThanLatS_1: Double, lonELargerThanLonW_LatNLargerThanLatS_2: Double, lonELargerThanLonW_LatNLargerThanLatS_3: Double): LiveData<List<Poi>>

    @Query("SELECT * FROM poi WHERE name LIKE :query and lat<:minLat and lat>:maxLat and lon>:minLon and lon<:maxLon and country_code=0 ORDER BY name ASC LIMIT 15")
    fun getFixedSearchForBBLatNSLargerThanLatNLonWLargerThanLonEShop(poiName: String?, minLat: Double, maxLat: Double, minLon: Double, maxLon: Double): LiveData<List<Poi>>

    @Query("SELECT * FROM poi WHERE lat<:minLat and lat>:maxLat and lon>:minLon and lon<:maxLon and country_code=0 and railway is not null ORDER BY name ASC LIMIT 15")
    fun getFixedSearchForBBLatNSLargerThanLatNLonWLargerThanLonERailwayOnly(minLat: Double, maxLat: Double, minLon: Double, maxLon: Double): LiveData<List<Poi>>

    @Query("SELECT * FROM poi WHERE lat<:minLat and lat>:maxLat and lon>:minLon and lon<:maxLon and country_code=0 and highway is not null ORDER BY name ASC LIMIT 15")
    fun getFixedSearchForBBLatNSLargerThanLatNLonWLargerThanLonEHighwayOnly(minLat: Double, maxLat: Double, minLon: Double, maxLon: Double): LiveData<List<Poi>>

    @Query("SELECT * FROM poi WHERE lat<:minLat and lat>:maxLat and lon>:minLon and lon<:maxLon and country_code=0 and (tourism is not null or historic is not null) ORDER BY name ASC LIMIT 15")
    fun getFixedSearchForBBLatNSLargerThanLatNLonWLargerThanLonETourismOnly(minLat: Double, maxLat: Double, minLon: Double, maxLon: Double): LiveData<List<Poi>>

    @Query("SELECT * FROM poi WHERE name LIKE :query and category=:category and lat<:minLat and lat>:maxLat and lon>:minLon and lon<:maxLon and country_code=0 and amenity is not null ORDER BY name ASC LIMIT 15")
    fun getFixedSearchForBBLatNSLargerThanLatNLonWLargerThanLonEAmenity(poiName: String?, poiName_OrStatement: String?, lonWLargerThanLonE_LatNLargerThanLatS: Double, lonWLargerThanLonE_LatNLargerThanLatS_1: Double, lonWLargerThanLonE_LatNLargerThanLatS_2: Double, lonWLargerThanLonE_LatNLargerThanLatS_3: Double): LiveData<List<Poi>>



    /**
     * Both axes are inverted here, so the caller passes the larger value first for latitude and
     * for longitude. For example, minLat 51, maxLat 49, minLon 15 and maxLon 13 keep a row at (50,
     * 14).
     */
    @Query("SELECT * FROM poi WHERE name LIKE :query and category=:category and lat<:minLat and lat>:maxLat and lon<:minLon and lon>:maxLon ORDER BY name ASC LIMIT 15")
    fun getFixedSearchForBoundingBox(poiName: String?, poiName_OrStatement: String?, minLat: Double, maxLat: Double, minLon: Double, maxLon: Double): LiveData<List<Poi>>

    @Query("SELECT * FROM poi WHERE name LIKE :query and lat<:minLat and lat>:maxLat and lon<:minLon and lon>:maxLon and country_code=0 ORDER BY name ASC LIMIT 15")
    fun getFixedSearchForBoundingBoxShop(poiName: String?, minLat: Double, maxLat: Double, minLon: Double, maxLon: Double): LiveData<List<Poi>>

    @Query("SELECT * FROM poi WHERE lat<:minLat and lat>:maxLat and lon<:minLon and lon>:maxLon and country_code=0 and railway is not null ORDER BY name ASC LIMIT 15")
    fun getFixedSearchForBoundingBoxRailwayOnly(minLat: Double, maxLat: Double, minLon: Double, maxLon: Double): LiveData<List<Poi>>

    @Query("SELECT * FROM poi WHERE lat<:minLat and lat>:maxLat and lon<:minLon and lon>:maxLon and country_code=0 and highway is not null ORDER BY name ASC LIMIT 15")
    fun getFixedSearchForBoundingBoxHighwayOnly(minLat: Double, maxLat: Double, minLon: Double, maxLon: Double): LiveData<List<Poi>>

    @Query("SELECT * FROM poi WHERE lat<:minLat and lat>:maxLat and lon<:minLon and lon>:maxLon and country_code=0 and (tourism is not null or historic is not null) ORDER BY name ASC LIMIT 15")
    fun getFixedSearchForBoundingBoxTourismOnly(minLat: Double, maxLat: Double, minLon: Double, maxLon: Double): LiveData<List<Poi>>

    @Query("SELECT * FROM poi WHERE name LIKE :query and category=:category and lat<:minLat and lat>:maxLat and lon<:minLon and lon>:maxLon and country_code=0 and amenity is not null ORDER BY name ASC LIMIT 15")
    fun getFixedSearchForBoundingBoxAmenity(poiName: String?, poiAmenity: String?, minLat: Double, maxLat: Double, minLon: Double, maxLon: Double): LiveData<List<Poi>>



    /**
     * This group crosses the axes: lon is compared with the parameters named minLat and maxLat,
     * and lat with those named minLon and maxLon. Callers must therefore pass the longitude bounds
     * in the latitude slots. Passing (49, 51, 13, 15) tests 49 < lon < 51 and 13 < lat < 15.
     */
    @Query("SELECT * FROM poi WHERE name LIKE :query and category=:category and lon>:minLat and lon<:maxLat and lat>:minLon and lat<:maxLon ORDER BY name ASC LIMIT 15")
    fun getFixedSearchForBBLatSLargerThanLatNLonELargerThanLonW(poiName: String?, poiName_OrStatement: String?, lonELargerThanLonW_LatNSLargerThanLatN: Double, lonELargerThanLonW_LatNSLargerThanLatN_1: Double, lonELargerThanLonW_LatNSLargerThanLatN_2: Double, lonELargerThanLonW_LatNSLargerThanLatN_3: Double): LiveData<List<Poi>>

    @Query("SELECT * FROM poi WHERE name LIKE :query and lon>:minLat and lon<:maxLat and lat>:minLon and lat<:maxLon and country_code=0 ORDER BY name ASC LIMIT 15")
    fun getFixedSearchForBBLatSLargerThanLatNLonELargerThanLonWShop(poiName: String?, minLat: Double, maxLat: Double, minLon: Double, maxLon: Double): LiveData<List<Poi>>

    @Query("SELECT * FROM poi WHERE lon>:minLat and lon<:maxLat and lat>:minLon and lat<:maxLon and country_code=0 and railway is not null ORDER BY name ASC LIMIT 15")
    fun getFixedSearchForBBLatSLargerThanLatNLonELargerThanLonWRailwayOnly(minLat: Double, maxLat: Double, minLon: Double, maxLon: Double): LiveData<List<Poi>>

    @Query("SELECT * FROM poi WHERE lon>:minLat and lon<:maxLat and lat>:minLon and lat<:maxLon and country_code=0 and highway is not null ORDER BY name ASC LIMIT 15")
    fun getFixedSearchForBBLatSLargerThanLatNLonELargerThanLonWHighwayOnly(minLat: Double, maxLat: Double, minLon: Double, maxLon: Double): LiveData<List<Poi>>

    @Query("SELECT * FROM poi WHERE lon>:minLat and lon<:maxLat and lat>:minLon and lat<:maxLon and country_code=0 and (tourism is not null or historic is not null) ORDER BY name ASC LIMIT 15")
    fun getFixedSearchForBBLatSLargerThanLatNLonELargerThanLonWTourismOnly(minLat: Double, maxLat: Double, minLon: Double, maxLon: Double): LiveData<List<Poi>>

    @Query("SELECT * FROM poi WHERE name LIKE :query and category=:category and lon>:minLat and lon<:maxLat and lat>:minLon and lat<:maxLon and country_code=0 and amenity is not null ORDER BY name ASC LIMIT 15")
    fun getFixedSearchForBBLatSLargerThanLatNLonELargerThanLonWAmenity(poiName: String?, poiName_OrStatement: String?, lonWLargerThanLonE_LatNSLargerThanLatN: Double, lonWLargerThanLonE_LatNSLargerThanLatN_1: Double, lonWLargerThanLonE_LatNSLargerThanLatN_2: Double, lonWLargerThanLonE_LatNSLargerThanLatN_3: Double): LiveData<List<Poi>>



    /**
     * Returns a plain list run on the calling thread. The database builder does not allow
     * main-thread queries, so this must be called from a background thread. Only rows whose
     * public_transport is exactly 'station' qualify, capped at 100 in name order.
     */
    @Query("SELECT * FROM poi WHERE public_transport = 'station' and lat<:maxLat and lat>:minLat and lon<:maxLon and lon>:minLon ORDER BY name ASC LIMIT 100")
    fun getNearbyTransportPoisSync(minLat: Double, maxLat: Double, minLon: Double, maxLon: Double): List<Poi>

    /**
     * Keeps rows whose amenity is one of the listed values and that lie strictly inside the box.
     * It runs synchronously, like the transport query. The 150-row cap applies after sorting by
     * name, so a crowded box loses the alphabetically last places, not the most distant ones.
     * SQLite sorts NULL names first.
     */
    @Query("SELECT * FROM poi WHERE amenity in ('pharmacy', 'place_of_worship', 'cinema', 'swimming_pool', 'atm', 'bus_station', 'bank', 'bicycle_rental', 'drinking_water', 'police', 'post_box', 'post_office', 'telephone', 'fuel', 'parking', 'studio', 'recycling', 'bureau_de_change', 'barrier', 'bus_stop', 'shelter', 'training', 'parking_space', 'hospital', 'mobile_money_agent', 'food_court', 'course', 'baby_hatch', 'cables', 'device_charging_station', 'public_bookcase', 'arts_centre', 'grit_bin') and lat<:maxLat and lat>:minLat and lon<:maxLon and lon>:minLon ORDER BY name ASC LIMIT 150")
    fun getNearbyPlacesPoisSync(minLat: Double, maxLat: Double, minLon: Double, maxLon: Double): List<Poi>



    /**
     * Runs a full-text MATCH against poi_search and sorts by the search rank plus |lat| × |lon|.
     * Hits far from the equator and the zero meridian are therefore pushed back: a hit at lat 10,
     * lon 20 gains 200. The highway and railway columns are returned as constant empty strings
     * because they are not read from the search table. At most 10 rows are returned.
     */
    @Query("SELECT rowid, lat, lon, name, category, expr1, expr2, '' as highway, '' as railway from poi_search where poi_search MATCH :query order by rank + abs(lat - 0)*abs(lon) limit 10")
    fun getMatchedWords(`query`: String?): LiveData<List<Poi>>

    /**
     * Adds the squared distance in degrees from the given point to the rank. A hit at (50.1, 14.2)
     * searched from (50, 14) gains 0.01 + 0.04 = 0.05, while one 2 degrees away gains at least 4.
     * Distant hits therefore sink quickly even when they match the words well.
     */
    @Query("SELECT rowid, lat, lon, name, category, expr1, expr2, '' as highway, '' as railway from poi_search where poi_search MATCH :query order by rank + ((lat - :latitude) * (lat - :latitude)) + ((lon - :longitude) * (lon - :longitude)) limit 10")
    fun getMatchedWordsByDistance(`query`: String?, latitude: Double, longitude: Double): LiveData<List<Poi>>

}
