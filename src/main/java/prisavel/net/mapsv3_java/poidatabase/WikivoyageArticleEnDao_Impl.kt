/*
 * Reads rows of the wikivoyage_en table through Room and turns each row into a WikivoyageArticleEn
 * or, for the type queries, into a plain string. The public methods only choose how a query runs.
 * Observable ones hand a query body to the invalidation tracker, which reruns it after
 * wikivoyage_en is reported changed. One-shot ones run the body through performBlocking on a
 * read-only connection. The private query bodies in the companion object each prepare one
 * statement on the connection they are given, bind any parameters from index 1, read the result
 * columns and close the statement in a finally block. None of the shown code writes to the table,
 * so the only state the methods share is the database held in __db.
 */
package prisavel.net.mapsv3_java.poidatabase

import androidx.lifecycle.LiveData
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

/**
 * Implements WikivoyageArticleEnDao over the RoomDatabase passed in. __db is the only field: the
 * observable queries use it to reach the invalidation tracker, and the one-shot queries pass it to
 * performBlocking. The class caches no results, so each call, and each LiveData refresh, runs its
 * SQL again.
 */
public class WikivoyageArticleEnDao_Impl(
  private val __db: RoomDatabase,
) : WikivoyageArticleEnDao {
  /**
   * The LiveData value is the first row whose title equals the argument exactly, or null when none
   * does. The array names wikivoyage_en because it is the only table the query reads. A query that
   * also read another table would need that table listed here, or the LiveData would not refresh
   * when only that table changed. The false argument means the query body does not run inside a
   * transaction.
   */
  public override fun getArticleDetailsEn(title: String): LiveData<WikivoyageArticleEn?> =
      __db.invalidationTracker.createLiveData(arrayOf("wikivoyage_en"), false) { _connection ->
        queryArticleDetailsByTitle(title, _connection) }

  /**
   * Observable list of every row whose article column equals the argument exactly, in the order
   * SQLite returns them. No match gives an empty list, not null. Each change to wikivoyage_en
   * reruns the whole query and the body builds a new list, so observers receive a fresh list
   * rather than a changed old one.
   */
  public override fun getArticlesEn(article: String): LiveData<List<WikivoyageArticleEn>> =
      __db.invalidationTracker.createLiveData(arrayOf("wikivoyage_en"), false) { _connection ->
        queryArticles(article, _connection) }

  /**
   * Blocks the calling thread until the query finishes, then returns the matched row or null. The
   * true argument asks for a read-only connection and the false one runs the body without a
   * transaction; a single SELECT needs neither. Unlike the LiveData methods, the result is a
   * snapshot and does not follow later changes to the table.
   */
  public override fun getByWikidata(wikidata: String): WikivoyageArticleEn? = performBlocking(this.__db, true,
      false) { _connection -> queryByWikidata(wikidata, _connection) }

  /**
   * Observable list holding one row per distinct article value, chosen by the GROUP BY in
   * queryDistinctArticles. When the table has no rows the list is empty.
   */
  public override fun getDistinctArticlesEn(): LiveData<List<WikivoyageArticleEn>> =
      __db.invalidationTracker.createLiveData(arrayOf("wikivoyage_en"), false) { _connection ->
        queryDistinctArticles(_connection) }

  /**
   * One-shot substring search on title: the argument may be any part of a title, and one matching
   * row is returned. Compare getArticleDetailsEn, which needs the whole title and is observable.
   * An empty argument here matches any row with a non-null title, so it returns some row whenever
   * the table has one.
   */
  public override fun getByTitle(title: String): WikivoyageArticleEn? = performBlocking(this.__db, true,
      false) { _connection -> queryByTitleLike(title, _connection) }

  /**
   * Returns one row whose latitude and longitude both fall inside the ranges given, or null. Both
   * bounds are inclusive. Each minimum must not exceed its maximum for anything to match, and a
   * row with a NULL coordinate never matches. Runs blocking, like the other one-shot lookups.
   */
  public override fun getByLocation(
    latMin: Double,
    latMax: Double,
    lonMin: Double,
    lonMax: Double,
  ): WikivoyageArticleEn? = performBlocking(this.__db, true, false) { _connection ->
      queryByLocation(latMin, latMax, lonMin, lonMax, _connection) }

  /**
   * Observable sorted list of every distinct type in the table, with no filter. It recomputes on
   * any change to wikivoyage_en, including changes that leave the set of types the same.
   */
  public override fun getAllDistinctTypes(): LiveData<List<String>> =
      __db.invalidationTracker.createLiveData(arrayOf("wikivoyage_en"), false) { _connection ->
        queryAllDistinctTypes(_connection) }

  /**
   * Same as getAllDistinctTypes but limited to rows whose article equals the argument exactly. An
   * unknown article yields an empty list.
   */
  public override fun getDistinctTypes(article: String): LiveData<List<String>> =
      __db.invalidationTracker.createLiveData(arrayOf("wikivoyage_en"), false) { _connection ->
        queryDistinctTypes(article, _connection) }

  /**
   * Observable sorted list of the types of rows that a free-text query hits in article, title or
   * description. The search string is passed once and bound three times inside the query body.
   */
  public override fun getDistinctTypesForSearch(searchQuery: String): LiveData<List<String>> =
      __db.invalidationTracker.createLiveData(arrayOf("wikivoyage_en"), false) { _connection ->
        queryDistinctTypesForSearch(searchQuery, _connection) }

  /**
   * Observable search inside one article. A row must have an article equal to the first argument
   * and contain searchQuery in at least one of five text columns. Every matching row is returned
   * with no grouping, so an article with many matching entries gives many items.
   */
  public override fun searchArticles(article: String, searchQuery: String):
      LiveData<List<WikivoyageArticleEn>> = __db.invalidationTracker.createLiveData(arrayOf("wikivoyage_en"), false) { _connection ->
        querySearchArticles(article, searchQuery, _connection) }

  /**
   * Observable search across all articles that returns at most one row per article value. Which
   * matching row of an article is returned is not fixed by the query.
   */
  public override fun searchDistinctArticles(searchQuery: String):
      LiveData<List<WikivoyageArticleEn>> = __db.invalidationTracker.createLiveData(arrayOf("wikivoyage_en"), false) { _connection ->
        querySearchDistinctArticles(searchQuery, _connection) }

  public companion object {
    /**
     * No column needs a type converter: every column is read with getText or getDouble straight
     * into a String or a Double, so the list is empty.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()

    // Query bodies run on the connection handed over by the methods above.
    private fun queryArticleDetailsByTitle(title: String, _connection: SQLiteConnection): WikivoyageArticleEn? {
      // Exact match on title. The query has no LIMIT, but only one step is taken below. When
      // several rows share a title, the first one SQLite produces is returned and the rest are
      // dropped when the statement closes.
      val _sql: String = "SELECT * FROM wikivoyage_en WHERE title= ?"
      // The prepare happens before the try, so a failing prepare leaves no statement to close.
      // From the try onward, the finally block owns the statement.
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // SQLite numbers placeholders from 1, so the single ? in the query takes index 1.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, title)
        // Columns are looked up by name rather than by position because SELECT * returns them in
        // the table's declared order. A reordered or added column leaves this mapping correct. A
        // missing column makes getColumnIndexOrThrow throw before any row is read, and the finally
        // block still closes the statement.
        val _columnIndexOfArticle: Int = getColumnIndexOrThrow(_stmt, "article")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfAlt: Int = getColumnIndexOrThrow(_stmt, "alt")
        val _columnIndexOfWikidata: Int = getColumnIndexOrThrow(_stmt, "wikidata")
        val _columnIndexOfWikipedia: Int = getColumnIndexOrThrow(_stmt, "wikipedia")
        val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
        val _columnIndexOfDirections: Int = getColumnIndexOrThrow(_stmt, "directions")
        val _columnIndexOfPhone: Int = getColumnIndexOrThrow(_stmt, "phone")
        val _columnIndexOfTollFree: Int = getColumnIndexOrThrow(_stmt, "tollFree")
        val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
        val _columnIndexOfFax: Int = getColumnIndexOrThrow(_stmt, "fax")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfHours: Int = getColumnIndexOrThrow(_stmt, "hours")
        val _columnIndexOfCheckIn: Int = getColumnIndexOrThrow(_stmt, "checkIn")
        val _columnIndexOfCheckOut: Int = getColumnIndexOrThrow(_stmt, "checkOut")
        val _columnIndexOfImage: Int = getColumnIndexOrThrow(_stmt, "image")
        val _columnIndexOfPrice: Int = getColumnIndexOrThrow(_stmt, "price")
        val _columnIndexOfLatitude: Int = getColumnIndexOrThrow(_stmt, "latitude")
        val _columnIndexOfLongitude: Int = getColumnIndexOrThrow(_stmt, "longitude")
        val _columnIndexOfWifi: Int = getColumnIndexOrThrow(_stmt, "wifi")
        val _columnIndexOfAccessibility: Int = getColumnIndexOrThrow(_stmt, "accessibility")
        val _columnIndexOfLastEdit: Int = getColumnIndexOrThrow(_stmt, "lastEdit")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        // Left unassigned here; Kotlin requires both the row branch and the no-row branch below to
        // give it a value before the return.
        val _result: WikivoyageArticleEn?
        if (_stmt.step()) {
          // article, type and title are read without an isNull check because WikivoyageArticleEn
          // takes them as non-null Strings. Every other text column is nullable and is checked
          // first.
          val _tmpArticle: String
          _tmpArticle = _stmt.getText(_columnIndexOfArticle)
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          // For each nullable column, isNull is tested before reading, so a NULL cell becomes
          // Kotlin null rather than whatever value getText yields for NULL.
          val _tmpAlt: String?
          if (_stmt.isNull(_columnIndexOfAlt)) {
            _tmpAlt = null
          } else {
            _tmpAlt = _stmt.getText(_columnIndexOfAlt)
          }
          val _tmpWikidata: String?
          if (_stmt.isNull(_columnIndexOfWikidata)) {
            _tmpWikidata = null
          } else {
            _tmpWikidata = _stmt.getText(_columnIndexOfWikidata)
          }
          val _tmpWikipedia: String?
          if (_stmt.isNull(_columnIndexOfWikipedia)) {
            _tmpWikipedia = null
          } else {
            _tmpWikipedia = _stmt.getText(_columnIndexOfWikipedia)
          }
          val _tmpAddress: String?
          if (_stmt.isNull(_columnIndexOfAddress)) {
            _tmpAddress = null
          } else {
            _tmpAddress = _stmt.getText(_columnIndexOfAddress)
          }
          val _tmpDirections: String?
          if (_stmt.isNull(_columnIndexOfDirections)) {
            _tmpDirections = null
          } else {
            _tmpDirections = _stmt.getText(_columnIndexOfDirections)
          }
          val _tmpPhone: String?
          if (_stmt.isNull(_columnIndexOfPhone)) {
            _tmpPhone = null
          } else {
            _tmpPhone = _stmt.getText(_columnIndexOfPhone)
          }
          val _tmpTollFree: String?
          if (_stmt.isNull(_columnIndexOfTollFree)) {
            _tmpTollFree = null
          } else {
            _tmpTollFree = _stmt.getText(_columnIndexOfTollFree)
          }
          val _tmpEmail: String?
          if (_stmt.isNull(_columnIndexOfEmail)) {
            _tmpEmail = null
          } else {
            _tmpEmail = _stmt.getText(_columnIndexOfEmail)
          }
          val _tmpFax: String?
          if (_stmt.isNull(_columnIndexOfFax)) {
            _tmpFax = null
          } else {
            _tmpFax = _stmt.getText(_columnIndexOfFax)
          }
          val _tmpUrl: String?
          if (_stmt.isNull(_columnIndexOfUrl)) {
            _tmpUrl = null
          } else {
            _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          }
          val _tmpHours: String?
          if (_stmt.isNull(_columnIndexOfHours)) {
            _tmpHours = null
          } else {
            _tmpHours = _stmt.getText(_columnIndexOfHours)
          }
          val _tmpCheckIn: String?
          if (_stmt.isNull(_columnIndexOfCheckIn)) {
            _tmpCheckIn = null
          } else {
            _tmpCheckIn = _stmt.getText(_columnIndexOfCheckIn)
          }
          val _tmpCheckOut: String?
          if (_stmt.isNull(_columnIndexOfCheckOut)) {
            _tmpCheckOut = null
          } else {
            _tmpCheckOut = _stmt.getText(_columnIndexOfCheckOut)
          }
          val _tmpImage: String?
          if (_stmt.isNull(_columnIndexOfImage)) {
            _tmpImage = null
          } else {
            _tmpImage = _stmt.getText(_columnIndexOfImage)
          }
          val _tmpPrice: String?
          if (_stmt.isNull(_columnIndexOfPrice)) {
            _tmpPrice = null
          } else {
            _tmpPrice = _stmt.getText(_columnIndexOfPrice)
          }
          // The isNull check matters most for the coordinates. SQLite reports NULL as 0.0 through
          // getDouble, so without the check a row with no latitude would come back as latitude 0.0
          // and look like a point on the equator.
          val _tmpLatitude: Double?
          if (_stmt.isNull(_columnIndexOfLatitude)) {
            _tmpLatitude = null
          } else {
            _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude)
          }
          val _tmpLongitude: Double?
          if (_stmt.isNull(_columnIndexOfLongitude)) {
            _tmpLongitude = null
          } else {
            _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude)
          }
          val _tmpWifi: String?
          if (_stmt.isNull(_columnIndexOfWifi)) {
            _tmpWifi = null
          } else {
            _tmpWifi = _stmt.getText(_columnIndexOfWifi)
          }
          val _tmpAccessibility: String?
          if (_stmt.isNull(_columnIndexOfAccessibility)) {
            _tmpAccessibility = null
          } else {
            _tmpAccessibility = _stmt.getText(_columnIndexOfAccessibility)
          }
          val _tmpLastEdit: String?
          if (_stmt.isNull(_columnIndexOfLastEdit)) {
            _tmpLastEdit = null
          } else {
            _tmpLastEdit = _stmt.getText(_columnIndexOfLastEdit)
          }
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          // The 24 arguments are positional and must follow the parameter order of
          // WikivoyageArticleEn's constructor. Since 22 of them are Strings, swapping two such as
          // phone and fax would still compile and would store each value in the other field.
          _result =
              WikivoyageArticleEn(_tmpArticle,_tmpType,_tmpTitle,_tmpAlt,_tmpWikidata,_tmpWikipedia,_tmpAddress,_tmpDirections,_tmpPhone,_tmpTollFree,_tmpEmail,_tmpFax,_tmpUrl,_tmpHours,_tmpCheckIn,_tmpCheckOut,_tmpImage,_tmpPrice,_tmpLatitude,_tmpLongitude,_tmpWifi,_tmpAccessibility,_tmpLastEdit,_tmpDescription)
        } else {
          // No row has this title, so callers, and LiveData observers, get null and must handle it
          // alongside a real article.
          _result = null
        }
        return _result
      } finally {
        // Runs on every exit, including the return above and any exception from binding, column
        // lookup or reading, so the prepared statement never outlives this call.
        _stmt.close()
      }
    }

    /**
     * Collects every row whose article column equals the argument, each mapped the same way as in
     * queryArticleDetailsByTitle. The query has no ORDER BY, so the list order is whatever SQLite
     * produces.
     */
    private fun queryArticles(article: String, _connection: SQLiteConnection): List<WikivoyageArticleEn> {
      // = needs the whole value; a partial article name matches nothing here, unlike the LIKE
      // searches further down.
      val _sql: String = "SELECT * FROM wikivoyage_en WHERE article= ?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The parameter is a non-null String, so a SQL NULL is never bound here. This matters
        // because article = NULL would match no row at all.
        _stmt.bindText(_argIndex, article)
        // Indexes are resolved once before the loop and reused for every row, so the name lookups
        // cost the same whether one row or thousands come back.
        val _columnIndexOfArticle: Int = getColumnIndexOrThrow(_stmt, "article")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfAlt: Int = getColumnIndexOrThrow(_stmt, "alt")
        val _columnIndexOfWikidata: Int = getColumnIndexOrThrow(_stmt, "wikidata")
        val _columnIndexOfWikipedia: Int = getColumnIndexOrThrow(_stmt, "wikipedia")
        val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
        val _columnIndexOfDirections: Int = getColumnIndexOrThrow(_stmt, "directions")
        val _columnIndexOfPhone: Int = getColumnIndexOrThrow(_stmt, "phone")
        val _columnIndexOfTollFree: Int = getColumnIndexOrThrow(_stmt, "tollFree")
        val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
        val _columnIndexOfFax: Int = getColumnIndexOrThrow(_stmt, "fax")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfHours: Int = getColumnIndexOrThrow(_stmt, "hours")
        val _columnIndexOfCheckIn: Int = getColumnIndexOrThrow(_stmt, "checkIn")
        val _columnIndexOfCheckOut: Int = getColumnIndexOrThrow(_stmt, "checkOut")
        val _columnIndexOfImage: Int = getColumnIndexOrThrow(_stmt, "image")
        val _columnIndexOfPrice: Int = getColumnIndexOrThrow(_stmt, "price")
        val _columnIndexOfLatitude: Int = getColumnIndexOrThrow(_stmt, "latitude")
        val _columnIndexOfLongitude: Int = getColumnIndexOrThrow(_stmt, "longitude")
        val _columnIndexOfWifi: Int = getColumnIndexOrThrow(_stmt, "wifi")
        val _columnIndexOfAccessibility: Int = getColumnIndexOrThrow(_stmt, "accessibility")
        val _columnIndexOfLastEdit: Int = getColumnIndexOrThrow(_stmt, "lastEdit")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        // Starts empty, so an article with no rows yields an empty list, not null.
        val _result: MutableList<WikivoyageArticleEn> = mutableListOf()
        // Each step moves to the next result row and returns false after the last one, which ends
        // the loop. The column reads inside always refer to the row just stepped to.
        while (_stmt.step()) {
          val _item: WikivoyageArticleEn
          val _tmpArticle: String
          _tmpArticle = _stmt.getText(_columnIndexOfArticle)
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpAlt: String?
          if (_stmt.isNull(_columnIndexOfAlt)) {
            _tmpAlt = null
          } else {
            _tmpAlt = _stmt.getText(_columnIndexOfAlt)
          }
          val _tmpWikidata: String?
          if (_stmt.isNull(_columnIndexOfWikidata)) {
            _tmpWikidata = null
          } else {
            _tmpWikidata = _stmt.getText(_columnIndexOfWikidata)
          }
          val _tmpWikipedia: String?
          if (_stmt.isNull(_columnIndexOfWikipedia)) {
            _tmpWikipedia = null
          } else {
            _tmpWikipedia = _stmt.getText(_columnIndexOfWikipedia)
          }
          val _tmpAddress: String?
          if (_stmt.isNull(_columnIndexOfAddress)) {
            _tmpAddress = null
          } else {
            _tmpAddress = _stmt.getText(_columnIndexOfAddress)
          }
          val _tmpDirections: String?
          if (_stmt.isNull(_columnIndexOfDirections)) {
            _tmpDirections = null
          } else {
            _tmpDirections = _stmt.getText(_columnIndexOfDirections)
          }
          val _tmpPhone: String?
          if (_stmt.isNull(_columnIndexOfPhone)) {
            _tmpPhone = null
          } else {
            _tmpPhone = _stmt.getText(_columnIndexOfPhone)
          }
          val _tmpTollFree: String?
          if (_stmt.isNull(_columnIndexOfTollFree)) {
            _tmpTollFree = null
          } else {
            _tmpTollFree = _stmt.getText(_columnIndexOfTollFree)
          }
          val _tmpEmail: String?
          if (_stmt.isNull(_columnIndexOfEmail)) {
            _tmpEmail = null
          } else {
            _tmpEmail = _stmt.getText(_columnIndexOfEmail)
          }
          val _tmpFax: String?
          if (_stmt.isNull(_columnIndexOfFax)) {
            _tmpFax = null
          } else {
            _tmpFax = _stmt.getText(_columnIndexOfFax)
          }
          val _tmpUrl: String?
          if (_stmt.isNull(_columnIndexOfUrl)) {
            _tmpUrl = null
          } else {
            _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          }
          val _tmpHours: String?
          if (_stmt.isNull(_columnIndexOfHours)) {
            _tmpHours = null
          } else {
            _tmpHours = _stmt.getText(_columnIndexOfHours)
          }
          val _tmpCheckIn: String?
          if (_stmt.isNull(_columnIndexOfCheckIn)) {
            _tmpCheckIn = null
          } else {
            _tmpCheckIn = _stmt.getText(_columnIndexOfCheckIn)
          }
          val _tmpCheckOut: String?
          if (_stmt.isNull(_columnIndexOfCheckOut)) {
            _tmpCheckOut = null
          } else {
            _tmpCheckOut = _stmt.getText(_columnIndexOfCheckOut)
          }
          val _tmpImage: String?
          if (_stmt.isNull(_columnIndexOfImage)) {
            _tmpImage = null
          } else {
            _tmpImage = _stmt.getText(_columnIndexOfImage)
          }
          val _tmpPrice: String?
          if (_stmt.isNull(_columnIndexOfPrice)) {
            _tmpPrice = null
          } else {
            _tmpPrice = _stmt.getText(_columnIndexOfPrice)
          }
          val _tmpLatitude: Double?
          if (_stmt.isNull(_columnIndexOfLatitude)) {
            _tmpLatitude = null
          } else {
            _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude)
          }
          val _tmpLongitude: Double?
          if (_stmt.isNull(_columnIndexOfLongitude)) {
            _tmpLongitude = null
          } else {
            _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude)
          }
          val _tmpWifi: String?
          if (_stmt.isNull(_columnIndexOfWifi)) {
            _tmpWifi = null
          } else {
            _tmpWifi = _stmt.getText(_columnIndexOfWifi)
          }
          val _tmpAccessibility: String?
          if (_stmt.isNull(_columnIndexOfAccessibility)) {
            _tmpAccessibility = null
          } else {
            _tmpAccessibility = _stmt.getText(_columnIndexOfAccessibility)
          }
          val _tmpLastEdit: String?
          if (_stmt.isNull(_columnIndexOfLastEdit)) {
            _tmpLastEdit = null
          } else {
            _tmpLastEdit = _stmt.getText(_columnIndexOfLastEdit)
          }
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          // A new object is built for every row, so the list holds one independent item per
          // matching row, including rows whose values are identical.
          _item =
              WikivoyageArticleEn(_tmpArticle,_tmpType,_tmpTitle,_tmpAlt,_tmpWikidata,_tmpWikipedia,_tmpAddress,_tmpDirections,_tmpPhone,_tmpTollFree,_tmpEmail,_tmpFax,_tmpUrl,_tmpHours,_tmpCheckIn,_tmpCheckOut,_tmpImage,_tmpPrice,_tmpLatitude,_tmpLongitude,_tmpWifi,_tmpAccessibility,_tmpLastEdit,_tmpDescription)
          _result.add(_item)
        }
        // Declared as MutableList but returned as List; no other code keeps a reference to it, so
        // callers hold the only copy.
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Finds one row by exact wikidata value. LIMIT 1 lets SQLite stop after the first match, so
     * when several rows share an identifier only one is returned, and which one is not fixed by
     * the query.
     */
    private fun queryByWikidata(wikidata: String, _connection: SQLiteConnection): WikivoyageArticleEn? {
      // A row whose wikidata is NULL never satisfies = ?, because a comparison with NULL is not
      // true, so such rows can't be reached through this lookup.
      val _sql: String = "SELECT * FROM wikivoyage_en WHERE wikidata= ? LIMIT 1"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Bound as text, so the argument must equal the stored text exactly; no trimming or case
        // folding is applied on either side.
        _stmt.bindText(_argIndex, wikidata)
        val _columnIndexOfArticle: Int = getColumnIndexOrThrow(_stmt, "article")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfAlt: Int = getColumnIndexOrThrow(_stmt, "alt")
        val _columnIndexOfWikidata: Int = getColumnIndexOrThrow(_stmt, "wikidata")
        val _columnIndexOfWikipedia: Int = getColumnIndexOrThrow(_stmt, "wikipedia")
        val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
        val _columnIndexOfDirections: Int = getColumnIndexOrThrow(_stmt, "directions")
        val _columnIndexOfPhone: Int = getColumnIndexOrThrow(_stmt, "phone")
        val _columnIndexOfTollFree: Int = getColumnIndexOrThrow(_stmt, "tollFree")
        val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
        val _columnIndexOfFax: Int = getColumnIndexOrThrow(_stmt, "fax")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfHours: Int = getColumnIndexOrThrow(_stmt, "hours")
        val _columnIndexOfCheckIn: Int = getColumnIndexOrThrow(_stmt, "checkIn")
        val _columnIndexOfCheckOut: Int = getColumnIndexOrThrow(_stmt, "checkOut")
        val _columnIndexOfImage: Int = getColumnIndexOrThrow(_stmt, "image")
        val _columnIndexOfPrice: Int = getColumnIndexOrThrow(_stmt, "price")
        val _columnIndexOfLatitude: Int = getColumnIndexOrThrow(_stmt, "latitude")
        val _columnIndexOfLongitude: Int = getColumnIndexOrThrow(_stmt, "longitude")
        val _columnIndexOfWifi: Int = getColumnIndexOrThrow(_stmt, "wifi")
        val _columnIndexOfAccessibility: Int = getColumnIndexOrThrow(_stmt, "accessibility")
        val _columnIndexOfLastEdit: Int = getColumnIndexOrThrow(_stmt, "lastEdit")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        // Filled from the first row if there is one; with LIMIT 1, a second step would find
        // nothing anyway.
        val _result: WikivoyageArticleEn?
        if (_stmt.step()) {
          val _tmpArticle: String
          _tmpArticle = _stmt.getText(_columnIndexOfArticle)
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpAlt: String?
          if (_stmt.isNull(_columnIndexOfAlt)) {
            _tmpAlt = null
          } else {
            _tmpAlt = _stmt.getText(_columnIndexOfAlt)
          }
          // For a returned row this value is never null, since the row matched wikidata = ? with a
          // non-null argument. It still goes through the nullable read like every optional column.
          val _tmpWikidata: String?
          if (_stmt.isNull(_columnIndexOfWikidata)) {
            _tmpWikidata = null
          } else {
            _tmpWikidata = _stmt.getText(_columnIndexOfWikidata)
          }
          val _tmpWikipedia: String?
          if (_stmt.isNull(_columnIndexOfWikipedia)) {
            _tmpWikipedia = null
          } else {
            _tmpWikipedia = _stmt.getText(_columnIndexOfWikipedia)
          }
          val _tmpAddress: String?
          if (_stmt.isNull(_columnIndexOfAddress)) {
            _tmpAddress = null
          } else {
            _tmpAddress = _stmt.getText(_columnIndexOfAddress)
          }
          val _tmpDirections: String?
          if (_stmt.isNull(_columnIndexOfDirections)) {
            _tmpDirections = null
          } else {
            _tmpDirections = _stmt.getText(_columnIndexOfDirections)
          }
          val _tmpPhone: String?
          if (_stmt.isNull(_columnIndexOfPhone)) {
            _tmpPhone = null
          } else {
            _tmpPhone = _stmt.getText(_columnIndexOfPhone)
          }
          val _tmpTollFree: String?
          if (_stmt.isNull(_columnIndexOfTollFree)) {
            _tmpTollFree = null
          } else {
            _tmpTollFree = _stmt.getText(_columnIndexOfTollFree)
          }
          val _tmpEmail: String?
          if (_stmt.isNull(_columnIndexOfEmail)) {
            _tmpEmail = null
          } else {
            _tmpEmail = _stmt.getText(_columnIndexOfEmail)
          }
          val _tmpFax: String?
          if (_stmt.isNull(_columnIndexOfFax)) {
            _tmpFax = null
          } else {
            _tmpFax = _stmt.getText(_columnIndexOfFax)
          }
          val _tmpUrl: String?
          if (_stmt.isNull(_columnIndexOfUrl)) {
            _tmpUrl = null
          } else {
            _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          }
          val _tmpHours: String?
          if (_stmt.isNull(_columnIndexOfHours)) {
            _tmpHours = null
          } else {
            _tmpHours = _stmt.getText(_columnIndexOfHours)
          }
          val _tmpCheckIn: String?
          if (_stmt.isNull(_columnIndexOfCheckIn)) {
            _tmpCheckIn = null
          } else {
            _tmpCheckIn = _stmt.getText(_columnIndexOfCheckIn)
          }
          val _tmpCheckOut: String?
          if (_stmt.isNull(_columnIndexOfCheckOut)) {
            _tmpCheckOut = null
          } else {
            _tmpCheckOut = _stmt.getText(_columnIndexOfCheckOut)
          }
          val _tmpImage: String?
          if (_stmt.isNull(_columnIndexOfImage)) {
            _tmpImage = null
          } else {
            _tmpImage = _stmt.getText(_columnIndexOfImage)
          }
          val _tmpPrice: String?
          if (_stmt.isNull(_columnIndexOfPrice)) {
            _tmpPrice = null
          } else {
            _tmpPrice = _stmt.getText(_columnIndexOfPrice)
          }
          val _tmpLatitude: Double?
          if (_stmt.isNull(_columnIndexOfLatitude)) {
            _tmpLatitude = null
          } else {
            _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude)
          }
          val _tmpLongitude: Double?
          if (_stmt.isNull(_columnIndexOfLongitude)) {
            _tmpLongitude = null
          } else {
            _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude)
          }
          val _tmpWifi: String?
          if (_stmt.isNull(_columnIndexOfWifi)) {
            _tmpWifi = null
          } else {
            _tmpWifi = _stmt.getText(_columnIndexOfWifi)
          }
          val _tmpAccessibility: String?
          if (_stmt.isNull(_columnIndexOfAccessibility)) {
            _tmpAccessibility = null
          } else {
            _tmpAccessibility = _stmt.getText(_columnIndexOfAccessibility)
          }
          val _tmpLastEdit: String?
          if (_stmt.isNull(_columnIndexOfLastEdit)) {
            _tmpLastEdit = null
          } else {
            _tmpLastEdit = _stmt.getText(_columnIndexOfLastEdit)
          }
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          // Built exactly as in the other row queries. The column lookups and this constructor
          // call are repeated in all eight row-mapping bodies, so adding a column to
          // WikivoyageArticleEn means editing every copy.
          _result =
              WikivoyageArticleEn(_tmpArticle,_tmpType,_tmpTitle,_tmpAlt,_tmpWikidata,_tmpWikipedia,_tmpAddress,_tmpDirections,_tmpPhone,_tmpTollFree,_tmpEmail,_tmpFax,_tmpUrl,_tmpHours,_tmpCheckIn,_tmpCheckOut,_tmpImage,_tmpPrice,_tmpLatitude,_tmpLongitude,_tmpWifi,_tmpAccessibility,_tmpLastEdit,_tmpDescription)
        } else {
          _result = null
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Returns one row per distinct article value. SELECT * with GROUP BY article relies on SQLite
     * taking the ungrouped columns from one row of each group. The title, type, coordinates and
     * other fields of an item therefore come from a single row of that article, not from a merge
     * of its rows.
     */
    private fun queryDistinctArticles(_connection: SQLiteConnection): List<WikivoyageArticleEn> {
      // Worked case: rows (article A, title x), (A, y) and (B, z) give two items. One is for A and
      // carries either x or y; the other is for B and carries z. Without GROUP BY the same table
      // would give three items.
      val _sql: String = "SELECT * FROM wikivoyage_en GROUP by article"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Nothing to bind, so column lookup starts at once; the statement is still closed in
        // finally.
        val _columnIndexOfArticle: Int = getColumnIndexOrThrow(_stmt, "article")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfAlt: Int = getColumnIndexOrThrow(_stmt, "alt")
        val _columnIndexOfWikidata: Int = getColumnIndexOrThrow(_stmt, "wikidata")
        val _columnIndexOfWikipedia: Int = getColumnIndexOrThrow(_stmt, "wikipedia")
        val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
        val _columnIndexOfDirections: Int = getColumnIndexOrThrow(_stmt, "directions")
        val _columnIndexOfPhone: Int = getColumnIndexOrThrow(_stmt, "phone")
        val _columnIndexOfTollFree: Int = getColumnIndexOrThrow(_stmt, "tollFree")
        val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
        val _columnIndexOfFax: Int = getColumnIndexOrThrow(_stmt, "fax")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfHours: Int = getColumnIndexOrThrow(_stmt, "hours")
        val _columnIndexOfCheckIn: Int = getColumnIndexOrThrow(_stmt, "checkIn")
        val _columnIndexOfCheckOut: Int = getColumnIndexOrThrow(_stmt, "checkOut")
        val _columnIndexOfImage: Int = getColumnIndexOrThrow(_stmt, "image")
        val _columnIndexOfPrice: Int = getColumnIndexOrThrow(_stmt, "price")
        val _columnIndexOfLatitude: Int = getColumnIndexOrThrow(_stmt, "latitude")
        val _columnIndexOfLongitude: Int = getColumnIndexOrThrow(_stmt, "longitude")
        val _columnIndexOfWifi: Int = getColumnIndexOrThrow(_stmt, "wifi")
        val _columnIndexOfAccessibility: Int = getColumnIndexOrThrow(_stmt, "accessibility")
        val _columnIndexOfLastEdit: Int = getColumnIndexOrThrow(_stmt, "lastEdit")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        // Empty when the table is empty. Otherwise it has exactly as many items as there are
        // distinct article values.
        val _result: MutableList<WikivoyageArticleEn> = mutableListOf()
        while (_stmt.step()) {
          val _item: WikivoyageArticleEn
          val _tmpArticle: String
          _tmpArticle = _stmt.getText(_columnIndexOfArticle)
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpAlt: String?
          if (_stmt.isNull(_columnIndexOfAlt)) {
            _tmpAlt = null
          } else {
            _tmpAlt = _stmt.getText(_columnIndexOfAlt)
          }
          val _tmpWikidata: String?
          if (_stmt.isNull(_columnIndexOfWikidata)) {
            _tmpWikidata = null
          } else {
            _tmpWikidata = _stmt.getText(_columnIndexOfWikidata)
          }
          val _tmpWikipedia: String?
          if (_stmt.isNull(_columnIndexOfWikipedia)) {
            _tmpWikipedia = null
          } else {
            _tmpWikipedia = _stmt.getText(_columnIndexOfWikipedia)
          }
          val _tmpAddress: String?
          if (_stmt.isNull(_columnIndexOfAddress)) {
            _tmpAddress = null
          } else {
            _tmpAddress = _stmt.getText(_columnIndexOfAddress)
          }
          val _tmpDirections: String?
          if (_stmt.isNull(_columnIndexOfDirections)) {
            _tmpDirections = null
          } else {
            _tmpDirections = _stmt.getText(_columnIndexOfDirections)
          }
          val _tmpPhone: String?
          if (_stmt.isNull(_columnIndexOfPhone)) {
            _tmpPhone = null
          } else {
            _tmpPhone = _stmt.getText(_columnIndexOfPhone)
          }
          val _tmpTollFree: String?
          if (_stmt.isNull(_columnIndexOfTollFree)) {
            _tmpTollFree = null
          } else {
            _tmpTollFree = _stmt.getText(_columnIndexOfTollFree)
          }
          val _tmpEmail: String?
          if (_stmt.isNull(_columnIndexOfEmail)) {
            _tmpEmail = null
          } else {
            _tmpEmail = _stmt.getText(_columnIndexOfEmail)
          }
          val _tmpFax: String?
          if (_stmt.isNull(_columnIndexOfFax)) {
            _tmpFax = null
          } else {
            _tmpFax = _stmt.getText(_columnIndexOfFax)
          }
          val _tmpUrl: String?
          if (_stmt.isNull(_columnIndexOfUrl)) {
            _tmpUrl = null
          } else {
            _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          }
          val _tmpHours: String?
          if (_stmt.isNull(_columnIndexOfHours)) {
            _tmpHours = null
          } else {
            _tmpHours = _stmt.getText(_columnIndexOfHours)
          }
          val _tmpCheckIn: String?
          if (_stmt.isNull(_columnIndexOfCheckIn)) {
            _tmpCheckIn = null
          } else {
            _tmpCheckIn = _stmt.getText(_columnIndexOfCheckIn)
          }
          val _tmpCheckOut: String?
          if (_stmt.isNull(_columnIndexOfCheckOut)) {
            _tmpCheckOut = null
          } else {
            _tmpCheckOut = _stmt.getText(_columnIndexOfCheckOut)
          }
          val _tmpImage: String?
          if (_stmt.isNull(_columnIndexOfImage)) {
            _tmpImage = null
          } else {
            _tmpImage = _stmt.getText(_columnIndexOfImage)
          }
          val _tmpPrice: String?
          if (_stmt.isNull(_columnIndexOfPrice)) {
            _tmpPrice = null
          } else {
            _tmpPrice = _stmt.getText(_columnIndexOfPrice)
          }
          val _tmpLatitude: Double?
          if (_stmt.isNull(_columnIndexOfLatitude)) {
            _tmpLatitude = null
          } else {
            _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude)
          }
          val _tmpLongitude: Double?
          if (_stmt.isNull(_columnIndexOfLongitude)) {
            _tmpLongitude = null
          } else {
            _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude)
          }
          val _tmpWifi: String?
          if (_stmt.isNull(_columnIndexOfWifi)) {
            _tmpWifi = null
          } else {
            _tmpWifi = _stmt.getText(_columnIndexOfWifi)
          }
          val _tmpAccessibility: String?
          if (_stmt.isNull(_columnIndexOfAccessibility)) {
            _tmpAccessibility = null
          } else {
            _tmpAccessibility = _stmt.getText(_columnIndexOfAccessibility)
          }
          val _tmpLastEdit: String?
          if (_stmt.isNull(_columnIndexOfLastEdit)) {
            _tmpLastEdit = null
          } else {
            _tmpLastEdit = _stmt.getText(_columnIndexOfLastEdit)
          }
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          _item =
              WikivoyageArticleEn(_tmpArticle,_tmpType,_tmpTitle,_tmpAlt,_tmpWikidata,_tmpWikipedia,_tmpAddress,_tmpDirections,_tmpPhone,_tmpTollFree,_tmpEmail,_tmpFax,_tmpUrl,_tmpHours,_tmpCheckIn,_tmpCheckOut,_tmpImage,_tmpPrice,_tmpLatitude,_tmpLongitude,_tmpWifi,_tmpAccessibility,_tmpLastEdit,_tmpDescription)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Substring match on title. The SQL wraps the bound text in % on both sides, so 'ark' matches
     * titles such as 'Park' and 'Market'. LIMIT 1 returns just one of them, chosen by SQLite, not
     * by how closely it matches.
     */
    private fun queryByTitleLike(title: String, _connection: SQLiteConnection): WikivoyageArticleEn? {
      // % and _ inside the argument are not escaped, so they act as LIKE wildcards: an argument of
      // 'a_c' matches 'abc' as well as 'a_c'. An empty argument gives the pattern '%%', which
      // matches every non-null title.
      val _sql: String = "SELECT * FROM wikivoyage_en WHERE title LIKE '%' || ? || '%' COLLATE NOCASE LIMIT 1"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The || concatenation happens in SQL after binding, so the argument never becomes part of
        // the query text. Quotes inside a title are matched as ordinary characters.
        _stmt.bindText(_argIndex, title)
        val _columnIndexOfArticle: Int = getColumnIndexOrThrow(_stmt, "article")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfAlt: Int = getColumnIndexOrThrow(_stmt, "alt")
        val _columnIndexOfWikidata: Int = getColumnIndexOrThrow(_stmt, "wikidata")
        val _columnIndexOfWikipedia: Int = getColumnIndexOrThrow(_stmt, "wikipedia")
        val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
        val _columnIndexOfDirections: Int = getColumnIndexOrThrow(_stmt, "directions")
        val _columnIndexOfPhone: Int = getColumnIndexOrThrow(_stmt, "phone")
        val _columnIndexOfTollFree: Int = getColumnIndexOrThrow(_stmt, "tollFree")
        val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
        val _columnIndexOfFax: Int = getColumnIndexOrThrow(_stmt, "fax")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfHours: Int = getColumnIndexOrThrow(_stmt, "hours")
        val _columnIndexOfCheckIn: Int = getColumnIndexOrThrow(_stmt, "checkIn")
        val _columnIndexOfCheckOut: Int = getColumnIndexOrThrow(_stmt, "checkOut")
        val _columnIndexOfImage: Int = getColumnIndexOrThrow(_stmt, "image")
        val _columnIndexOfPrice: Int = getColumnIndexOrThrow(_stmt, "price")
        val _columnIndexOfLatitude: Int = getColumnIndexOrThrow(_stmt, "latitude")
        val _columnIndexOfLongitude: Int = getColumnIndexOrThrow(_stmt, "longitude")
        val _columnIndexOfWifi: Int = getColumnIndexOrThrow(_stmt, "wifi")
        val _columnIndexOfAccessibility: Int = getColumnIndexOrThrow(_stmt, "accessibility")
        val _columnIndexOfLastEdit: Int = getColumnIndexOrThrow(_stmt, "lastEdit")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _result: WikivoyageArticleEn?
        if (_stmt.step()) {
          val _tmpArticle: String
          _tmpArticle = _stmt.getText(_columnIndexOfArticle)
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpAlt: String?
          if (_stmt.isNull(_columnIndexOfAlt)) {
            _tmpAlt = null
          } else {
            _tmpAlt = _stmt.getText(_columnIndexOfAlt)
          }
          val _tmpWikidata: String?
          if (_stmt.isNull(_columnIndexOfWikidata)) {
            _tmpWikidata = null
          } else {
            _tmpWikidata = _stmt.getText(_columnIndexOfWikidata)
          }
          val _tmpWikipedia: String?
          if (_stmt.isNull(_columnIndexOfWikipedia)) {
            _tmpWikipedia = null
          } else {
            _tmpWikipedia = _stmt.getText(_columnIndexOfWikipedia)
          }
          val _tmpAddress: String?
          if (_stmt.isNull(_columnIndexOfAddress)) {
            _tmpAddress = null
          } else {
            _tmpAddress = _stmt.getText(_columnIndexOfAddress)
          }
          val _tmpDirections: String?
          if (_stmt.isNull(_columnIndexOfDirections)) {
            _tmpDirections = null
          } else {
            _tmpDirections = _stmt.getText(_columnIndexOfDirections)
          }
          val _tmpPhone: String?
          if (_stmt.isNull(_columnIndexOfPhone)) {
            _tmpPhone = null
          } else {
            _tmpPhone = _stmt.getText(_columnIndexOfPhone)
          }
          val _tmpTollFree: String?
          if (_stmt.isNull(_columnIndexOfTollFree)) {
            _tmpTollFree = null
          } else {
            _tmpTollFree = _stmt.getText(_columnIndexOfTollFree)
          }
          val _tmpEmail: String?
          if (_stmt.isNull(_columnIndexOfEmail)) {
            _tmpEmail = null
          } else {
            _tmpEmail = _stmt.getText(_columnIndexOfEmail)
          }
          val _tmpFax: String?
          if (_stmt.isNull(_columnIndexOfFax)) {
            _tmpFax = null
          } else {
            _tmpFax = _stmt.getText(_columnIndexOfFax)
          }
          val _tmpUrl: String?
          if (_stmt.isNull(_columnIndexOfUrl)) {
            _tmpUrl = null
          } else {
            _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          }
          val _tmpHours: String?
          if (_stmt.isNull(_columnIndexOfHours)) {
            _tmpHours = null
          } else {
            _tmpHours = _stmt.getText(_columnIndexOfHours)
          }
          val _tmpCheckIn: String?
          if (_stmt.isNull(_columnIndexOfCheckIn)) {
            _tmpCheckIn = null
          } else {
            _tmpCheckIn = _stmt.getText(_columnIndexOfCheckIn)
          }
          val _tmpCheckOut: String?
          if (_stmt.isNull(_columnIndexOfCheckOut)) {
            _tmpCheckOut = null
          } else {
            _tmpCheckOut = _stmt.getText(_columnIndexOfCheckOut)
          }
          val _tmpImage: String?
          if (_stmt.isNull(_columnIndexOfImage)) {
            _tmpImage = null
          } else {
            _tmpImage = _stmt.getText(_columnIndexOfImage)
          }
          val _tmpPrice: String?
          if (_stmt.isNull(_columnIndexOfPrice)) {
            _tmpPrice = null
          } else {
            _tmpPrice = _stmt.getText(_columnIndexOfPrice)
          }
          val _tmpLatitude: Double?
          if (_stmt.isNull(_columnIndexOfLatitude)) {
            _tmpLatitude = null
          } else {
            _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude)
          }
          val _tmpLongitude: Double?
          if (_stmt.isNull(_columnIndexOfLongitude)) {
            _tmpLongitude = null
          } else {
            _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude)
          }
          val _tmpWifi: String?
          if (_stmt.isNull(_columnIndexOfWifi)) {
            _tmpWifi = null
          } else {
            _tmpWifi = _stmt.getText(_columnIndexOfWifi)
          }
          val _tmpAccessibility: String?
          if (_stmt.isNull(_columnIndexOfAccessibility)) {
            _tmpAccessibility = null
          } else {
            _tmpAccessibility = _stmt.getText(_columnIndexOfAccessibility)
          }
          val _tmpLastEdit: String?
          if (_stmt.isNull(_columnIndexOfLastEdit)) {
            _tmpLastEdit = null
          } else {
            _tmpLastEdit = _stmt.getText(_columnIndexOfLastEdit)
          }
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          _result =
              WikivoyageArticleEn(_tmpArticle,_tmpType,_tmpTitle,_tmpAlt,_tmpWikidata,_tmpWikipedia,_tmpAddress,_tmpDirections,_tmpPhone,_tmpTollFree,_tmpEmail,_tmpFax,_tmpUrl,_tmpHours,_tmpCheckIn,_tmpCheckOut,_tmpImage,_tmpPrice,_tmpLatitude,_tmpLongitude,_tmpWifi,_tmpAccessibility,_tmpLastEdit,_tmpDescription)
        } else {
          _result = null
        }
        // null when no title contains the argument; getByTitle passes this straight back to its
        // caller.
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Only the type column is selected, so column 0 is type and no name lookup is needed. DISTINCT
     * removes repeats and ORDER BY sorts ascending: for stored types A, B, A, C the result is [A,
     * B, C].
     */
    private fun queryAllDistinctTypes(_connection: SQLiteConnection): List<String> {
      val _sql: String = "SELECT DISTINCT type FROM wikivoyage_en ORDER BY type"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Starts empty, so an empty table yields an empty list.
        val _result: MutableList<String> = mutableListOf()
        while (_stmt.step()) {
          val _item: String
          val _tmp: String
          // Read without an isNull check into a non-null String, in line with how type is read for
          // WikivoyageArticleEn rows above.
          _tmp = _stmt.getText(0)
          _item = _tmp
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Like queryAllDistinctTypes but limited to rows of one article, compared with =. WHERE is
     * applied before DISTINCT, so the list holds only types that occur in that article, each once
     * and in sorted order.
     */
    private fun queryDistinctTypes(article: String, _connection: SQLiteConnection): List<String> {
      val _sql: String = "SELECT DISTINCT type FROM wikivoyage_en WHERE article = ? ORDER BY type"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The only placeholder, so index 1 takes the article.
        _stmt.bindText(_argIndex, article)
        val _result: MutableList<String> = mutableListOf()
        while (_stmt.step()) {
          val _item: String
          val _tmp: String
          // Index 0 again, because type is the only selected column. Adding a column before type
          // in the SELECT would require changing this index.
          _tmp = _stmt.getText(0)
          _item = _tmp
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Types of rows in which the search text occurs in article, title or description. This checks
     * three columns, while querySearchDistinctArticles checks six (it adds address, alt and
     * directions). A row found there only through one of those extra columns does not contribute
     * its type here.
     */
    private fun queryDistinctTypesForSearch(searchQuery: String, _connection: SQLiteConnection): List<String> {
      // Each LIKE has its own ?, so one search string fills three placeholders. A NULL description
      // makes only that one comparison not true; the row can still match through article or title.
      val _sql: String = "SELECT DISTINCT type FROM wikivoyage_en WHERE article LIKE '%' || ? || '%' OR title LIKE '%' || ? || '%' OR description LIKE '%' || ? || '%' ORDER BY type"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Indexes 1 to 3 follow the placeholders from left to right (article, title, description),
        // and all three receive the same text.
        _stmt.bindText(_argIndex, searchQuery)
        _argIndex = 2
        _stmt.bindText(_argIndex, searchQuery)
        _argIndex = 3
        _stmt.bindText(_argIndex, searchQuery)
        val _result: MutableList<String> = mutableListOf()
        while (_stmt.step()) {
          val _item: String
          val _tmp: String
          _tmp = _stmt.getText(0)
          _item = _tmp
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Free-text search over six text columns, reduced to one row per article. WHERE filters rows
     * first and GROUP BY then picks one row from each group of survivors. The item returned for an
     * article is therefore always a row that matched, not just any row of that article.
     */
    private fun querySearchDistinctArticles(searchQuery: String, _connection: SQLiteConnection):
        List<WikivoyageArticleEn> {
      // trimMargin strips each line up to and including its leading '|', leaving plain SQL. The
      // parentheses group the six ORs into one condition ahead of GROUP BY.
      val _sql: String = """
        |SELECT * FROM wikivoyage_en
        |        WHERE (article LIKE '%' || ? || '%'
        |        OR title LIKE '%' || ? || '%'
        |        OR description LIKE '%' || ? || '%'
        |        OR address LIKE '%' || ? || '%'
        |        OR alt LIKE '%' || ? || '%'
        |        OR directions LIKE '%' || ? || '%')
        |        GROUP BY article
        """.trimMargin()
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Six placeholders, all bound to searchQuery in order: article, title, description,
        // address, alt, directions. Adding a searched column means adding an OR line above and one
        // more bind here. Otherwise SQLite treats the extra ? as NULL and that column never
        // matches.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, searchQuery)
        _argIndex = 2
        _stmt.bindText(_argIndex, searchQuery)
        _argIndex = 3
        _stmt.bindText(_argIndex, searchQuery)
        _argIndex = 4
        _stmt.bindText(_argIndex, searchQuery)
        _argIndex = 5
        _stmt.bindText(_argIndex, searchQuery)
        _argIndex = 6
        _stmt.bindText(_argIndex, searchQuery)
        // The same 24 columns as in every other row query, because SELECT * still returns full
        // rows after GROUP BY.
        val _columnIndexOfArticle: Int = getColumnIndexOrThrow(_stmt, "article")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfAlt: Int = getColumnIndexOrThrow(_stmt, "alt")
        val _columnIndexOfWikidata: Int = getColumnIndexOrThrow(_stmt, "wikidata")
        val _columnIndexOfWikipedia: Int = getColumnIndexOrThrow(_stmt, "wikipedia")
        val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
        val _columnIndexOfDirections: Int = getColumnIndexOrThrow(_stmt, "directions")
        val _columnIndexOfPhone: Int = getColumnIndexOrThrow(_stmt, "phone")
        val _columnIndexOfTollFree: Int = getColumnIndexOrThrow(_stmt, "tollFree")
        val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
        val _columnIndexOfFax: Int = getColumnIndexOrThrow(_stmt, "fax")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfHours: Int = getColumnIndexOrThrow(_stmt, "hours")
        val _columnIndexOfCheckIn: Int = getColumnIndexOrThrow(_stmt, "checkIn")
        val _columnIndexOfCheckOut: Int = getColumnIndexOrThrow(_stmt, "checkOut")
        val _columnIndexOfImage: Int = getColumnIndexOrThrow(_stmt, "image")
        val _columnIndexOfPrice: Int = getColumnIndexOrThrow(_stmt, "price")
        val _columnIndexOfLatitude: Int = getColumnIndexOrThrow(_stmt, "latitude")
        val _columnIndexOfLongitude: Int = getColumnIndexOrThrow(_stmt, "longitude")
        val _columnIndexOfWifi: Int = getColumnIndexOrThrow(_stmt, "wifi")
        val _columnIndexOfAccessibility: Int = getColumnIndexOrThrow(_stmt, "accessibility")
        val _columnIndexOfLastEdit: Int = getColumnIndexOrThrow(_stmt, "lastEdit")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        // Empty when nothing matches. With an empty searchQuery every pattern is '%%' and every
        // row with a non-null article matches, so the result has one item per article, as
        // queryDistinctArticles gives.
        val _result: MutableList<WikivoyageArticleEn> = mutableListOf()
        while (_stmt.step()) {
          val _item: WikivoyageArticleEn
          val _tmpArticle: String
          _tmpArticle = _stmt.getText(_columnIndexOfArticle)
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpAlt: String?
          if (_stmt.isNull(_columnIndexOfAlt)) {
            _tmpAlt = null
          } else {
            _tmpAlt = _stmt.getText(_columnIndexOfAlt)
          }
          val _tmpWikidata: String?
          if (_stmt.isNull(_columnIndexOfWikidata)) {
            _tmpWikidata = null
          } else {
            _tmpWikidata = _stmt.getText(_columnIndexOfWikidata)
          }
          val _tmpWikipedia: String?
          if (_stmt.isNull(_columnIndexOfWikipedia)) {
            _tmpWikipedia = null
          } else {
            _tmpWikipedia = _stmt.getText(_columnIndexOfWikipedia)
          }
          val _tmpAddress: String?
          if (_stmt.isNull(_columnIndexOfAddress)) {
            _tmpAddress = null
          } else {
            _tmpAddress = _stmt.getText(_columnIndexOfAddress)
          }
          val _tmpDirections: String?
          if (_stmt.isNull(_columnIndexOfDirections)) {
            _tmpDirections = null
          } else {
            _tmpDirections = _stmt.getText(_columnIndexOfDirections)
          }
          val _tmpPhone: String?
          if (_stmt.isNull(_columnIndexOfPhone)) {
            _tmpPhone = null
          } else {
            _tmpPhone = _stmt.getText(_columnIndexOfPhone)
          }
          val _tmpTollFree: String?
          if (_stmt.isNull(_columnIndexOfTollFree)) {
            _tmpTollFree = null
          } else {
            _tmpTollFree = _stmt.getText(_columnIndexOfTollFree)
          }
          val _tmpEmail: String?
          if (_stmt.isNull(_columnIndexOfEmail)) {
            _tmpEmail = null
          } else {
            _tmpEmail = _stmt.getText(_columnIndexOfEmail)
          }
          val _tmpFax: String?
          if (_stmt.isNull(_columnIndexOfFax)) {
            _tmpFax = null
          } else {
            _tmpFax = _stmt.getText(_columnIndexOfFax)
          }
          val _tmpUrl: String?
          if (_stmt.isNull(_columnIndexOfUrl)) {
            _tmpUrl = null
          } else {
            _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          }
          val _tmpHours: String?
          if (_stmt.isNull(_columnIndexOfHours)) {
            _tmpHours = null
          } else {
            _tmpHours = _stmt.getText(_columnIndexOfHours)
          }
          val _tmpCheckIn: String?
          if (_stmt.isNull(_columnIndexOfCheckIn)) {
            _tmpCheckIn = null
          } else {
            _tmpCheckIn = _stmt.getText(_columnIndexOfCheckIn)
          }
          val _tmpCheckOut: String?
          if (_stmt.isNull(_columnIndexOfCheckOut)) {
            _tmpCheckOut = null
          } else {
            _tmpCheckOut = _stmt.getText(_columnIndexOfCheckOut)
          }
          val _tmpImage: String?
          if (_stmt.isNull(_columnIndexOfImage)) {
            _tmpImage = null
          } else {
            _tmpImage = _stmt.getText(_columnIndexOfImage)
          }
          val _tmpPrice: String?
          if (_stmt.isNull(_columnIndexOfPrice)) {
            _tmpPrice = null
          } else {
            _tmpPrice = _stmt.getText(_columnIndexOfPrice)
          }
          val _tmpLatitude: Double?
          if (_stmt.isNull(_columnIndexOfLatitude)) {
            _tmpLatitude = null
          } else {
            _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude)
          }
          val _tmpLongitude: Double?
          if (_stmt.isNull(_columnIndexOfLongitude)) {
            _tmpLongitude = null
          } else {
            _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude)
          }
          val _tmpWifi: String?
          if (_stmt.isNull(_columnIndexOfWifi)) {
            _tmpWifi = null
          } else {
            _tmpWifi = _stmt.getText(_columnIndexOfWifi)
          }
          val _tmpAccessibility: String?
          if (_stmt.isNull(_columnIndexOfAccessibility)) {
            _tmpAccessibility = null
          } else {
            _tmpAccessibility = _stmt.getText(_columnIndexOfAccessibility)
          }
          val _tmpLastEdit: String?
          if (_stmt.isNull(_columnIndexOfLastEdit)) {
            _tmpLastEdit = null
          } else {
            _tmpLastEdit = _stmt.getText(_columnIndexOfLastEdit)
          }
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          _item =
              WikivoyageArticleEn(_tmpArticle,_tmpType,_tmpTitle,_tmpAlt,_tmpWikidata,_tmpWikipedia,_tmpAddress,_tmpDirections,_tmpPhone,_tmpTollFree,_tmpEmail,_tmpFax,_tmpUrl,_tmpHours,_tmpCheckIn,_tmpCheckOut,_tmpImage,_tmpPrice,_tmpLatitude,_tmpLongitude,_tmpWifi,_tmpAccessibility,_tmpLastEdit,_tmpDescription)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Search limited to one article. article must equal the first argument exactly, and
     * searchQuery must occur in title, description, address, alt or directions. Rows are not
     * grouped, so every matching entry of that article comes back.
     */
    private fun querySearchArticles(
      article: String,
      searchQuery: String,
      _connection: SQLiteConnection,
    ): List<WikivoyageArticleEn> {
      // The parentheses are needed because AND binds tighter than OR. Without them the query would
      // read (article = ? AND title LIKE …) OR description LIKE … OR …, and rows from any article
      // that matched the later columns would be returned.
      val _sql: String = """
        |SELECT * FROM wikivoyage_en WHERE article = ?
        |        AND (title LIKE '%' || ? || '%'
        |        OR description LIKE '%' || ? || '%'
        |        OR address LIKE '%' || ? || '%'
        |        OR alt LIKE '%' || ? || '%'
        |        OR directions LIKE '%' || ? || '%')
        """.trimMargin()
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Index 1 is the article, used for the exact = comparison; indexes 2 to 6 all receive
        // searchQuery. Swapping the first two binds would look for the article name inside the
        // five columns and compare article with the search text.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, article)
        _argIndex = 2
        _stmt.bindText(_argIndex, searchQuery)
        _argIndex = 3
        _stmt.bindText(_argIndex, searchQuery)
        _argIndex = 4
        _stmt.bindText(_argIndex, searchQuery)
        _argIndex = 5
        _stmt.bindText(_argIndex, searchQuery)
        _argIndex = 6
        _stmt.bindText(_argIndex, searchQuery)
        // article is not among the searched columns here, unlike querySearchDistinctArticles,
        // since every returned row already has the given article.
        val _columnIndexOfArticle: Int = getColumnIndexOrThrow(_stmt, "article")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfAlt: Int = getColumnIndexOrThrow(_stmt, "alt")
        val _columnIndexOfWikidata: Int = getColumnIndexOrThrow(_stmt, "wikidata")
        val _columnIndexOfWikipedia: Int = getColumnIndexOrThrow(_stmt, "wikipedia")
        val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
        val _columnIndexOfDirections: Int = getColumnIndexOrThrow(_stmt, "directions")
        val _columnIndexOfPhone: Int = getColumnIndexOrThrow(_stmt, "phone")
        val _columnIndexOfTollFree: Int = getColumnIndexOrThrow(_stmt, "tollFree")
        val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
        val _columnIndexOfFax: Int = getColumnIndexOrThrow(_stmt, "fax")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfHours: Int = getColumnIndexOrThrow(_stmt, "hours")
        val _columnIndexOfCheckIn: Int = getColumnIndexOrThrow(_stmt, "checkIn")
        val _columnIndexOfCheckOut: Int = getColumnIndexOrThrow(_stmt, "checkOut")
        val _columnIndexOfImage: Int = getColumnIndexOrThrow(_stmt, "image")
        val _columnIndexOfPrice: Int = getColumnIndexOrThrow(_stmt, "price")
        val _columnIndexOfLatitude: Int = getColumnIndexOrThrow(_stmt, "latitude")
        val _columnIndexOfLongitude: Int = getColumnIndexOrThrow(_stmt, "longitude")
        val _columnIndexOfWifi: Int = getColumnIndexOrThrow(_stmt, "wifi")
        val _columnIndexOfAccessibility: Int = getColumnIndexOrThrow(_stmt, "accessibility")
        val _columnIndexOfLastEdit: Int = getColumnIndexOrThrow(_stmt, "lastEdit")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _result: MutableList<WikivoyageArticleEn> = mutableListOf()
        while (_stmt.step()) {
          val _item: WikivoyageArticleEn
          val _tmpArticle: String
          _tmpArticle = _stmt.getText(_columnIndexOfArticle)
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpAlt: String?
          if (_stmt.isNull(_columnIndexOfAlt)) {
            _tmpAlt = null
          } else {
            _tmpAlt = _stmt.getText(_columnIndexOfAlt)
          }
          val _tmpWikidata: String?
          if (_stmt.isNull(_columnIndexOfWikidata)) {
            _tmpWikidata = null
          } else {
            _tmpWikidata = _stmt.getText(_columnIndexOfWikidata)
          }
          val _tmpWikipedia: String?
          if (_stmt.isNull(_columnIndexOfWikipedia)) {
            _tmpWikipedia = null
          } else {
            _tmpWikipedia = _stmt.getText(_columnIndexOfWikipedia)
          }
          val _tmpAddress: String?
          if (_stmt.isNull(_columnIndexOfAddress)) {
            _tmpAddress = null
          } else {
            _tmpAddress = _stmt.getText(_columnIndexOfAddress)
          }
          val _tmpDirections: String?
          if (_stmt.isNull(_columnIndexOfDirections)) {
            _tmpDirections = null
          } else {
            _tmpDirections = _stmt.getText(_columnIndexOfDirections)
          }
          val _tmpPhone: String?
          if (_stmt.isNull(_columnIndexOfPhone)) {
            _tmpPhone = null
          } else {
            _tmpPhone = _stmt.getText(_columnIndexOfPhone)
          }
          val _tmpTollFree: String?
          if (_stmt.isNull(_columnIndexOfTollFree)) {
            _tmpTollFree = null
          } else {
            _tmpTollFree = _stmt.getText(_columnIndexOfTollFree)
          }
          val _tmpEmail: String?
          if (_stmt.isNull(_columnIndexOfEmail)) {
            _tmpEmail = null
          } else {
            _tmpEmail = _stmt.getText(_columnIndexOfEmail)
          }
          val _tmpFax: String?
          if (_stmt.isNull(_columnIndexOfFax)) {
            _tmpFax = null
          } else {
            _tmpFax = _stmt.getText(_columnIndexOfFax)
          }
          val _tmpUrl: String?
          if (_stmt.isNull(_columnIndexOfUrl)) {
            _tmpUrl = null
          } else {
            _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          }
          val _tmpHours: String?
          if (_stmt.isNull(_columnIndexOfHours)) {
            _tmpHours = null
          } else {
            _tmpHours = _stmt.getText(_columnIndexOfHours)
          }
          val _tmpCheckIn: String?
          if (_stmt.isNull(_columnIndexOfCheckIn)) {
            _tmpCheckIn = null
          } else {
            _tmpCheckIn = _stmt.getText(_columnIndexOfCheckIn)
          }
          val _tmpCheckOut: String?
          if (_stmt.isNull(_columnIndexOfCheckOut)) {
            _tmpCheckOut = null
          } else {
            _tmpCheckOut = _stmt.getText(_columnIndexOfCheckOut)
          }
          val _tmpImage: String?
          if (_stmt.isNull(_columnIndexOfImage)) {
            _tmpImage = null
          } else {
            _tmpImage = _stmt.getText(_columnIndexOfImage)
          }
          val _tmpPrice: String?
          if (_stmt.isNull(_columnIndexOfPrice)) {
            _tmpPrice = null
          } else {
            _tmpPrice = _stmt.getText(_columnIndexOfPrice)
          }
          val _tmpLatitude: Double?
          if (_stmt.isNull(_columnIndexOfLatitude)) {
            _tmpLatitude = null
          } else {
            _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude)
          }
          val _tmpLongitude: Double?
          if (_stmt.isNull(_columnIndexOfLongitude)) {
            _tmpLongitude = null
          } else {
            _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude)
          }
          val _tmpWifi: String?
          if (_stmt.isNull(_columnIndexOfWifi)) {
            _tmpWifi = null
          } else {
            _tmpWifi = _stmt.getText(_columnIndexOfWifi)
          }
          val _tmpAccessibility: String?
          if (_stmt.isNull(_columnIndexOfAccessibility)) {
            _tmpAccessibility = null
          } else {
            _tmpAccessibility = _stmt.getText(_columnIndexOfAccessibility)
          }
          val _tmpLastEdit: String?
          if (_stmt.isNull(_columnIndexOfLastEdit)) {
            _tmpLastEdit = null
          } else {
            _tmpLastEdit = _stmt.getText(_columnIndexOfLastEdit)
          }
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          _item =
              WikivoyageArticleEn(_tmpArticle,_tmpType,_tmpTitle,_tmpAlt,_tmpWikidata,_tmpWikipedia,_tmpAddress,_tmpDirections,_tmpPhone,_tmpTollFree,_tmpEmail,_tmpFax,_tmpUrl,_tmpHours,_tmpCheckIn,_tmpCheckOut,_tmpImage,_tmpPrice,_tmpLatitude,_tmpLongitude,_tmpWifi,_tmpAccessibility,_tmpLastEdit,_tmpDescription)
          _result.add(_item)
        }
        // Empty both when the article has no matching entries and when the article does not exist;
        // the result does not tell these two cases apart.
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Bounding-box lookup that returns at most one row. Both BETWEEN tests are inclusive, so a row
     * lying exactly on an edge matches. With latMin 48.84, latMax 48.86, lonMin 2.34 and lonMax
     * 2.36, a row at (48.86, 2.35) matches and one at (48.87, 2.35) does not.
     */
    private fun queryByLocation(
      latMin: Double,
      latMax: Double,
      lonMin: Double,
      lonMax: Double,
      _connection: SQLiteConnection,
    ): WikivoyageArticleEn? {
      // BETWEEN ? AND ? takes the lower bound first; if latMin is greater than latMax, no latitude
      // satisfies it and the result is null. The box is a rectangle in degrees and its bounds are
      // used as given, so a box that reaches past 180 in longitude does not continue at -180.
      val _sql: String = "SELECT * FROM wikivoyage_en WHERE latitude BETWEEN ? AND ? AND longitude BETWEEN ? AND ? LIMIT 1"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // bindDouble rather than bindText, so the bounds are compared as numbers. Indexes 1 to 4
        // follow the placeholders in order: latMin, latMax, lonMin, lonMax.
        _stmt.bindDouble(_argIndex, latMin)
        _argIndex = 2
        _stmt.bindDouble(_argIndex, latMax)
        _argIndex = 3
        _stmt.bindDouble(_argIndex, lonMin)
        _argIndex = 4
        _stmt.bindDouble(_argIndex, lonMax)
        val _columnIndexOfArticle: Int = getColumnIndexOrThrow(_stmt, "article")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfAlt: Int = getColumnIndexOrThrow(_stmt, "alt")
        val _columnIndexOfWikidata: Int = getColumnIndexOrThrow(_stmt, "wikidata")
        val _columnIndexOfWikipedia: Int = getColumnIndexOrThrow(_stmt, "wikipedia")
        val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
        val _columnIndexOfDirections: Int = getColumnIndexOrThrow(_stmt, "directions")
        val _columnIndexOfPhone: Int = getColumnIndexOrThrow(_stmt, "phone")
        val _columnIndexOfTollFree: Int = getColumnIndexOrThrow(_stmt, "tollFree")
        val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
        val _columnIndexOfFax: Int = getColumnIndexOrThrow(_stmt, "fax")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfHours: Int = getColumnIndexOrThrow(_stmt, "hours")
        val _columnIndexOfCheckIn: Int = getColumnIndexOrThrow(_stmt, "checkIn")
        val _columnIndexOfCheckOut: Int = getColumnIndexOrThrow(_stmt, "checkOut")
        val _columnIndexOfImage: Int = getColumnIndexOrThrow(_stmt, "image")
        val _columnIndexOfPrice: Int = getColumnIndexOrThrow(_stmt, "price")
        val _columnIndexOfLatitude: Int = getColumnIndexOrThrow(_stmt, "latitude")
        val _columnIndexOfLongitude: Int = getColumnIndexOrThrow(_stmt, "longitude")
        val _columnIndexOfWifi: Int = getColumnIndexOrThrow(_stmt, "wifi")
        val _columnIndexOfAccessibility: Int = getColumnIndexOrThrow(_stmt, "accessibility")
        val _columnIndexOfLastEdit: Int = getColumnIndexOrThrow(_stmt, "lastEdit")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _result: WikivoyageArticleEn?
        if (_stmt.step()) {
          val _tmpArticle: String
          _tmpArticle = _stmt.getText(_columnIndexOfArticle)
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpAlt: String?
          if (_stmt.isNull(_columnIndexOfAlt)) {
            _tmpAlt = null
          } else {
            _tmpAlt = _stmt.getText(_columnIndexOfAlt)
          }
          val _tmpWikidata: String?
          if (_stmt.isNull(_columnIndexOfWikidata)) {
            _tmpWikidata = null
          } else {
            _tmpWikidata = _stmt.getText(_columnIndexOfWikidata)
          }
          val _tmpWikipedia: String?
          if (_stmt.isNull(_columnIndexOfWikipedia)) {
            _tmpWikipedia = null
          } else {
            _tmpWikipedia = _stmt.getText(_columnIndexOfWikipedia)
          }
          val _tmpAddress: String?
          if (_stmt.isNull(_columnIndexOfAddress)) {
            _tmpAddress = null
          } else {
            _tmpAddress = _stmt.getText(_columnIndexOfAddress)
          }
          val _tmpDirections: String?
          if (_stmt.isNull(_columnIndexOfDirections)) {
            _tmpDirections = null
          } else {
            _tmpDirections = _stmt.getText(_columnIndexOfDirections)
          }
          val _tmpPhone: String?
          if (_stmt.isNull(_columnIndexOfPhone)) {
            _tmpPhone = null
          } else {
            _tmpPhone = _stmt.getText(_columnIndexOfPhone)
          }
          val _tmpTollFree: String?
          if (_stmt.isNull(_columnIndexOfTollFree)) {
            _tmpTollFree = null
          } else {
            _tmpTollFree = _stmt.getText(_columnIndexOfTollFree)
          }
          val _tmpEmail: String?
          if (_stmt.isNull(_columnIndexOfEmail)) {
            _tmpEmail = null
          } else {
            _tmpEmail = _stmt.getText(_columnIndexOfEmail)
          }
          val _tmpFax: String?
          if (_stmt.isNull(_columnIndexOfFax)) {
            _tmpFax = null
          } else {
            _tmpFax = _stmt.getText(_columnIndexOfFax)
          }
          val _tmpUrl: String?
          if (_stmt.isNull(_columnIndexOfUrl)) {
            _tmpUrl = null
          } else {
            _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          }
          val _tmpHours: String?
          if (_stmt.isNull(_columnIndexOfHours)) {
            _tmpHours = null
          } else {
            _tmpHours = _stmt.getText(_columnIndexOfHours)
          }
          val _tmpCheckIn: String?
          if (_stmt.isNull(_columnIndexOfCheckIn)) {
            _tmpCheckIn = null
          } else {
            _tmpCheckIn = _stmt.getText(_columnIndexOfCheckIn)
          }
          val _tmpCheckOut: String?
          if (_stmt.isNull(_columnIndexOfCheckOut)) {
            _tmpCheckOut = null
          } else {
            _tmpCheckOut = _stmt.getText(_columnIndexOfCheckOut)
          }
          val _tmpImage: String?
          if (_stmt.isNull(_columnIndexOfImage)) {
            _tmpImage = null
          } else {
            _tmpImage = _stmt.getText(_columnIndexOfImage)
          }
          val _tmpPrice: String?
          if (_stmt.isNull(_columnIndexOfPrice)) {
            _tmpPrice = null
          } else {
            _tmpPrice = _stmt.getText(_columnIndexOfPrice)
          }
          // A returned row never has a NULL latitude or longitude, since BETWEEN with NULL is not
          // true. The nullable reads are kept, as in every other row query.
          val _tmpLatitude: Double?
          if (_stmt.isNull(_columnIndexOfLatitude)) {
            _tmpLatitude = null
          } else {
            _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude)
          }
          val _tmpLongitude: Double?
          if (_stmt.isNull(_columnIndexOfLongitude)) {
            _tmpLongitude = null
          } else {
            _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude)
          }
          val _tmpWifi: String?
          if (_stmt.isNull(_columnIndexOfWifi)) {
            _tmpWifi = null
          } else {
            _tmpWifi = _stmt.getText(_columnIndexOfWifi)
          }
          val _tmpAccessibility: String?
          if (_stmt.isNull(_columnIndexOfAccessibility)) {
            _tmpAccessibility = null
          } else {
            _tmpAccessibility = _stmt.getText(_columnIndexOfAccessibility)
          }
          val _tmpLastEdit: String?
          if (_stmt.isNull(_columnIndexOfLastEdit)) {
            _tmpLastEdit = null
          } else {
            _tmpLastEdit = _stmt.getText(_columnIndexOfLastEdit)
          }
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          // When several rows fall inside the box, LIMIT 1 returns one of them with no preference
          // for the one nearest the centre.
          _result =
              WikivoyageArticleEn(_tmpArticle,_tmpType,_tmpTitle,_tmpAlt,_tmpWikidata,_tmpWikipedia,_tmpAddress,_tmpDirections,_tmpPhone,_tmpTollFree,_tmpEmail,_tmpFax,_tmpUrl,_tmpHours,_tmpCheckIn,_tmpCheckOut,_tmpImage,_tmpPrice,_tmpLatitude,_tmpLongitude,_tmpWifi,_tmpAccessibility,_tmpLastEdit,_tmpDescription)
        } else {
          _result = null
        }
        return _result
      } finally {
        // Closes the statement on both the row and no-row paths, and also when a bind or a column
        // lookup throws.
        _stmt.close()
      }
    }

    /**
     * Body of the lambda PoiModeQueryFunction runs in its other modes: an article within radius
     * degrees of the point. queryByLocation reads at most one row, so limit is never exceeded.
     */
    @JvmStatic
    fun queryNearbyArticles(latitude: Double, longitude: Double, radius: Double, limit: Double, _connection: SQLiteConnection): WikivoyageArticleEn? =
      queryByLocation(latitude - radius, latitude + radius, longitude - radius, longitude + radius, _connection)

    // The getArticleDetailsEn lambda body under the name ModeDispatchFunction calls.
    @JvmStatic
    @JvmName("queryArticleDetailsByTitle\$lambda\$0")
    fun queryArticleDetailsByTitleLambda(title: String, _connection: SQLiteConnection): WikivoyageArticleEn? =
      queryArticleDetailsByTitle(title, _connection)
  }
}
