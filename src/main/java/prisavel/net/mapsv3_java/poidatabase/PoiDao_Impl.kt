/*
 * Implements PoiDao over a RoomDatabase by running fixed SQLite SELECTs against the poi table and
 * turning each result row into a Poi. Each public instance method fixes its SQL text and hands a
 * lambda to one of two paths. One is invalidationTracker.createLiveData, which runs the lambda on
 * a connection and runs it again whenever the poi table is invalidated while observed. The other
 * is performBlocking, which runs the lambda once on a read-only connection and returns the list
 * directly. The lambdas reach private companion helpers that prepare the statement, bind values in
 * placeholder order and hand it to readPois, which builds Poi objects and closes the statement.
 * The only instance state is the database handle, and public companion functions let other code
 * run the amenity and radius queries on a connection it already holds.
 */
package prisavel.net.mapsv3_java.poidatabase

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

@Suppress("CanBeParameter", "DuplicatedCode", "LocalVariableName", "RedundantVisibilityModifier", "RedundantUnitReturnType", "UNCHECKED_CAST", "UNUSED_ANONYMOUS_PARAMETER")
public class PoiDao_Impl(
  __db: RoomDatabase,
) : PoiDao {
  /**
   * The only instance state, set once in init and read by every DAO method; the companion helpers
   * never see it and work only on the connection Room passes to each lambda.
   */
  private val __db: RoomDatabase
  init {
    // The constructor parameter has the same name as the field and hides it, so the field has to
    // be reached through this.
    this.__db = __db
  }

  /**
   * Gives up to 50 POIs of any kind inside the box; the four values are bound in parameter order,
   * so placeholders 1 to 4 get minLat, maxLat, minLon and maxLon.
   */
  override fun getAllForBoundingBox(
    minLat: Double,
    maxLat: Double,
    minLon: Double,
    maxLon: Double,
  ): androidx.lifecycle.x<List<Poi>> {
    // All four comparisons are inclusive, so a POI lying exactly on an edge is returned. A row
    // whose lat or lon is NULL fails the comparison and never appears. With no ORDER BY, SQLite
    // decides which 50 rows come back when more than 50 match.
    val _sql: String = "SELECT * FROM poi WHERE (lat >=? AND lat<=? AND lon >=? AND lon <=?) LIMIT 50"
    // The array names the table whose invalidation reruns the lambda, and false means the lambda
    // does not run inside a transaction; the SQL runs later from the lambda, not during this call.
    return __db.invalidationTracker.createLiveData(arrayOf("poi"), false) { _connection ->
      queryAllForBoundingBox(_sql, minLat, maxLat, minLon, maxLon, _connection)
    }
  }

  /**
   * The same text goes into all four placeholders, so a row matches if its name, amenity, tourism
   * or shop contains it; for example 'bak' finds a shop of type 'bakery'. SQLite LIKE ignores
   * ASCII case, and any % or _ in the text acts as a wildcard because the value is bound
   * unescaped.
   */
  override fun getMatchedWords(`query`: String?): androidx.lifecycle.x<List<Poi>> {
    // If query is null it is bound as NULL, so '%' || NULL || '%' is NULL and every LIKE yields
    // NULL rather than true, which leaves the result empty.
    val _sql: String = "SELECT * FROM poi WHERE name LIKE '%' || ? || '%' OR amenity LIKE '%' || ? || '%' OR tourism LIKE '%' || ? || '%' OR shop LIKE '%' || ? || '%' LIMIT 50"
    return __db.invalidationTracker.createLiveData(arrayOf("poi"), false) { _connection ->
      queryMatchedWords(_sql, query, _connection)
    }
  }

  /**
   * Uses the same four-column filter as getMatchedWords, but sorts the hits first by how the name
   * matches and then by nearness to the given point, keeping the first 50.
   */
  override fun getMatchedWordsByDistance(
    `query`: String?,
    latitude: Double,
    longitude: Double,
  ): androidx.lifecycle.x<List<Poi>> {
    // Placeholders 1 to 4 filter, 5 to 7 rank and 8 to 11 measure distance. Rank 0 is a name LIKE
    // the whole text, 1 a name starting with it, 2 a name containing it, and 3 covers everything
    // else, including rows matched only on amenity, tourism or shop, or with a NULL name. For
    // 'park', 'Park' ranks 0, 'Parkhotel' 1 and 'City Park' 2. Distance is the squared difference
    // in raw degrees with no scaling for latitude: from (50, 14), a row at (50.01, 14.02) scores
    // 0.0001 + 0.0004 = 0.0005.
    val _sql: String = "SELECT * FROM poi WHERE name LIKE '%' || ? || '%' OR amenity LIKE '%' || ? || '%' OR tourism LIKE '%' || ? || '%' OR shop LIKE '%' || ? || '%' ORDER BY CASE WHEN name LIKE ? THEN 0 WHEN name LIKE ? || '%' THEN 1 WHEN name LIKE '%' || ? || '%' THEN 2 ELSE 3 END, ((lat - ?) * (lat - ?)) + ((lon - ?) * (lon - ?)) LIMIT 50"
    return __db.invalidationTracker.createLiveData(arrayOf("poi"), false) { _connection ->
      queryMatchedWordsByDistance(_sql, query, latitude, longitude, _connection)
    }
  }

  /**
   * Runs at once and blocks the caller until the rows are read, returning a plain list instead of
   * an observed result, so later changes to poi are not seen.
   */
  override fun getNearbyPlacesPoisSync(
    minLat: Double,
    maxLat: Double,
    minLon: Double,
    maxLon: Double,
  ): List<Poi> {
    // BETWEEN is inclusive at both ends and matches nothing when its first bound is the larger
    // one, so the smaller value must come first. Only the listed food amenity values and lodging
    // tourism values pass, with at most 20 rows and no ordering.
    val _sql: String = "SELECT * FROM poi WHERE (lat BETWEEN ? AND ?) AND (lon BETWEEN ? AND ?) AND (amenity IN ('restaurant','cafe','food_court','fast_food') OR tourism IN ('hotel','hostel','guest_house','motel')) LIMIT 20"
    // true asks for a read-only connection and false runs without a transaction; the list the
    // lambda returns becomes this method's return value.
    return performBlocking(__db, true, false) { _connection ->
      queryNearbyPlacesPois(_sql, minLat, maxLat, minLon, maxLon, _connection)
    }
  }

  /**
   * Takes the same blocking, read-only path and the same box binding as getNearbyPlacesPoisSync,
   * with a transport filter in place of the food and lodging one.
   */
  override fun getNearbyTransportPoisSync(
    minLat: Double,
    maxLat: Double,
    minLon: Double,
    maxLon: Double,
  ): List<Poi> {
    // A row passes if any one of the four transport tests holds. public_transport accepts any
    // non-NULL value, while bus must equal 'yes' exactly, since = compares text case-sensitively
    // in SQLite by default.
    val _sql: String = "SELECT * FROM poi WHERE (lat BETWEEN ? AND ?) AND (lon BETWEEN ? AND ?) AND (highway = 'bus_stop' OR railway IN ('station','halt','tram_stop') OR public_transport IS NOT NULL OR bus = 'yes') LIMIT 20"
    return performBlocking(__db, true, false) { _connection ->
      queryNearbyTransportPois(_sql, minLat, maxLat, minLon, maxLon, _connection)
    }
  }

  /**
   * Box query limited to rows whose highway column is set; the bounds are bound in parameter
   * order.
   */
  override fun getFixedSearchForBoundingBoxHighwayOnly(
    minLat: Double,
    maxLat: Double,
    minLon: Double,
    maxLon: Double,
  ): androidx.lifecycle.x<List<Poi>> {
    // Any non-NULL highway value qualifies; which value it holds is not checked.
    val _sql: String = "SELECT * FROM poi WHERE (lat >=? AND lat<=? AND lon >=? AND lon <=?) AND highway is not null LIMIT 50"
    return __db.invalidationTracker.createLiveData(arrayOf("poi"), false) { _connection ->
      queryBoundingBoxHighwayOnly(_sql, minLat, maxLat, minLon, maxLon, _connection)
    }
  }

  /**
   * Box query limited to railway stations and halts. Unlike the transport query, tram stops and
   * all other railway values are left out.
   */
  override fun getFixedSearchForBoundingBoxRailwayOnly(
    minLat: Double,
    maxLat: Double,
    minLon: Double,
    maxLon: Double,
  ): androidx.lifecycle.x<List<Poi>> {
    val _sql: String = "SELECT * FROM poi WHERE (lat >=? AND lat<=? AND lon >=? AND lon <=?) AND railway IN ('station','halt') LIMIT 50"
    return __db.invalidationTracker.createLiveData(arrayOf("poi"), false) { _connection ->
      queryBoundingBoxRailwayOnly(_sql, minLat, maxLat, minLon, maxLon, _connection)
    }
  }

  /**
   * Box query for rows with any non-NULL tourism value, bound in parameter order.
   */
  override fun getFixedSearchForBoundingBoxTourismOnly(
    minLat: Double,
    maxLat: Double,
    minLon: Double,
    maxLon: Double,
  ): androidx.lifecycle.x<List<Poi>> {
    val _sql: String = "SELECT * FROM poi WHERE (lat >=? AND lat<=? AND lon >=? AND lon <=?) AND tourism is not null LIMIT 50"
    return __db.invalidationTracker.createLiveData(arrayOf("poi"), false) { _connection ->
      queryBoundingBoxTourismOnly(_sql, minLat, maxLat, minLon, maxLon, _connection)
    }
  }

  /**
   * Returns rows inside the box that either have a shop value or a name containing poiName;
   * poiName goes to placeholder 5.
   */
  override fun getFixedSearchForBoundingBoxShop(
    poiName: String?,
    minLat: Double,
    maxLat: Double,
    minLon: Double,
    maxLon: Double,
  ): androidx.lifecycle.x<List<Poi>> {
    // Because the name test is ORed with shop IS NOT NULL, every shop in the box passes whatever
    // poiName is. A null poiName makes the name test NULL, which leaves only the shops.
    val _sql: String = "SELECT * FROM poi WHERE (lat >=? AND lat<=? AND lon >=? AND lon <=?) AND (name LIKE '%' || ? || '%' OR shop IS NOT NULL) LIMIT 50"
    return __db.invalidationTracker.createLiveData(arrayOf("poi"), false) { _connection ->
      queryBoundingBoxShop(_sql, minLat, maxLat, minLon, maxLon, poiName, _connection)
    }
  }

  /**
   * Name-only substring search over the whole table with no box; a null name binds NULL and
   * returns no rows.
   */
  override fun getFixedSearch(name: String?): androidx.lifecycle.x<List<Poi>> {
    val _sql: String = "SELECT * FROM poi WHERE name LIKE '%' || ? || '%' LIMIT 50"
    return __db.invalidationTracker.createLiveData(arrayOf("poi"), false) { _connection ->
      queryFixedSearch(_sql, name, _connection)
    }
  }

  /**
   * queryBoundingBoxAmenity binds poiName to placeholders 5 and 6 and poiAmenity to 7, so poiName
   * is tried against both name and amenity, and poiAmenity only against amenity. For poiName
   * 'pizza' and poiAmenity 'restaurant', a row named 'Pizza Roma' passes, and so does any
   * restaurant in the box.
   */
  override fun getFixedSearchForBoundingBoxAmenity(
    poiName: String?,
    poiAmenity: String?,
    minLat: Double,
    maxLat: Double,
    minLon: Double,
    maxLon: Double,
  ): androidx.lifecycle.x<List<Poi>> {
    // The three LIKE tests are ORed together and then ANDed with the box, so a NULL for one of the
    // texts only disables its own tests.
    val _sql: String = "SELECT * FROM poi WHERE (lat >=? AND lat<=? AND lon >=? AND lon <=?) AND (name LIKE '%' || ? || '%' OR amenity LIKE '%' || ? || '%' OR amenity LIKE '%' || ? || '%') LIMIT 50"
    return __db.invalidationTracker.createLiveData(arrayOf("poi"), false) { _connection ->
      queryBoundingBoxAmenity(_sql, minLat, maxLat, minLon, maxLon, poiName, poiAmenity, _connection)
    }
  }

  /**
   * Tourism counterpart of getFixedSearchForBoundingBoxAmenity: poiName is tried against name and
   * tourism (placeholders 5 and 6), and poiName_OrStatement against tourism only (placeholder 7).
   */
  override fun getFixedSearchForBoundingBox(
    poiName: String?,
    poiName_OrStatement: String?,
    minLat: Double,
    maxLat: Double,
    minLon: Double,
    maxLon: Double,
  ): androidx.lifecycle.x<List<Poi>> {
    val _sql: String = "SELECT * FROM poi WHERE (lat >=? AND lat<=? AND lon >=? AND lon <=?) AND (name LIKE '%' || ? || '%' OR tourism LIKE '%' || ? || '%' OR tourism LIKE '%' || ? || '%') LIMIT 50"
    return __db.invalidationTracker.createLiveData(arrayOf("poi"), false) { _connection ->
      queryBoundingBox(_sql, minLat, maxLat, minLon, maxLon, poiName, poiName_OrStatement, _connection)
    }
  }

  /**
   * The four numbers go to lat >= ?, lat <= ?, lon >= ? and lon <= ? in the order first, second,
   * fourth, third, so the third and fourth parameters trade places in the longitude test. For
   * example, 40, 41, 20, 19 give lat 40..41 and lon 19..20. The texts bind as in
   * getFixedSearchForBoundingBox.
   */
  override fun getFixedSearchForBBLatNLargerThanLatSLonWLargerThanLonE(
    poiName: String?,
    poiName_OrStatement: String?,
    lonELargerThanLonW_LatNLargerThanLatS: Double,
    lonELargerThanLonW_LatNLargerThanLatS_1: Double,
    lonELargerThanLonW_LatNLargerThanLatS_2: Double,
    lonELargerThanLonW_LatNLargerThanLatS_3: Double,
  ): androidx.lifecycle.x<List<Poi>> {
    val _sql: String = "SELECT * FROM poi WHERE (lat >=? AND lat<=? AND lon >=? AND lon <=?) AND (name LIKE '%' || ? || '%' OR tourism LIKE '%' || ? || '%' OR tourism LIKE '%' || ? || '%') LIMIT 50"
    return __db.invalidationTracker.createLiveData(arrayOf("poi"), false) { _connection ->
      queryBBLatNLargerThanLatSLonWLargerThanLonE(_sql, lonELargerThanLonW_LatNLargerThanLatS, lonELargerThanLonW_LatNLargerThanLatS_1,
          lonELargerThanLonW_LatNLargerThanLatS_3, lonELargerThanLonW_LatNLargerThanLatS_2, poiName, poiName_OrStatement, _connection)
    }
  }

  /**
   * Amenity form of the method above with the same swap: the fourth number bounds lon from below
   * and the third from above. poiName binds to placeholders 5 and 6, and poiName_OrStatement to 7.
   */
  override fun getFixedSearchForBBLatNLargerThanLatSLonWLargerThanLonEAmenity(
    poiName: String?,
    poiName_OrStatement: String?,
    lonWLargerThanLonE_LatNLargerThanLatS: Double,
    lonWLargerThanLonE_LatNLargerThanLatS_1: Double,
    lonWLargerThanLonE_LatNLargerThanLatS_2: Double,
    lonWLargerThanLonE_LatNLargerThanLatS_3: Double,
  ): androidx.lifecycle.x<List<Poi>> {
    val _sql: String = "SELECT * FROM poi WHERE (lat >=? AND lat<=? AND lon >=? AND lon <=?) AND (name LIKE '%' || ? || '%' OR amenity LIKE '%' || ? || '%' OR amenity LIKE '%' || ? || '%') LIMIT 50"
    return __db.invalidationTracker.createLiveData(arrayOf("poi"), false) { _connection ->
      queryBBLatNLargerThanLatSLonWLargerThanLonEAmenity(_sql, lonWLargerThanLonE_LatNLargerThanLatS, lonWLargerThanLonE_LatNLargerThanLatS_1,
          lonWLargerThanLonE_LatNLargerThanLatS_3, lonWLargerThanLonE_LatNLargerThanLatS_2, poiName, poiName_OrStatement, _connection)
    }
  }

  /**
   * maxLon is passed where the helper expects its third value, so the SQL reads lat >= minLat, lat
   * <= maxLat, lon >= maxLon and lon <= minLon. A caller with minLon 20 and maxLon 19 therefore
   * gets lon between 19 and 20.
   */
  override fun getFixedSearchForBBLatNLargerThanLatSLonWLargerThanLonEHighwayOnly(
    minLat: Double,
    maxLat: Double,
    minLon: Double,
    maxLon: Double,
  ): androidx.lifecycle.x<List<Poi>> {
    val _sql: String = "SELECT * FROM poi WHERE (lat >=? AND lat<=? AND lon >=? AND lon <=?) AND highway is not null LIMIT 50"
    return __db.invalidationTracker.createLiveData(arrayOf("poi"), false) { _connection ->
      queryBBLatNLargerThanLatSLonWLargerThanLonEHighwayOnly(_sql, minLat, maxLat, maxLon, minLon, _connection)
    }
  }

  /**
   * Uses the same longitude swap as the highway method above, lon >= maxLon and lon <= minLon,
   * with railway limited to stations and halts.
   */
  override fun getFixedSearchForBBLatNLargerThanLatSLonWLargerThanLonERailwayOnly(
    minLat: Double,
    maxLat: Double,
    minLon: Double,
    maxLon: Double,
  ): androidx.lifecycle.x<List<Poi>> {
    val _sql: String = "SELECT * FROM poi WHERE (lat >=? AND lat<=? AND lon >=? AND lon <=?) AND railway IN ('station','halt') LIMIT 50"
    return __db.invalidationTracker.createLiveData(arrayOf("poi"), false) { _connection ->
      queryBBLatNLargerThanLatSLonWLargerThanLonERailwayOnly(_sql, minLat, maxLat, maxLon, minLon, _connection)
    }
  }

  /**
   * Tourism filter with the same maxLon-then-minLon order for the longitude placeholders.
   */
  override fun getFixedSearchForBBLatNLargerThanLatSLonWLargerThanLonETourismOnly(
    minLat: Double,
    maxLat: Double,
    minLon: Double,
    maxLon: Double,
  ): androidx.lifecycle.x<List<Poi>> {
    val _sql: String = "SELECT * FROM poi WHERE (lat >=? AND lat<=? AND lon >=? AND lon <=?) AND tourism is not null LIMIT 50"
    return __db.invalidationTracker.createLiveData(arrayOf("poi"), false) { _connection ->
      queryBBLatNLargerThanLatSLonWLargerThanLonETourismOnly(_sql, minLat, maxLat, maxLon, minLon, _connection)
    }
  }

  /**
   * Shop filter with the longitude pair swapped as in its sibling methods; poiName goes to
   * placeholder 5, and any shop inside the range passes regardless of it.
   */
  override fun getFixedSearchForBBLatNLargerThanLatSLonWLargerThanLonEShop(
    poiName: String?,
    minLat: Double,
    maxLat: Double,
    minLon: Double,
    maxLon: Double,
  ): androidx.lifecycle.x<List<Poi>> {
    val _sql: String = "SELECT * FROM poi WHERE (lat >=? AND lat<=? AND lon >=? AND lon <=?) AND (name LIKE '%' || ? || '%' OR shop IS NOT NULL) LIMIT 50"
    return __db.invalidationTracker.createLiveData(arrayOf("poi"), false) { _connection ->
      queryBBLatNLargerThanLatSLonWLargerThanLonEShop(_sql, minLat, maxLat, maxLon, minLon, poiName,
          _connection)
    }
  }

  /**
   * In this family all four numbers bind in parameter order: the first two bound lat and the last
   * two bound lon, exactly as in getFixedSearchForBoundingBox.
   */
  override fun getFixedSearchForBBLatNLargerThanLatSLonELargerThanLonW(
    poiName: String?,
    poiName_OrStatement: String?,
    lonELargerThanLonW_LatNLargerThanLatS: Double,
    lonELargerThanLonW_LatNLargerThanLatS_1: Double,
    lonELargerThanLonW_LatNLargerThanLatS_2: Double,
    lonELargerThanLonW_LatNLargerThanLatS_3: Double,
  ): androidx.lifecycle.x<List<Poi>> {
    val _sql: String = "SELECT * FROM poi WHERE (lat >=? AND lat<=? AND lon >=? AND lon <=?) AND (name LIKE '%' || ? || '%' OR tourism LIKE '%' || ? || '%' OR tourism LIKE '%' || ? || '%') LIMIT 50"
    return __db.invalidationTracker.createLiveData(arrayOf("poi"), false) { _connection ->
      queryBBLatNLargerThanLatSLonELargerThanLonW(_sql, lonELargerThanLonW_LatNLargerThanLatS,
          lonELargerThanLonW_LatNLargerThanLatS_1, lonELargerThanLonW_LatNLargerThanLatS_2,
          lonELargerThanLonW_LatNLargerThanLatS_3, poiName, poiName_OrStatement, _connection)
    }
  }

  /**
   * Amenity form with the numbers bound in parameter order; poiName fills placeholders 5 and 6,
   * and poiName_OrStatement fills 7.
   */
  override fun getFixedSearchForBBLatNLargerThanLatSLonELargerThanLonWAmenity(
    poiName: String?,
    poiName_OrStatement: String?,
    lonWLargerThanLonE_LatNLargerThanLatS: Double,
    lonWLargerThanLonE_LatNLargerThanLatS_1: Double,
    lonWLargerThanLonE_LatNLargerThanLatS_2: Double,
    lonWLargerThanLonE_LatNLargerThanLatS_3: Double,
  ): androidx.lifecycle.x<List<Poi>> {
    val _sql: String = "SELECT * FROM poi WHERE (lat >=? AND lat<=? AND lon >=? AND lon <=?) AND (name LIKE '%' || ? || '%' OR amenity LIKE '%' || ? || '%' OR amenity LIKE '%' || ? || '%') LIMIT 50"
    return __db.invalidationTracker.createLiveData(arrayOf("poi"), false) { _connection ->
      queryBBLatNLargerThanLatSLonELargerThanLonWAmenity(_sql, lonWLargerThanLonE_LatNLargerThanLatS,
          lonWLargerThanLonE_LatNLargerThanLatS_1, lonWLargerThanLonE_LatNLargerThanLatS_2,
          lonWLargerThanLonE_LatNLargerThanLatS_3, poiName, poiName_OrStatement, _connection)
    }
  }

  /**
   * Binds minLat, maxLat, minLon and maxLon in order, which makes it the same query as
   * getFixedSearchForBoundingBoxHighwayOnly.
   */
  override fun getFixedSearchForBBLatNLargerThanLatSLonELargerThanLonWHighwayOnly(
    minLat: Double,
    maxLat: Double,
    minLon: Double,
    maxLon: Double,
  ): androidx.lifecycle.x<List<Poi>> {
    val _sql: String = "SELECT * FROM poi WHERE (lat >=? AND lat<=? AND lon >=? AND lon <=?) AND highway is not null LIMIT 50"
    return __db.invalidationTracker.createLiveData(arrayOf("poi"), false) { _connection ->
      queryBBLatNLargerThanLatSLonELargerThanLonWHighwayOnly(_sql, minLat, maxLat, minLon, maxLon,
          _connection)
    }
  }

  /**
   * Binds in order, so it gives the same result as getFixedSearchForBoundingBoxRailwayOnly for the
   * same arguments.
   */
  override fun getFixedSearchForBBLatNLargerThanLatSLonELargerThanLonWRailwayOnly(
    minLat: Double,
    maxLat: Double,
    minLon: Double,
    maxLon: Double,
  ): androidx.lifecycle.x<List<Poi>> {
    val _sql: String = "SELECT * FROM poi WHERE (lat >=? AND lat<=? AND lon >=? AND lon <=?) AND railway IN ('station','halt') LIMIT 50"
    return __db.invalidationTracker.createLiveData(arrayOf("poi"), false) { _connection ->
      queryBBLatNLargerThanLatSLonELargerThanLonWRailwayOnly(_sql, minLat, maxLat, minLon, maxLon,
          _connection)
    }
  }

  /**
   * Binds in order, with the same SQL and binding as getFixedSearchForBoundingBoxShop.
   */
  override fun getFixedSearchForBBLatNLargerThanLatSLonELargerThanLonWShop(
    poiName: String?,
    minLat: Double,
    maxLat: Double,
    minLon: Double,
    maxLon: Double,
  ): androidx.lifecycle.x<List<Poi>> {
    val _sql: String = "SELECT * FROM poi WHERE (lat >=? AND lat<=? AND lon >=? AND lon <=?) AND (name LIKE '%' || ? || '%' OR shop IS NOT NULL) LIMIT 50"
    return __db.invalidationTracker.createLiveData(arrayOf("poi"), false) { _connection ->
      queryBBLatNLargerThanLatSLonELargerThanLonWShop(_sql, minLat, maxLat, minLon, maxLon, poiName,
          _connection)
    }
  }

  /**
   * Binds in order, with the same SQL and binding as getFixedSearchForBoundingBoxTourismOnly.
   */
  override fun getFixedSearchForBBLatNLargerThanLatSLonELargerThanLonWTourismOnly(
    minLat: Double,
    maxLat: Double,
    minLon: Double,
    maxLon: Double,
  ): androidx.lifecycle.x<List<Poi>> {
    val _sql: String = "SELECT * FROM poi WHERE (lat >=? AND lat<=? AND lon >=? AND lon <=?) AND tourism is not null LIMIT 50"
    return __db.invalidationTracker.createLiveData(arrayOf("poi"), false) { _connection ->
      queryBBLatNLargerThanLatSLonELargerThanLonWTourismOnly(_sql, minLat, maxLat, minLon, maxLon,
          _connection)
    }
  }

  /**
   * Both pairs are swapped here. The second number bounds lat from below and the first from above;
   * the fourth bounds lon from below and the third from above. For example, 41, 40, 20, 19 give
   * lat 40..41 and lon 19..20.
   */
  override fun getFixedSearchForBBLatNSLargerThanLatNLonWLargerThanLonE(
    poiName: String?,
    poiName_OrStatement: String?,
    lonELargerThanLonW_LatNLargerThanLatS: Double,
    lonELargerThanLonW_LatNLargerThanLatS_1: Double,
    lonELargerThanLonW_LatNLargerThanLatS_2: Double,
    lonELargerThanLonW_LatNLargerThanLatS_3: Double,
  ): androidx.lifecycle.x<List<Poi>> {
    val _sql: String = "SELECT * FROM poi WHERE (lat >=? AND lat<=? AND lon >=? AND lon <=?) AND (name LIKE '%' || ? || '%' OR tourism LIKE '%' || ? || '%' OR tourism LIKE '%' || ? || '%') LIMIT 50"
    return __db.invalidationTracker.createLiveData(arrayOf("poi"), false) { _connection ->
      queryBBLatNSLargerThanLatNLonWLargerThanLonE(_sql, lonELargerThanLonW_LatNLargerThanLatS_1,
          lonELargerThanLonW_LatNLargerThanLatS, lonELargerThanLonW_LatNLargerThanLatS_3,
          lonELargerThanLonW_LatNLargerThanLatS_2, poiName, poiName_OrStatement, _connection)
    }
  }

  /**
   * Amenity form with both pairs swapped as in the method above; the texts bind to placeholders 5,
   * 6 and 7 as in the other amenity searches.
   */
  override fun getFixedSearchForBBLatNSLargerThanLatNLonWLargerThanLonEAmenity(
    poiName: String?,
    poiName_OrStatement: String?,
    lonWLargerThanLonE_LatNLargerThanLatS: Double,
    lonWLargerThanLonE_LatNLargerThanLatS_1: Double,
    lonWLargerThanLonE_LatNLargerThanLatS_2: Double,
    lonWLargerThanLonE_LatNLargerThanLatS_3: Double,
  ): androidx.lifecycle.x<List<Poi>> {
    val _sql: String = "SELECT * FROM poi WHERE (lat >=? AND lat<=? AND lon >=? AND lon <=?) AND (name LIKE '%' || ? || '%' OR amenity LIKE '%' || ? || '%' OR amenity LIKE '%' || ? || '%') LIMIT 50"
    return __db.invalidationTracker.createLiveData(arrayOf("poi"), false) { _connection ->
      queryBBLatNSLargerThanLatNLonWLargerThanLonEAmenity(_sql, lonWLargerThanLonE_LatNLargerThanLatS_1,
          lonWLargerThanLonE_LatNLargerThanLatS, lonWLargerThanLonE_LatNLargerThanLatS_3,
          lonWLargerThanLonE_LatNLargerThanLatS_2, poiName, poiName_OrStatement, _connection)
    }
  }

  /**
   * Binds maxLat, minLat, maxLon, minLon, so the SQL is lat >= maxLat AND lat <= minLat AND lon >=
   * maxLon AND lon <= minLon. A caller whose min parameters hold the larger values, such as minLat
   * 41 and maxLat 40, gets lat 40..41.
   */
  override fun getFixedSearchForBBLatNSLargerThanLatNLonWLargerThanLonEHighwayOnly(
    minLat: Double,
    maxLat: Double,
    minLon: Double,
    maxLon: Double,
  ): androidx.lifecycle.x<List<Poi>> {
    val _sql: String = "SELECT * FROM poi WHERE (lat >=? AND lat<=? AND lon >=? AND lon <=?) AND highway is not null LIMIT 50"
    return __db.invalidationTracker.createLiveData(arrayOf("poi"), false) { _connection ->
      queryBBLatNSLargerThanLatNLonWLargerThanLonEHighwayOnly(_sql, maxLat, minLat, maxLon, minLon,
          _connection)
    }
  }

  /**
   * Uses the same fully swapped binding as the highway method above, filtered to railway stations
   * and halts.
   */
  override fun getFixedSearchForBBLatNSLargerThanLatNLonWLargerThanLonERailwayOnly(
    minLat: Double,
    maxLat: Double,
    minLon: Double,
    maxLon: Double,
  ): androidx.lifecycle.x<List<Poi>> {
    val _sql: String = "SELECT * FROM poi WHERE (lat >=? AND lat<=? AND lon >=? AND lon <=?) AND railway IN ('station','halt') LIMIT 50"
    return __db.invalidationTracker.createLiveData(arrayOf("poi"), false) { _connection ->
      queryBBLatNSLargerThanLatNLonWLargerThanLonERailwayOnly(_sql, maxLat, minLat, maxLon, minLon,
          _connection)
    }
  }

  /**
   * Fully swapped binding, keeping rows with any tourism value.
   */
  override fun getFixedSearchForBBLatNSLargerThanLatNLonWLargerThanLonETourismOnly(
    minLat: Double,
    maxLat: Double,
    minLon: Double,
    maxLon: Double,
  ): androidx.lifecycle.x<List<Poi>> {
    val _sql: String = "SELECT * FROM poi WHERE (lat >=? AND lat<=? AND lon >=? AND lon <=?) AND tourism is not null LIMIT 50"
    return __db.invalidationTracker.createLiveData(arrayOf("poi"), false) { _connection ->
      queryBBLatNSLargerThanLatNLonWLargerThanLonETourismOnly(_sql, maxLat, minLat, maxLon, minLon,
          _connection)
    }
  }

  /**
   * Fully swapped binding; poiName goes to placeholder 5, and every shop inside the resulting
   * range passes.
   */
  override fun getFixedSearchForBBLatNSLargerThanLatNLonWLargerThanLonEShop(
    poiName: String?,
    minLat: Double,
    maxLat: Double,
    minLon: Double,
    maxLon: Double,
  ): androidx.lifecycle.x<List<Poi>> {
    val _sql: String = "SELECT * FROM poi WHERE (lat >=? AND lat<=? AND lon >=? AND lon <=?) AND (name LIKE '%' || ? || '%' OR shop IS NOT NULL) LIMIT 50"
    return __db.invalidationTracker.createLiveData(arrayOf("poi"), false) { _connection ->
      queryBBLatNSLargerThanLatNLonWLargerThanLonEShop(_sql, maxLat, minLat, maxLon, minLon, poiName,
          _connection)
    }
  }

  /**
   * Only the latitude pair is swapped. The second number bounds lat from below and the first from
   * above, while the third and fourth bound lon in order. For example, 41, 40, 19, 20 give lat
   * 40..41 and lon 19..20.
   */
  override fun getFixedSearchForBBLatSLargerThanLatNLonELargerThanLonW(
    poiName: String?,
    poiName_OrStatement: String?,
    lonELargerThanLonW_LatNSLargerThanLatN: Double,
    lonELargerThanLonW_LatNSLargerThanLatN_1: Double,
    lonELargerThanLonW_LatNSLargerThanLatN_2: Double,
    lonELargerThanLonW_LatNSLargerThanLatN_3: Double,
  ): androidx.lifecycle.x<List<Poi>> {
    val _sql: String = "SELECT * FROM poi WHERE (lat >=? AND lat<=? AND lon >=? AND lon <=?) AND (name LIKE '%' || ? || '%' OR tourism LIKE '%' || ? || '%' OR tourism LIKE '%' || ? || '%') LIMIT 50"
    return __db.invalidationTracker.createLiveData(arrayOf("poi"), false) { _connection ->
      queryBBLatSLargerThanLatNLonELargerThanLonW(_sql, lonELargerThanLonW_LatNSLargerThanLatN_1,
          lonELargerThanLonW_LatNSLargerThanLatN, lonELargerThanLonW_LatNSLargerThanLatN_2,
          lonELargerThanLonW_LatNSLargerThanLatN_3, poiName, poiName_OrStatement, _connection)
    }
  }

  /**
   * Amenity form with only the latitude pair swapped; poiName fills placeholders 5 and 6, and
   * poiName_OrStatement fills 7.
   */
  override fun getFixedSearchForBBLatSLargerThanLatNLonELargerThanLonWAmenity(
    poiName: String?,
    poiName_OrStatement: String?,
    lonWLargerThanLonE_LatNSLargerThanLatN: Double,
    lonWLargerThanLonE_LatNSLargerThanLatN_1: Double,
    lonWLargerThanLonE_LatNSLargerThanLatN_2: Double,
    lonWLargerThanLonE_LatNSLargerThanLatN_3: Double,
  ): androidx.lifecycle.x<List<Poi>> {
    val _sql: String = "SELECT * FROM poi WHERE (lat >=? AND lat<=? AND lon >=? AND lon <=?) AND (name LIKE '%' || ? || '%' OR amenity LIKE '%' || ? || '%' OR amenity LIKE '%' || ? || '%') LIMIT 50"
    return __db.invalidationTracker.createLiveData(arrayOf("poi"), false) { _connection ->
      queryBBLatSLargerThanLatNLonELargerThanLonWAmenity(_sql, lonWLargerThanLonE_LatNSLargerThanLatN_1,
          lonWLargerThanLonE_LatNSLargerThanLatN, lonWLargerThanLonE_LatNSLargerThanLatN_2,
          lonWLargerThanLonE_LatNSLargerThanLatN_3, poiName, poiName_OrStatement, _connection)
    }
  }

  /**
   * Binds maxLat, minLat, minLon, maxLon, so the SQL tests lat >= maxLat and lat <= minLat, while
   * longitude stays in parameter order.
   */
  override fun getFixedSearchForBBLatSLargerThanLatNLonELargerThanLonWHighwayOnly(
    minLat: Double,
    maxLat: Double,
    minLon: Double,
    maxLon: Double,
  ): androidx.lifecycle.x<List<Poi>> {
    val _sql: String = "SELECT * FROM poi WHERE (lat >=? AND lat<=? AND lon >=? AND lon <=?) AND highway is not null LIMIT 50"
    return __db.invalidationTracker.createLiveData(arrayOf("poi"), false) { _connection ->
      queryBBLatSLargerThanLatNLonELargerThanLonWHighwayOnly(_sql, maxLat, minLat, minLon, maxLon,
          _connection)
    }
  }

  /**
   * Latitude pair swapped as in the highway method above; railway must be a station or a halt.
   */
  override fun getFixedSearchForBBLatSLargerThanLatNLonELargerThanLonWRailwayOnly(
    minLat: Double,
    maxLat: Double,
    minLon: Double,
    maxLon: Double,
  ): androidx.lifecycle.x<List<Poi>> {
    val _sql: String = "SELECT * FROM poi WHERE (lat >=? AND lat<=? AND lon >=? AND lon <=?) AND railway IN ('station','halt') LIMIT 50"
    return __db.invalidationTracker.createLiveData(arrayOf("poi"), false) { _connection ->
      queryBBLatSLargerThanLatNLonELargerThanLonWRailwayOnly(_sql, maxLat, minLat, minLon, maxLon,
          _connection)
    }
  }

  /**
   * Latitude pair swapped; poiName fills placeholder 5, and shops pass regardless of it.
   */
  override fun getFixedSearchForBBLatSLargerThanLatNLonELargerThanLonWShop(
    poiName: String?,
    minLat: Double,
    maxLat: Double,
    minLon: Double,
    maxLon: Double,
  ): androidx.lifecycle.x<List<Poi>> {
    val _sql: String = "SELECT * FROM poi WHERE (lat >=? AND lat<=? AND lon >=? AND lon <=?) AND (name LIKE '%' || ? || '%' OR shop IS NOT NULL) LIMIT 50"
    return __db.invalidationTracker.createLiveData(arrayOf("poi"), false) { _connection ->
      queryBBLatSLargerThanLatNLonELargerThanLonWShop(_sql, maxLat, minLat, minLon, maxLon, poiName,
          _connection)
    }
  }

  /**
   * Latitude pair swapped; any non-NULL tourism value qualifies.
   */
  override fun getFixedSearchForBBLatSLargerThanLatNLonELargerThanLonWTourismOnly(
    minLat: Double,
    maxLat: Double,
    minLon: Double,
    maxLon: Double,
  ): androidx.lifecycle.x<List<Poi>> {
    val _sql: String = "SELECT * FROM poi WHERE (lat >=? AND lat<=? AND lon >=? AND lon <=?) AND tourism is not null LIMIT 50"
    return __db.invalidationTracker.createLiveData(arrayOf("poi"), false) { _connection ->
      queryBBLatSLargerThanLatNLonELargerThanLonWTourismOnly(_sql, maxLat, minLat, minLon, maxLon,
          _connection)
    }
  }

  /**
   * Holds the stateless query helpers. None of them touches the instance field, so the public ones
   * can be called from outside with any open connection.
   */
  public companion object {
    /**
     * Empty because every column is read with plain integer, real or text getters, so no converter
     * classes are needed to build a Poi.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()

    // Reads every row of a prepared statement into Poi objects and closes it.
    private fun readPois(_stmt: SQLiteStatement): List<Poi> {
      // The try covers everything after the statement reaches this function, so the statement is
      // closed even when a column lookup or a row read throws.
      try {
        // Indexes are looked up by column name once, before the loop, so the column order of
        // SELECT * does not matter, but a missing column throws here.
        val _columnIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "category_id")
        val _columnIndexOfOsmId: Int = getColumnIndexOrThrow(_stmt, "osm_id")
        val _columnIndexOfLat: Int = getColumnIndexOrThrow(_stmt, "lat")
        val _columnIndexOfLon: Int = getColumnIndexOrThrow(_stmt, "lon")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfAmenity: Int = getColumnIndexOrThrow(_stmt, "amenity")
        val _columnIndexOfTourism: Int = getColumnIndexOrThrow(_stmt, "tourism")
        val _columnIndexOfShop: Int = getColumnIndexOrThrow(_stmt, "shop")
        val _columnIndexOfWikidata: Int = getColumnIndexOrThrow(_stmt, "wikidata")
        val _columnIndexOfHighway: Int = getColumnIndexOrThrow(_stmt, "highway")
        val _columnIndexOfRailway: Int = getColumnIndexOrThrow(_stmt, "railway")
        val _columnIndexOfPublicTransport: Int = getColumnIndexOrThrow(_stmt, "public_transport")
        val _columnIndexOfBus: Int = getColumnIndexOrThrow(_stmt, "bus")
        // Starts empty, so a query with no matching rows yields an empty list rather than null.
        val _result: MutableList<Poi> = ArrayList<Poi>()
        // step() moves to the next row and returns false after the last one, so each pass of the
        // loop builds exactly one Poi from the current row.
        while (_stmt.step()) {
          val _item: Poi
          val _tmpCategoryId: Int?
          if (_stmt.isNull(_columnIndexOfCategoryId)) {
            _tmpCategoryId = null
          } else {
            // The value is read as a Long and cut to an Int. A stored value outside the Int range
            // keeps only its low 32 bits; for example, 4294967297 becomes 1.
            _tmpCategoryId = _stmt.getLong(_columnIndexOfCategoryId).toInt()
          }
          val _tmpOsmId: String
          // Read without an isNull check and stored as a non-null String, unlike every other
          // column.
          _tmpOsmId = _stmt.getText(_columnIndexOfOsmId)
          val _tmpLat: Double?
          if (_stmt.isNull(_columnIndexOfLat)) {
            _tmpLat = null
          } else {
            _tmpLat = _stmt.getDouble(_columnIndexOfLat)
          }
          val _tmpLon: Double?
          if (_stmt.isNull(_columnIndexOfLon)) {
            _tmpLon = null
          } else {
            _tmpLon = _stmt.getDouble(_columnIndexOfLon)
          }
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpAmenity: String?
          if (_stmt.isNull(_columnIndexOfAmenity)) {
            _tmpAmenity = null
          } else {
            _tmpAmenity = _stmt.getText(_columnIndexOfAmenity)
          }
          val _tmpTourism: String?
          if (_stmt.isNull(_columnIndexOfTourism)) {
            _tmpTourism = null
          } else {
            _tmpTourism = _stmt.getText(_columnIndexOfTourism)
          }
          val _tmpShop: String?
          if (_stmt.isNull(_columnIndexOfShop)) {
            _tmpShop = null
          } else {
            _tmpShop = _stmt.getText(_columnIndexOfShop)
          }
          val _tmpWikidata: String?
          if (_stmt.isNull(_columnIndexOfWikidata)) {
            _tmpWikidata = null
          } else {
            _tmpWikidata = _stmt.getText(_columnIndexOfWikidata)
          }
          val _tmpHighway: String?
          if (_stmt.isNull(_columnIndexOfHighway)) {
            _tmpHighway = null
          } else {
            _tmpHighway = _stmt.getText(_columnIndexOfHighway)
          }
          val _tmpRailway: String?
          if (_stmt.isNull(_columnIndexOfRailway)) {
            _tmpRailway = null
          } else {
            _tmpRailway = _stmt.getText(_columnIndexOfRailway)
          }
          val _tmpPublicTransport: String?
          if (_stmt.isNull(_columnIndexOfPublicTransport)) {
            _tmpPublicTransport = null
          } else {
            _tmpPublicTransport = _stmt.getText(_columnIndexOfPublicTransport)
          }
          val _tmpBus: String?
          if (_stmt.isNull(_columnIndexOfBus)) {
            _tmpBus = null
          } else {
            _tmpBus = _stmt.getText(_columnIndexOfBus)
          }
          // The arguments follow the Poi constructor's order, which must stay in step with the
          // reads above. Swapping two String columns would still compile but would put the values
          // in the wrong fields.
          _item = Poi(_tmpCategoryId,_tmpOsmId,_tmpLat,_tmpLon,_tmpName,_tmpAmenity,_tmpTourism,_tmpShop,_tmpWikidata,_tmpHighway,_tmpRailway,_tmpPublicTransport,_tmpBus)
          _result.add(_item)
        }
        return _result
      } finally {
        // readPois owns the statement from this point and always closes it, whether the loop
        // finishes or throws, so callers must not use or close it afterwards.
        _stmt.close()
      }
    }

    // Binds the four bounding-box values to placeholders 1..4.
    private fun bindBox(
      _stmt: SQLiteStatement,
      first: Double,
      second: Double,
      third: Double,
      fourth: Double,
    ) {
      // Placeholder indexes start at 1, and these four are always the box slots, so any SQL used
      // with bindBox must put its four coordinate placeholders first.
      var _argIndex: Int = 1
      _stmt.bindDouble(_argIndex, first)
      _argIndex = 2
      _stmt.bindDouble(_argIndex, second)
      _argIndex = 3
      _stmt.bindDouble(_argIndex, third)
      _argIndex = 4
      _stmt.bindDouble(_argIndex, fourth)
    }

    // Binds a nullable text value, or NULL.
    private fun bindNullableText(
      _stmt: SQLiteStatement,
      _argIndex: Int,
      value: String?,
    ) {
      // bindText takes a non-null String, so null goes through bindNull instead. In the LIKE
      // patterns used here, a NULL makes the whole '%' || ? || '%' expression NULL.
      if (value == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, value)
      }
    }

    // Box query with one text value bound to placeholder 5.
    private fun queryBoxWithText(
      sql: String,
      first: Double,
      second: Double,
      third: Double,
      fourth: Double,
      poiName: String?,
      _connection: SQLiteConnection,
    ): List<Poi> {
      // Each call prepares a fresh statement on the given connection, and this function owns it
      // until readPois takes it over.
      val _stmt: SQLiteStatement = _connection.prepare(sql)
      try {
        bindBox(_stmt, first, second, third, fourth)
        bindNullableText(_stmt, 5, poiName)
      } catch (e: Throwable) {
        // If binding fails, readPois is never reached, so the statement is closed here before the
        // same error is rethrown.
        _stmt.close()
        throw e
      }
      // Once binding succeeds, the statement passes to readPois, which closes it.
      return readPois(_stmt)
    }

    // Box query with the first text bound to placeholders 5 and 6 and the second to 7.
    private fun queryBoxWithTwoTexts(
      sql: String,
      first: Double,
      second: Double,
      third: Double,
      fourth: Double,
      poiName: String?,
      poiName_Or: String?,
      _connection: SQLiteConnection,
    ): List<Poi> {
      val _stmt: SQLiteStatement = _connection.prepare(sql)
      try {
        bindBox(_stmt, first, second, third, fourth)
        // poiName fills both 5 and 6, so it is tested against name and against the first column
        // compared with LIKE after it. poiName_Or fills only placeholder 7.
        bindNullableText(_stmt, 5, poiName)
        bindNullableText(_stmt, 6, poiName)
        bindNullableText(_stmt, 7, poiName_Or)
      } catch (e: Throwable) {
        _stmt.close()
        throw e
      }
      return readPois(_stmt)
    }

    // Box query with only the four coordinates bound.
    private fun queryBox(
      sql: String,
      first: Double,
      second: Double,
      third: Double,
      fourth: Double,
      _connection: SQLiteConnection,
    ): List<Poi> {
      // Used by every filter that has no text value; only the four box placeholders are filled
      // here.
      val _stmt: SQLiteStatement = _connection.prepare(sql)
      try {
        bindBox(_stmt, first, second, third, fourth)
      } catch (e: Throwable) {
        _stmt.close()
        throw e
      }
      return readPois(_stmt)
    }

    /**
     * Thin named wrappers like this one forward the four numbers unchanged, so the order chosen in
     * the DAO method is the order that gets bound.
     */
    private fun queryNearbyPlacesPois(
      sql: String,
      minLat: Double,
      maxLat: Double,
      minLon: Double,
      maxLon: Double,
      _connection: SQLiteConnection,
    ): List<Poi> = queryBox(sql, minLat, maxLat, minLon, maxLon, _connection)

    /**
     * Forwards to queryBox with no reordering.
     */
    private fun queryNearbyTransportPois(
      sql: String,
      minLat: Double,
      maxLat: Double,
      minLon: Double,
      maxLon: Double,
      _connection: SQLiteConnection,
    ): List<Poi> = queryBox(sql, minLat, maxLat, minLon, maxLon, _connection)

    /**
     * Forwards to queryBox with no reordering.
     */
    private fun queryAllForBoundingBox(
      sql: String,
      minLat: Double,
      maxLat: Double,
      minLon: Double,
      maxLon: Double,
      _connection: SQLiteConnection,
    ): List<Poi> = queryBox(sql, minLat, maxLat, minLon, maxLon, _connection)

    private fun queryMatchedWords(
      sql: String,
      `query`: String?,
      _connection: SQLiteConnection,
    ): List<Poi> {
      // All four LIKE placeholders receive the same value, bound by the loop at indexes 1 through
      // 4.
      val _stmt: SQLiteStatement = _connection.prepare(sql)
      try {
        var _argIndex: Int = 1
        while (_argIndex <= 4) {
          bindNullableText(_stmt, _argIndex, `query`)
          _argIndex++
        }
      } catch (e: Throwable) {
        _stmt.close()
        throw e
      }
      return readPois(_stmt)
    }

    /**
     * Forwards the box unchanged; the highway filter lives entirely in the SQL text.
     */
    private fun queryBoundingBoxHighwayOnly(
      sql: String,
      minLat: Double,
      maxLat: Double,
      minLon: Double,
      maxLon: Double,
      _connection: SQLiteConnection,
    ): List<Poi> = queryBox(sql, minLat, maxLat, minLon, maxLon, _connection)

    /**
     * Forwards unchanged; the railway filter lives in the SQL.
     */
    private fun queryBoundingBoxRailwayOnly(
      sql: String,
      minLat: Double,
      maxLat: Double,
      minLon: Double,
      maxLon: Double,
      _connection: SQLiteConnection,
    ): List<Poi> = queryBox(sql, minLat, maxLat, minLon, maxLon, _connection)

    /**
     * Forwards unchanged; the tourism filter lives in the SQL.
     */
    private fun queryBoundingBoxTourismOnly(
      sql: String,
      minLat: Double,
      maxLat: Double,
      minLon: Double,
      maxLon: Double,
      _connection: SQLiteConnection,
    ): List<Poi> = queryBox(sql, minLat, maxLat, minLon, maxLon, _connection)

    /**
     * Adds one text value at placeholder 5 through queryBoxWithText.
     */
    private fun queryBoundingBoxShop(
      sql: String,
      minLat: Double,
      maxLat: Double,
      minLon: Double,
      maxLon: Double,
      poiName: String?,
      _connection: SQLiteConnection,
    ): List<Poi> = queryBoxWithText(sql, minLat, maxLat, minLon, maxLon, poiName, _connection)

    private fun queryFixedSearch(
      sql: String,
      name: String?,
      _connection: SQLiteConnection,
    ): List<Poi> {
      val _stmt: SQLiteStatement = _connection.prepare(sql)
      try {
        // Only placeholder 1 exists in this SQL, and it holds the single name pattern.
        bindNullableText(_stmt, 1, name)
      } catch (e: Throwable) {
        _stmt.close()
        throw e
      }
      return readPois(_stmt)
    }

    /**
     * Passes poiName and poiName_Or through, so poiName lands on placeholders 5 and 6 and
     * poiName_Or on 7.
     */
    private fun queryBoundingBox(
      sql: String,
      minLat: Double,
      maxLat: Double,
      minLon: Double,
      maxLon: Double,
      poiName: String?,
      poiName_Or: String?,
      _connection: SQLiteConnection,
    ): List<Poi> = queryBoxWithTwoTexts(sql, minLat, maxLat, minLon, maxLon, poiName, poiName_Or, _connection)

    /**
     * Binds the same way as queryBoundingBox: poiName on 5 and 6, poiAmenity on 7.
     */
    private fun queryBoundingBoxAmenity(
      sql: String,
      minLat: Double,
      maxLat: Double,
      minLon: Double,
      maxLon: Double,
      poiName: String?,
      poiAmenity: String?,
      _connection: SQLiteConnection,
    ): List<Poi> = queryBoxWithTwoTexts(sql, minLat, maxLat, minLon, maxLon, poiName, poiAmenity, _connection)

    private fun queryMatchedWordsByDistance(
      sql: String,
      `query`: String?,
      latitude: Double,
      longitude: Double,
      _connection: SQLiteConnection,
    ): List<Poi> {
      // Eleven placeholders are filled for the ranked search: the text seven times, then latitude
      // twice and longitude twice.
      val _stmt: SQLiteStatement = _connection.prepare(sql)
      try {
        var _argIndex: Int = 1
        // Indexes 1 to 7 all take query: four for the filter and three for the name rank.
        while (_argIndex <= 7) {
          bindNullableText(_stmt, _argIndex, `query`)
          _argIndex++
        }
        // Each coordinate is bound twice because the distance expression squares by multiplying
        // (lat - ?) by (lat - ?), which uses two separate placeholders.
        _argIndex = 8
        _stmt.bindDouble(_argIndex, latitude)
        _argIndex = 9
        _stmt.bindDouble(_argIndex, latitude)
        _argIndex = 10
        _stmt.bindDouble(_argIndex, longitude)
        _argIndex = 11
        _stmt.bindDouble(_argIndex, longitude)
      } catch (e: Throwable) {
        _stmt.close()
        throw e
      }
      return readPois(_stmt)
    }

    /**
     * Forwards its four numbers in the order received; the calling DAO method decides which bound
     * goes where.
     */
    private fun queryBBLatNLargerThanLatSLonELargerThanLonW(
      sql: String,
      lonELargerThanLonWLatNLargerThanLatS: Double,
      lonELargerThanLonWLatNLargerThanLatS_1: Double,
      lonELargerThanLonWLatNLargerThanLatS_2: Double,
      lonELargerThanLonWLatNLargerThanLatS_3: Double,
      poiName: String?,
      poiName_Or: String?,
      _connection: SQLiteConnection,
    ): List<Poi> = queryBoxWithTwoTexts(sql, lonELargerThanLonWLatNLargerThanLatS, lonELargerThanLonWLatNLargerThanLatS_1,
        lonELargerThanLonWLatNLargerThanLatS_2, lonELargerThanLonWLatNLargerThanLatS_3, poiName, poiName_Or, _connection)

    private fun queryBBLatNLargerThanLatSLonELargerThanLonWAmenity(
      sql: String,
      lonELargerThanLonWLatNLargerThanLatS: Double,
      lonELargerThanLonWLatNLargerThanLatS_1: Double,
      lonELargerThanLonWLatNLargerThanLatS_2: Double,
      lonELargerThanLonWLatNLargerThanLatS_3: Double,
      poiName: String?,
      poiName_Or: String?,
      _connection: SQLiteConnection,
    ): List<Poi> = queryBoxWithTwoTexts(sql, lonELargerThanLonWLatNLargerThanLatS, lonELargerThanLonWLatNLargerThanLatS_1,
        lonELargerThanLonWLatNLargerThanLatS_2, lonELargerThanLonWLatNLargerThanLatS_3, poiName, poiName_Or, _connection)

    private fun queryBBLatNLargerThanLatSLonELargerThanLonWHighwayOnly(
      sql: String,
      lonELargerThanLonWLatNLargerThanLatS: Double,
      lonELargerThanLonWLatNLargerThanLatS_1: Double,
      lonELargerThanLonWLatNLargerThanLatS_2: Double,
      lonELargerThanLonWLatNLargerThanLatS_3: Double,
      _connection: SQLiteConnection,
    ): List<Poi> = queryBox(sql, lonELargerThanLonWLatNLargerThanLatS, lonELargerThanLonWLatNLargerThanLatS_1,
        lonELargerThanLonWLatNLargerThanLatS_2, lonELargerThanLonWLatNLargerThanLatS_3, _connection)

    private fun queryBBLatNLargerThanLatSLonELargerThanLonWRailwayOnly(
      sql: String,
      lonELargerThanLonWLatNLargerThanLatS: Double,
      lonELargerThanLonWLatNLargerThanLatS_1: Double,
      lonELargerThanLonWLatNLargerThanLatS_2: Double,
      lonELargerThanLonWLatNLargerThanLatS_3: Double,
      _connection: SQLiteConnection,
    ): List<Poi> = queryBox(sql, lonELargerThanLonWLatNLargerThanLatS, lonELargerThanLonWLatNLargerThanLatS_1,
        lonELargerThanLonWLatNLargerThanLatS_2, lonELargerThanLonWLatNLargerThanLatS_3, _connection)

    private fun queryBBLatNLargerThanLatSLonELargerThanLonWShop(
      sql: String,
      lonELargerThanLonWLatNLargerThanLatS: Double,
      lonELargerThanLonWLatNLargerThanLatS_1: Double,
      lonELargerThanLonWLatNLargerThanLatS_2: Double,
      lonELargerThanLonWLatNLargerThanLatS_3: Double,
      poiName: String?,
      _connection: SQLiteConnection,
    ): List<Poi> = queryBoxWithText(sql, lonELargerThanLonWLatNLargerThanLatS, lonELargerThanLonWLatNLargerThanLatS_1,
        lonELargerThanLonWLatNLargerThanLatS_2, lonELargerThanLonWLatNLargerThanLatS_3, poiName, _connection)

    private fun queryBBLatNLargerThanLatSLonELargerThanLonWTourismOnly(
      sql: String,
      lonELargerThanLonWLatNLargerThanLatS: Double,
      lonELargerThanLonWLatNLargerThanLatS_1: Double,
      lonELargerThanLonWLatNLargerThanLatS_2: Double,
      lonELargerThanLonWLatNLargerThanLatS_3: Double,
      _connection: SQLiteConnection,
    ): List<Poi> = queryBox(sql, lonELargerThanLonWLatNLargerThanLatS, lonELargerThanLonWLatNLargerThanLatS_1,
        lonELargerThanLonWLatNLargerThanLatS_2, lonELargerThanLonWLatNLargerThanLatS_3, _connection)

    /**
     * Forwards its numbers unchanged; for this family, the DAO method that calls it makes the
     * third-fourth swap.
     */
    private fun queryBBLatNLargerThanLatSLonWLargerThanLonE(
      sql: String,
      lonWLargerThanLonELatNLargerThanLatS: Double,
      lonWLargerThanLonELatNLargerThanLatS_1: Double,
      lonWLargerThanLonELatNLargerThanLatS_2: Double,
      lonWLargerThanLonELatNLargerThanLatS_3: Double,
      poiName: String?,
      poiName_Or: String?,
      _connection: SQLiteConnection,
    ): List<Poi> = queryBoxWithTwoTexts(sql, lonWLargerThanLonELatNLargerThanLatS, lonWLargerThanLonELatNLargerThanLatS_1,
        lonWLargerThanLonELatNLargerThanLatS_2, lonWLargerThanLonELatNLargerThanLatS_3, poiName, poiName_Or, _connection)

    /**
     * Forwards unchanged; the longitude swap happens in
     * getFixedSearchForBBLatNLargerThanLatSLonWLargerThanLonEHighwayOnly.
     */
    private fun queryBBLatNLargerThanLatSLonWLargerThanLonEHighwayOnly(
      sql: String,
      lonWLargerThanLonELatNLargerThanLatS: Double,
      lonWLargerThanLonELatNLargerThanLatS_1: Double,
      lonWLargerThanLonELatNLargerThanLatS_2: Double,
      lonWLargerThanLonELatNLargerThanLatS_3: Double,
      _connection: SQLiteConnection,
    ): List<Poi> = queryBox(sql, lonWLargerThanLonELatNLargerThanLatS, lonWLargerThanLonELatNLargerThanLatS_1,
        lonWLargerThanLonELatNLargerThanLatS_2, lonWLargerThanLonELatNLargerThanLatS_3, _connection)

    private fun queryBBLatNLargerThanLatSLonWLargerThanLonERailwayOnly(
      sql: String,
      lonWLargerThanLonELatNLargerThanLatS: Double,
      lonWLargerThanLonELatNLargerThanLatS_1: Double,
      lonWLargerThanLonELatNLargerThanLatS_2: Double,
      lonWLargerThanLonELatNLargerThanLatS_3: Double,
      _connection: SQLiteConnection,
    ): List<Poi> = queryBox(sql, lonWLargerThanLonELatNLargerThanLatS, lonWLargerThanLonELatNLargerThanLatS_1,
        lonWLargerThanLonELatNLargerThanLatS_2, lonWLargerThanLonELatNLargerThanLatS_3, _connection)

    private fun queryBBLatNLargerThanLatSLonWLargerThanLonEShop(
      sql: String,
      lonWLargerThanLonELatNLargerThanLatS: Double,
      lonWLargerThanLonELatNLargerThanLatS_1: Double,
      lonWLargerThanLonELatNLargerThanLatS_2: Double,
      lonWLargerThanLonELatNLargerThanLatS_3: Double,
      poiName: String?,
      _connection: SQLiteConnection,
    ): List<Poi> = queryBoxWithText(sql, lonWLargerThanLonELatNLargerThanLatS, lonWLargerThanLonELatNLargerThanLatS_1,
        lonWLargerThanLonELatNLargerThanLatS_2, lonWLargerThanLonELatNLargerThanLatS_3, poiName, _connection)

    private fun queryBBLatNLargerThanLatSLonWLargerThanLonETourismOnly(
      sql: String,
      lonWLargerThanLonELatNLargerThanLatS: Double,
      lonWLargerThanLonELatNLargerThanLatS_1: Double,
      lonWLargerThanLonELatNLargerThanLatS_2: Double,
      lonWLargerThanLonELatNLargerThanLatS_3: Double,
      _connection: SQLiteConnection,
    ): List<Poi> = queryBox(sql, lonWLargerThanLonELatNLargerThanLatS, lonWLargerThanLonELatNLargerThanLatS_1,
        lonWLargerThanLonELatNLargerThanLatS_2, lonWLargerThanLonELatNLargerThanLatS_3, _connection)

    private fun queryBBLatNLargerThanLatSLonWLargerThanLonEAmenity(
      sql: String,
      lonWLargerThanLonELatNLargerThanLatS: Double,
      lonWLargerThanLonELatNLargerThanLatS_1: Double,
      lonWLargerThanLonELatNLargerThanLatS_2: Double,
      lonWLargerThanLonELatNLargerThanLatS_3: Double,
      poiName: String?,
      poiName_Or: String?,
      _connection: SQLiteConnection,
    ): List<Poi> = queryBoxWithTwoTexts(sql, lonWLargerThanLonELatNLargerThanLatS, lonWLargerThanLonELatNLargerThanLatS_1,
        lonWLargerThanLonELatNLargerThanLatS_2, lonWLargerThanLonELatNLargerThanLatS_3, poiName, poiName_Or, _connection)

    /**
     * Forwards unchanged; the calling DAO method has already swapped both pairs.
     */
    private fun queryBBLatNSLargerThanLatNLonWLargerThanLonE(
      sql: String,
      lonELargerThanLonWLatNSLargerThanLatN: Double,
      lonELargerThanLonWLatNSLargerThanLatN_1: Double,
      lonELargerThanLonWLatNSLargerThanLatN_2: Double,
      lonELargerThanLonWLatNSLargerThanLatN_3: Double,
      poiName: String?,
      poiName_Or: String?,
      _connection: SQLiteConnection,
    ): List<Poi> = queryBoxWithTwoTexts(sql, lonELargerThanLonWLatNSLargerThanLatN, lonELargerThanLonWLatNSLargerThanLatN_1,
        lonELargerThanLonWLatNSLargerThanLatN_2, lonELargerThanLonWLatNSLargerThanLatN_3, poiName, poiName_Or, _connection)

    private fun queryBBLatNSLargerThanLatNLonWLargerThanLonEAmenity(
      sql: String,
      lonWLargerThanLonELatNSLargerThanLatN: Double,
      lonWLargerThanLonELatNSLargerThanLatN_1: Double,
      lonWLargerThanLonELatNSLargerThanLatN_2: Double,
      lonWLargerThanLonELatNSLargerThanLatN_3: Double,
      poiName: String?,
      poiName_Or: String?,
      _connection: SQLiteConnection,
    ): List<Poi> = queryBoxWithTwoTexts(sql, lonWLargerThanLonELatNSLargerThanLatN, lonWLargerThanLonELatNSLargerThanLatN_1,
        lonWLargerThanLonELatNSLargerThanLatN_2, lonWLargerThanLonELatNSLargerThanLatN_3, poiName, poiName_Or, _connection)

    /**
     * Forwards unchanged; its values arrive already ordered as maxLat, minLat, maxLon, minLon.
     */
    private fun queryBBLatNSLargerThanLatNLonWLargerThanLonEHighwayOnly(
      sql: String,
      lonWLargerThanLonELatNSLargerThanLatN: Double,
      lonWLargerThanLonELatNSLargerThanLatN_1: Double,
      lonWLargerThanLonELatNSLargerThanLatN_2: Double,
      lonWLargerThanLonELatNSLargerThanLatN_3: Double,
      _connection: SQLiteConnection,
    ): List<Poi> = queryBox(sql, lonWLargerThanLonELatNSLargerThanLatN, lonWLargerThanLonELatNSLargerThanLatN_1,
        lonWLargerThanLonELatNSLargerThanLatN_2, lonWLargerThanLonELatNSLargerThanLatN_3, _connection)

    private fun queryBBLatNSLargerThanLatNLonWLargerThanLonERailwayOnly(
      sql: String,
      lonWLargerThanLonELatNSLargerThanLatN: Double,
      lonWLargerThanLonELatNSLargerThanLatN_1: Double,
      lonWLargerThanLonELatNSLargerThanLatN_2: Double,
      lonWLargerThanLonELatNSLargerThanLatN_3: Double,
      _connection: SQLiteConnection,
    ): List<Poi> = queryBox(sql, lonWLargerThanLonELatNSLargerThanLatN, lonWLargerThanLonELatNSLargerThanLatN_1,
        lonWLargerThanLonELatNSLargerThanLatN_2, lonWLargerThanLonELatNSLargerThanLatN_3, _connection)

    private fun queryBBLatNSLargerThanLatNLonWLargerThanLonETourismOnly(
      sql: String,
      lonWLargerThanLonELatNSLargerThanLatN: Double,
      lonWLargerThanLonELatNSLargerThanLatN_1: Double,
      lonWLargerThanLonELatNSLargerThanLatN_2: Double,
      lonWLargerThanLonELatNSLargerThanLatN_3: Double,
      _connection: SQLiteConnection,
    ): List<Poi> = queryBox(sql, lonWLargerThanLonELatNSLargerThanLatN, lonWLargerThanLonELatNSLargerThanLatN_1,
        lonWLargerThanLonELatNSLargerThanLatN_2, lonWLargerThanLonELatNSLargerThanLatN_3, _connection)

    private fun queryBBLatNSLargerThanLatNLonWLargerThanLonEShop(
      sql: String,
      lonWLargerThanLonELatNSLargerThanLatN: Double,
      lonWLargerThanLonELatNSLargerThanLatN_1: Double,
      lonWLargerThanLonELatNSLargerThanLatN_2: Double,
      lonWLargerThanLonELatNSLargerThanLatN_3: Double,
      poiName: String?,
      _connection: SQLiteConnection,
    ): List<Poi> = queryBoxWithText(sql, lonWLargerThanLonELatNSLargerThanLatN, lonWLargerThanLonELatNSLargerThanLatN_1,
        lonWLargerThanLonELatNSLargerThanLatN_2, lonWLargerThanLonELatNSLargerThanLatN_3, poiName, _connection)

    /**
     * Forwards unchanged; the caller makes the latitude swap.
     */
    private fun queryBBLatSLargerThanLatNLonELargerThanLonW(
      sql: String,
      lonELargerThanLonW_LatSLargerThanLatN: Double,
      lonELargerThanLonW_LatSLargerThanLatN_1: Double,
      lonELargerThanLonW_LatSLargerThanLatN_2: Double,
      lonELargerThanLonW_LatSLargerThanLatN_3: Double,
      poiName: String?,
      poiName_Or: String?,
      _connection: SQLiteConnection,
    ): List<Poi> = queryBoxWithTwoTexts(sql, lonELargerThanLonW_LatSLargerThanLatN, lonELargerThanLonW_LatSLargerThanLatN_1,
        lonELargerThanLonW_LatSLargerThanLatN_2, lonELargerThanLonW_LatSLargerThanLatN_3, poiName, poiName_Or, _connection)

    private fun queryBBLatSLargerThanLatNLonELargerThanLonWAmenity(
      sql: String,
      lonWLargerThanLonE_LatSLargerThanLatN: Double,
      lonWLargerThanLonE_LatSLargerThanLatN_1: Double,
      lonWLargerThanLonE_LatSLargerThanLatN_2: Double,
      lonWLargerThanLonE_LatSLargerThanLatN_3: Double,
      poiName: String?,
      poiName_Or: String?,
      _connection: SQLiteConnection,
    ): List<Poi> = queryBoxWithTwoTexts(sql, lonWLargerThanLonE_LatSLargerThanLatN, lonWLargerThanLonE_LatSLargerThanLatN_1,
        lonWLargerThanLonE_LatSLargerThanLatN_2, lonWLargerThanLonE_LatSLargerThanLatN_3, poiName, poiName_Or, _connection)

    /**
     * Forwards unchanged; it receives maxLat, minLat, minLon, maxLon from its caller.
     */
    private fun queryBBLatSLargerThanLatNLonELargerThanLonWHighwayOnly(
      sql: String,
      lonWLargerThanLonE_LatSLargerThanLatN: Double,
      lonWLargerThanLonE_LatSLargerThanLatN_1: Double,
      lonWLargerThanLonE_LatSLargerThanLatN_2: Double,
      lonWLargerThanLonE_LatSLargerThanLatN_3: Double,
      _connection: SQLiteConnection,
    ): List<Poi> = queryBox(sql, lonWLargerThanLonE_LatSLargerThanLatN, lonWLargerThanLonE_LatSLargerThanLatN_1,
        lonWLargerThanLonE_LatSLargerThanLatN_2, lonWLargerThanLonE_LatSLargerThanLatN_3, _connection)

    private fun queryBBLatSLargerThanLatNLonELargerThanLonWRailwayOnly(
      sql: String,
      lonWLargerThanLonE_LatSLargerThanLatN: Double,
      lonWLargerThanLonE_LatSLargerThanLatN_1: Double,
      lonWLargerThanLonE_LatSLargerThanLatN_2: Double,
      lonWLargerThanLonE_LatSLargerThanLatN_3: Double,
      _connection: SQLiteConnection,
    ): List<Poi> = queryBox(sql, lonWLargerThanLonE_LatSLargerThanLatN, lonWLargerThanLonE_LatSLargerThanLatN_1,
        lonWLargerThanLonE_LatSLargerThanLatN_2, lonWLargerThanLonE_LatSLargerThanLatN_3, _connection)

    private fun queryBBLatSLargerThanLatNLonELargerThanLonWShop(
      sql: String,
      lonWLargerThanLonE_LatSLargerThanLatN: Double,
      lonWLargerThanLonE_LatSLargerThanLatN_1: Double,
      lonWLargerThanLonE_LatSLargerThanLatN_2: Double,
      lonWLargerThanLonE_LatSLargerThanLatN_3: Double,
      poiName: String?,
      _connection: SQLiteConnection,
    ): List<Poi> = queryBoxWithText(sql, lonWLargerThanLonE_LatSLargerThanLatN, lonWLargerThanLonE_LatSLargerThanLatN_1,
        lonWLargerThanLonE_LatSLargerThanLatN_2, lonWLargerThanLonE_LatSLargerThanLatN_3, poiName, _connection)

    /**
     * The last of the thin box wrappers; like the others, it only forwards to queryBox.
     */
    private fun queryBBLatSLargerThanLatNLonELargerThanLonWTourismOnly(
      sql: String,
      lonWLargerThanLonE_LatSLargerThanLatN: Double,
      lonWLargerThanLonE_LatSLargerThanLatN_1: Double,
      lonWLargerThanLonE_LatSLargerThanLatN_2: Double,
      lonWLargerThanLonE_LatSLargerThanLatN_3: Double,
      _connection: SQLiteConnection,
    ): List<Poi> = queryBox(sql, lonWLargerThanLonE_LatSLargerThanLatN, lonWLargerThanLonE_LatSLargerThanLatN_1,
        lonWLargerThanLonE_LatSLargerThanLatN_2, lonWLargerThanLonE_LatSLargerThanLatN_3, _connection)

    /**
     * Body of the lambdas PoiQueryWrapperA..Z run later on a connection: the amenity box query,
     * with keyword on the name and the first amenity term and category on the second.
     */
    @JvmStatic
    fun searchInBounds(keyword: String?, minLat: Double, minLon: Double, maxLat: Double, maxLon: Double, category: String?, _connection: SQLiteConnection): List<Poi> {
      // The same SQL as the amenity box searches, written out here because this function runs
      // without a DAO instance.
      val _sql: String = "SELECT * FROM poi WHERE (lat >=? AND lat<=? AND lon >=? AND lon <=?) AND (name LIKE '%' || ? || '%' OR amenity LIKE '%' || ? || '%' OR amenity LIKE '%' || ? || '%') LIMIT 50"
      // The parameters arrive as minLat, minLon, maxLat, maxLon and are reordered here to the
      // SQL's lat, lat, lon, lon order; keyword binds to 5 and 6, and category to 7. For example,
      // minLat 48.1, minLon 16.3, maxLat 48.3 and maxLon 16.5 give lat 48.1..48.3 and lon
      // 16.3..16.5.
      return queryBoxWithTwoTexts(_sql, minLat, maxLat, minLon, maxLon, keyword, category, _connection)
    }

    /**
     * This function and each one after it up to filterInBounds take the same parameters in the
     * same order and return searchInBounds's result unchanged, so they behave identically to it.
     */
    @JvmStatic
    fun findInBounds(keyword: String?, minLat: Double, minLon: Double, maxLat: Double, maxLon: Double, category: String?, _connection: SQLiteConnection): List<Poi> =
      searchInBounds(keyword, minLat, minLon, maxLat, maxLon, category, _connection)

    /**
     * Delegates to searchInBounds with the arguments in the same order.
     */
    @JvmStatic
    fun queryInBounds(keyword: String?, minLat: Double, minLon: Double, maxLat: Double, maxLon: Double, category: String?, _connection: SQLiteConnection): List<Poi> =
      searchInBounds(keyword, minLat, minLon, maxLat, maxLon, category, _connection)

    /**
     * Delegates to searchInBounds with the arguments in the same order.
     */
    @JvmStatic
    fun lookupInBounds(keyword: String?, minLat: Double, minLon: Double, maxLat: Double, maxLon: Double, category: String?, _connection: SQLiteConnection): List<Poi> =
      searchInBounds(keyword, minLat, minLon, maxLat, maxLon, category, _connection)

    /**
     * Delegates to searchInBounds with the arguments in the same order.
     */
    @JvmStatic
    fun loadInBounds(keyword: String?, minLat: Double, minLon: Double, maxLat: Double, maxLon: Double, category: String?, _connection: SQLiteConnection): List<Poi> =
      searchInBounds(keyword, minLat, minLon, maxLat, maxLon, category, _connection)

    /**
     * Delegates to searchInBounds with the arguments in the same order.
     */
    @JvmStatic
    fun selectInBounds(keyword: String?, minLat: Double, minLon: Double, maxLat: Double, maxLon: Double, category: String?, _connection: SQLiteConnection): List<Poi> =
      searchInBounds(keyword, minLat, minLon, maxLat, maxLon, category, _connection)

    /**
     * Delegates to searchInBounds with the arguments in the same order.
     */
    @JvmStatic
    fun fetchInBounds(keyword: String?, minLat: Double, minLon: Double, maxLat: Double, maxLon: Double, category: String?, _connection: SQLiteConnection): List<Poi> =
      searchInBounds(keyword, minLat, minLon, maxLat, maxLon, category, _connection)

    /**
     * Delegates to searchInBounds with the arguments in the same order.
     */
    @JvmStatic
    fun listInBounds(keyword: String?, minLat: Double, minLon: Double, maxLat: Double, maxLon: Double, category: String?, _connection: SQLiteConnection): List<Poi> =
      searchInBounds(keyword, minLat, minLon, maxLat, maxLon, category, _connection)

    /**
     * Delegates to searchInBounds with the arguments in the same order.
     */
    @JvmStatic
    fun matchInBounds(keyword: String?, minLat: Double, minLon: Double, maxLat: Double, maxLon: Double, category: String?, _connection: SQLiteConnection): List<Poi> =
      searchInBounds(keyword, minLat, minLon, maxLat, maxLon, category, _connection)

    /**
     * Delegates to searchInBounds with the arguments in the same order.
     */
    @JvmStatic
    fun filterInBounds(keyword: String?, minLat: Double, minLon: Double, maxLat: Double, maxLon: Double, category: String?, _connection: SQLiteConnection): List<Poi> =
      searchInBounds(keyword, minLat, minLon, maxLat, maxLon, category, _connection)

    /**
     * Body of the lambda PoiModeQueryFunction runs in mode 0: POIs within radius degrees of the
     * point, at most limit rows.
     */
    @JvmStatic
    fun queryNearby(latitude: Double, longitude: Double, radius: Double, limit: Double, _connection: SQLiteConnection): List<Poi> {
      // Unlike the other queries, the row cap here is a bound parameter rather than fixed text,
      // and no category filter applies.
      val _sql: String = "SELECT * FROM poi WHERE (lat BETWEEN ? AND ?) AND (lon BETWEEN ? AND ?) LIMIT ?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // The box is centred on the point and extends radius degrees each way, so it is a square
        // in degrees, not a circle. Latitude 48.0, longitude 16.0 and radius 0.05 give lat
        // 47.95..48.05 and lon 15.95..16.05. A negative radius puts the lower BETWEEN bound above
        // the upper one, which matches no rows.
        bindBox(_stmt, latitude - radius, latitude + radius, longitude - radius, longitude + radius)
        // limit is cut toward zero when converted, so 10.9 allows 10 rows; SQLite treats a
        // negative LIMIT as no limit at all.
        _stmt.bindLong(5, limit.toLong())
      } catch (e: Throwable) {
        _stmt.close()
        throw e
      }
      return readPois(_stmt)
    }
  }
}
