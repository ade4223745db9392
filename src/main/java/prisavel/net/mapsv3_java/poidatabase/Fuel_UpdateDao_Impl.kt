/*
 * Room data-access code for the fuel_update table: it writes lists of FuelUpdate rows and reads
 * them back in three ways: as an array of all rows, as an observable list filtered by unique_id,
 * or as the largest record_time or sync_time. Every path goes through the RoomDatabase held in db.
 * The blocking methods borrow a connection through performBlocking, and the LiveData query is
 * rerun by the database's invalidation tracker. Writer and readers must agree on the same nineteen
 * columns: the insert adapter binds them by position and the readers look them up by name,
 * converting each nullable field between Kotlin null and SQL NULL.
 */
package prisavel.net.mapsv3_java.poidatabase

import androidx.lifecycle.LiveData
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

/**
 * Each call prepares its SQL again on a borrowed connection; the only object reused across calls
 * is the insert adapter built in init.
 */
@Suppress("NAME_SHADOWING", "LocalVariableName", "RemoveRedundantQualifierName", "UNCHECKED_CAST")
class Fuel_UpdateDao_Impl(
  __db: RoomDatabase,
) : Fuel_UpdateDao {
  /**
   * Supplies the connections for every method and the invalidation tracker that drives the
   * LiveData query.
   */
  private val db: RoomDatabase

  /**
   * Built once in init and reused for every batch insert; it owns both the INSERT text and the
   * mapping from entity fields to placeholders.
   */
  private val insertAdapterOfFuelUpdate: EntityInsertAdapter<FuelUpdate>
  init {
    this.db = __db
    this.insertAdapterOfFuelUpdate = object : EntityInsertAdapter<FuelUpdate>() {
      // With INSERT OR REPLACE, a row that collides with a stored row on a primary or unique key
      // replaces that row instead of failing, so inserting an already stored update overwrites it.
      // The nineteen placeholders are numbered 1 to 19 in the order of the column list, and bind
      // must use the same numbers.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `fuel_update` (`fb_id`,`unique_id`,`poi_name`,`osm_id`,`aval92`,`aval92date`,`aval95`,`aval95date`,`aval_ad`,`aval_ad_date`,`aval_sd`,`aval_sd_date`,`aval_k`,`aval_k_date`,`is_waiting`,`is_queue_short`,`comment`,`record_time`,`sync_time`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Binds one entity's fields to placeholders 1 to 19 in column-list order, and each null
      // field becomes SQL NULL. Adding a column means adding it to the query and to this method at
      // the matching position.
      protected override fun bind(statement: SQLiteStatement, entity: FuelUpdate) {
        // Bound without a null check because the entity's fb_id is a non-null String.
        statement.bindText(1, entity.fb_id)
        val _tmpUnique_id: Long? = entity.unique_id
        if (_tmpUnique_id == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmpUnique_id)
        }
        val _tmpPoi_name: String? = entity.poi_name
        if (_tmpPoi_name == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpPoi_name)
        }
        val _tmpOsm_id: String? = entity.osm_id
        if (_tmpOsm_id == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpOsm_id)
        }
        val _tmpAval92: Int? = entity.aval92
        if (_tmpAval92 == null) {
          statement.bindNull(5)
        } else {
          // SQLite integers are 64-bit, so Int fields are widened with toLong; for example, aval92
          // = 1 is stored as the integer 1.
          statement.bindLong(5, _tmpAval92.toLong())
        }
        val _tmpAval92date: Long? = entity.aval92date
        if (_tmpAval92date == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmpAval92date)
        }
        val _tmpAval95: Int? = entity.aval95
        if (_tmpAval95 == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmpAval95.toLong())
        }
        val _tmpAval95date: Long? = entity.aval95date
        if (_tmpAval95date == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmpAval95date)
        }
        val _tmpAval_ad: Int? = entity.aval_ad
        if (_tmpAval_ad == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmpAval_ad.toLong())
        }
        val _tmpAval_ad_date: Long? = entity.aval_ad_date
        if (_tmpAval_ad_date == null) {
          statement.bindNull(10)
        } else {
          statement.bindLong(10, _tmpAval_ad_date)
        }
        val _tmpAval_sd: Int? = entity.aval_sd
        if (_tmpAval_sd == null) {
          statement.bindNull(11)
        } else {
          statement.bindLong(11, _tmpAval_sd.toLong())
        }
        val _tmpAval_sd_date: Long? = entity.aval_sd_date
        if (_tmpAval_sd_date == null) {
          statement.bindNull(12)
        } else {
          statement.bindLong(12, _tmpAval_sd_date)
        }
        val _tmpAval_k: Int? = entity.aval_k
        if (_tmpAval_k == null) {
          statement.bindNull(13)
        } else {
          statement.bindLong(13, _tmpAval_k.toLong())
        }
        val _tmpAval_k_date: Long? = entity.aval_k_date
        if (_tmpAval_k_date == null) {
          statement.bindNull(14)
        } else {
          statement.bindLong(14, _tmpAval_k_date)
        }
        val _tmpIs_waiting: Int? = entity.is_waiting
        if (_tmpIs_waiting == null) {
          statement.bindNull(15)
        } else {
          statement.bindLong(15, _tmpIs_waiting.toLong())
        }
        val _tmpIs_queue_short: Int? = entity.is_queue_short
        if (_tmpIs_queue_short == null) {
          statement.bindNull(16)
        } else {
          statement.bindLong(16, _tmpIs_queue_short.toLong())
        }
        val _tmpComment: String? = entity.comment
        if (_tmpComment == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmpComment)
        }
        val _tmpRecord_time: Long? = entity.record_time
        if (_tmpRecord_time == null) {
          statement.bindNull(18)
        } else {
          statement.bindLong(18, _tmpRecord_time)
        }
        val _tmpSync_time: Long? = entity.sync_time
        if (_tmpSync_time == null) {
          statement.bindNull(19)
        } else {
          statement.bindLong(19, _tmpSync_time)
        }
      }
    }
  }

  /**
   * Runs writable and inside a transaction (the false/true arguments), so the whole list is
   * written, or none of it is if any row throws; an empty list writes nothing. If two elements
   * share a key, the REPLACE rule keeps the later one.
   */
  public override fun insertFule_UpdateAll(fuelUpdates: List<FuelUpdate>): Unit = performBlocking(db, false, true) { _connection ->
    insertAdapterOfFuelUpdate.insert(_connection, fuelUpdates)
  }

  /**
   * Returns the largest record_time. On an empty table, or when every record_time is NULL, max()
   * gives NULL, and SQLite reads NULL as the integer 0, so callers get 0 rather than an error.
   */
  public override fun getMaximumRecordTime(): Long = performBlocking(db, true, false) { _connection ->
    var _result: Long? = null
    val _sql: String = "SELECT max(record_time) FROM fuel_update"
    _connection.prepare(_sql).use { _stmt ->
      if (_stmt.step()) {
        val _tmp: Long?
        val _tmpValue1: Long
        _tmpValue1 = _stmt.getLong(0)
        _tmp = _tmpValue1
        _result = _tmp
      } else {
        _result = 0
      }
      // The !! cannot throw, because both branches assign _result.
      return@use _result!!
    }
  }

  /**
   * Works like getMaximumRecordTime but over sync_time; for example, rows with sync_time 100, NULL
   * and 250 give 250, because max() skips NULLs.
   */
  public override fun getMaximumSyncTime(): Long = performBlocking(db, true, false) { _connection ->
    var _result: Long? = null
    val _sql: String = "SELECT max(sync_time) FROM fuel_update"
    _connection.prepare(_sql).use { _stmt ->
      if (_stmt.step()) {
        val _tmp: Long?
        val _tmpValue1: Long
        _tmpValue1 = _stmt.getLong(0)
        _tmp = _tmpValue1
        _result = _tmp
      } else {
        _result = 0
      }
      return@use _result!!
    }
  }

  /**
   * Reads every row with the newest record_time first; SQLite treats NULL as lowest, so rows
   * without a record_time come last. Runs read-only and outside a transaction, and an empty table
   * gives an empty array.
   */
  public override fun loadAllFuel_Updates(): Array<FuelUpdate> = performBlocking(db, true, false) { _connection ->
    var _result: Array<FuelUpdate>
    val _sql: String = "SELECT * FROM fuel_update ORDER BY record_time DESC"
    _connection.prepare(_sql).use { _stmt ->
      val _cursorIndexOfFbId: Int = getColumnIndexOrThrow(_stmt, "fb_id")
      val _cursorIndexOfUniqueId: Int = getColumnIndexOrThrow(_stmt, "unique_id")
      val _cursorIndexOfPoiName: Int = getColumnIndexOrThrow(_stmt, "poi_name")
      val _cursorIndexOfOsmId: Int = getColumnIndexOrThrow(_stmt, "osm_id")
      val _cursorIndexOfAval92: Int = getColumnIndexOrThrow(_stmt, "aval92")
      val _cursorIndexOfAval92date: Int = getColumnIndexOrThrow(_stmt, "aval92date")
      val _cursorIndexOfAval95: Int = getColumnIndexOrThrow(_stmt, "aval95")
      val _cursorIndexOfAval95date: Int = getColumnIndexOrThrow(_stmt, "aval95date")
      val _cursorIndexOfAvalAd: Int = getColumnIndexOrThrow(_stmt, "aval_ad")
      val _cursorIndexOfAvalAdDate: Int = getColumnIndexOrThrow(_stmt, "aval_ad_date")
      val _cursorIndexOfAvalSd: Int = getColumnIndexOrThrow(_stmt, "aval_sd")
      val _cursorIndexOfAvalSdDate: Int = getColumnIndexOrThrow(_stmt, "aval_sd_date")
      val _cursorIndexOfAvalK: Int = getColumnIndexOrThrow(_stmt, "aval_k")
      val _cursorIndexOfAvalKDate: Int = getColumnIndexOrThrow(_stmt, "aval_k_date")
      val _cursorIndexOfIsWaiting: Int = getColumnIndexOrThrow(_stmt, "is_waiting")
      val _cursorIndexOfIsQueueShort: Int = getColumnIndexOrThrow(_stmt, "is_queue_short")
      val _cursorIndexOfComment: Int = getColumnIndexOrThrow(_stmt, "comment")
      val _cursorIndexOfRecordTime: Int = getColumnIndexOrThrow(_stmt, "record_time")
      val _cursorIndexOfSyncTime: Int = getColumnIndexOrThrow(_stmt, "sync_time")
      val _collectionResult: MutableList<FuelUpdate> = mutableListOf()
      while (_stmt.step()) {
        var _item: FuelUpdate
        val _tmpFb_id: String
        // Read without an isNull check because FuelUpdate takes fb_id as a non-null String.
        _tmpFb_id = _stmt.getText(_cursorIndexOfFbId)
        val _tmpUnique_id: Long?
        if (_stmt.isNull(_cursorIndexOfUniqueId)) {
          _tmpUnique_id = null
        } else {
          _tmpUnique_id = _stmt.getLong(_cursorIndexOfUniqueId)
        }
        val _tmpPoi_name: String?
        if (_stmt.isNull(_cursorIndexOfPoiName)) {
          _tmpPoi_name = null
        } else {
          _tmpPoi_name = _stmt.getText(_cursorIndexOfPoiName)
        }
        val _tmpOsm_id: String?
        if (_stmt.isNull(_cursorIndexOfOsmId)) {
          _tmpOsm_id = null
        } else {
          _tmpOsm_id = _stmt.getText(_cursorIndexOfOsmId)
        }
        val _tmpAval92: Int?
        if (_stmt.isNull(_cursorIndexOfAval92)) {
          _tmpAval92 = null
        } else {
          // Int columns come back as Long and are narrowed with toInt, which keeps only the low 32
          // bits; values written from an Int through bind come back unchanged.
          _tmpAval92 = _stmt.getLong(_cursorIndexOfAval92).toInt()
        }
        val _tmpAval92date: Long?
        if (_stmt.isNull(_cursorIndexOfAval92date)) {
          _tmpAval92date = null
        } else {
          _tmpAval92date = _stmt.getLong(_cursorIndexOfAval92date)
        }
        val _tmpAval95: Int?
        if (_stmt.isNull(_cursorIndexOfAval95)) {
          _tmpAval95 = null
        } else {
          _tmpAval95 = _stmt.getLong(_cursorIndexOfAval95).toInt()
        }
        val _tmpAval95date: Long?
        if (_stmt.isNull(_cursorIndexOfAval95date)) {
          _tmpAval95date = null
        } else {
          _tmpAval95date = _stmt.getLong(_cursorIndexOfAval95date)
        }
        val _tmpAval_ad: Int?
        if (_stmt.isNull(_cursorIndexOfAvalAd)) {
          _tmpAval_ad = null
        } else {
          _tmpAval_ad = _stmt.getLong(_cursorIndexOfAvalAd).toInt()
        }
        val _tmpAval_ad_date: Long?
        if (_stmt.isNull(_cursorIndexOfAvalAdDate)) {
          _tmpAval_ad_date = null
        } else {
          _tmpAval_ad_date = _stmt.getLong(_cursorIndexOfAvalAdDate)
        }
        val _tmpAval_sd: Int?
        if (_stmt.isNull(_cursorIndexOfAvalSd)) {
          _tmpAval_sd = null
        } else {
          _tmpAval_sd = _stmt.getLong(_cursorIndexOfAvalSd).toInt()
        }
        val _tmpAval_sd_date: Long?
        if (_stmt.isNull(_cursorIndexOfAvalSdDate)) {
          _tmpAval_sd_date = null
        } else {
          _tmpAval_sd_date = _stmt.getLong(_cursorIndexOfAvalSdDate)
        }
        val _tmpAval_k: Int?
        if (_stmt.isNull(_cursorIndexOfAvalK)) {
          _tmpAval_k = null
        } else {
          _tmpAval_k = _stmt.getLong(_cursorIndexOfAvalK).toInt()
        }
        val _tmpAval_k_date: Long?
        if (_stmt.isNull(_cursorIndexOfAvalKDate)) {
          _tmpAval_k_date = null
        } else {
          _tmpAval_k_date = _stmt.getLong(_cursorIndexOfAvalKDate)
        }
        val _tmpIs_waiting: Int?
        if (_stmt.isNull(_cursorIndexOfIsWaiting)) {
          _tmpIs_waiting = null
        } else {
          _tmpIs_waiting = _stmt.getLong(_cursorIndexOfIsWaiting).toInt()
        }
        val _tmpIs_queue_short: Int?
        if (_stmt.isNull(_cursorIndexOfIsQueueShort)) {
          _tmpIs_queue_short = null
        } else {
          _tmpIs_queue_short = _stmt.getLong(_cursorIndexOfIsQueueShort).toInt()
        }
        val _tmpComment: String?
        if (_stmt.isNull(_cursorIndexOfComment)) {
          _tmpComment = null
        } else {
          _tmpComment = _stmt.getText(_cursorIndexOfComment)
        }
        val _tmpRecord_time: Long?
        if (_stmt.isNull(_cursorIndexOfRecordTime)) {
          _tmpRecord_time = null
        } else {
          _tmpRecord_time = _stmt.getLong(_cursorIndexOfRecordTime)
        }
        val _tmpSync_time: Long?
        if (_stmt.isNull(_cursorIndexOfSyncTime)) {
          _tmpSync_time = null
        } else {
          _tmpSync_time = _stmt.getLong(_cursorIndexOfSyncTime)
        }
        // The constructor arguments are positional and follow FuelUpdate's parameter order, which
        // is the same order as the insert column list.
        _item =
            FuelUpdate(_tmpFb_id,_tmpUnique_id,_tmpPoi_name,_tmpOsm_id,_tmpAval92,_tmpAval92date,_tmpAval95,_tmpAval95date,_tmpAval_ad,_tmpAval_ad_date,_tmpAval_sd,_tmpAval_sd_date,_tmpAval_k,_tmpAval_k_date,_tmpIs_waiting,_tmpIs_queue_short,_tmpComment,_tmpRecord_time,_tmpSync_time)
        _collectionResult.add(_item)
      }
      // Rows are gathered in a growable list because the count is known only when stepping ends;
      // the list is then copied into the returned array.
      _result = _collectionResult.toTypedArray()
      return@use _result
    }
  }

  /**
   * Returns a LiveData that recomputes the list whenever the invalidation tracker reports a change
   * to fuel_update, for example after insertFule_UpdateAll. The query has no ORDER BY, so rows
   * come in whatever order SQLite returns them.
   */
  public override fun loadAllFuel_UpdatesLiveData(uniqueID: Long?): LiveData<List<FuelUpdate>> {
    val _sql: String = "SELECT * FROM fuel_update WHERE unique_id = ?"
    return db.invalidationTracker.createLiveData(
      tableNames = arrayOf("fuel_update"),
      inTransaction = false,
      computeFunction = { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          // Placeholders are numbered from 1, and this query has only one.
          var _argIndex: Int = 1
          // A null uniqueID is bound as SQL NULL, and unique_id = NULL is never true in SQL, so a
          // null argument gives an empty list even when some rows have a NULL unique_id.
          if (uniqueID == null) {
            _stmt.bindNull(_argIndex)
          } else {
            _stmt.bindLong(_argIndex, uniqueID)
          }
          // Indexes are looked up again on each recomputation because the statement is prepared
          // anew every time.
          val _cursorIndexOfFbId: Int = getColumnIndexOrThrow(_stmt, "fb_id")
          val _cursorIndexOfUniqueId: Int = getColumnIndexOrThrow(_stmt, "unique_id")
          val _cursorIndexOfPoiName: Int = getColumnIndexOrThrow(_stmt, "poi_name")
          val _cursorIndexOfOsmId: Int = getColumnIndexOrThrow(_stmt, "osm_id")
          val _cursorIndexOfAval92: Int = getColumnIndexOrThrow(_stmt, "aval92")
          val _cursorIndexOfAval92date: Int = getColumnIndexOrThrow(_stmt, "aval92date")
          val _cursorIndexOfAval95: Int = getColumnIndexOrThrow(_stmt, "aval95")
          val _cursorIndexOfAval95date: Int = getColumnIndexOrThrow(_stmt, "aval95date")
          val _cursorIndexOfAvalAd: Int = getColumnIndexOrThrow(_stmt, "aval_ad")
          val _cursorIndexOfAvalAdDate: Int = getColumnIndexOrThrow(_stmt, "aval_ad_date")
          val _cursorIndexOfAvalSd: Int = getColumnIndexOrThrow(_stmt, "aval_sd")
          val _cursorIndexOfAvalSdDate: Int = getColumnIndexOrThrow(_stmt, "aval_sd_date")
          val _cursorIndexOfAvalK: Int = getColumnIndexOrThrow(_stmt, "aval_k")
          val _cursorIndexOfAvalKDate: Int = getColumnIndexOrThrow(_stmt, "aval_k_date")
          val _cursorIndexOfIsWaiting: Int = getColumnIndexOrThrow(_stmt, "is_waiting")
          val _cursorIndexOfIsQueueShort: Int = getColumnIndexOrThrow(_stmt, "is_queue_short")
          val _cursorIndexOfComment: Int = getColumnIndexOrThrow(_stmt, "comment")
          val _cursorIndexOfRecordTime: Int = getColumnIndexOrThrow(_stmt, "record_time")
          val _cursorIndexOfSyncTime: Int = getColumnIndexOrThrow(_stmt, "sync_time")
          val _result: MutableList<FuelUpdate> = mutableListOf()
          while (_stmt.step()) {
            val _item: FuelUpdate
            val _tmpFb_id: String
            _tmpFb_id = _stmt.getText(_cursorIndexOfFbId)
            val _tmpUnique_id: Long?
            if (_stmt.isNull(_cursorIndexOfUniqueId)) {
              _tmpUnique_id = null
            } else {
              _tmpUnique_id = _stmt.getLong(_cursorIndexOfUniqueId)
            }
            val _tmpPoi_name: String?
            if (_stmt.isNull(_cursorIndexOfPoiName)) {
              _tmpPoi_name = null
            } else {
              _tmpPoi_name = _stmt.getText(_cursorIndexOfPoiName)
            }
            val _tmpOsm_id: String?
            if (_stmt.isNull(_cursorIndexOfOsmId)) {
              _tmpOsm_id = null
            } else {
              _tmpOsm_id = _stmt.getText(_cursorIndexOfOsmId)
            }
            val _tmpAval92: Int?
            if (_stmt.isNull(_cursorIndexOfAval92)) {
              _tmpAval92 = null
            } else {
              _tmpAval92 = _stmt.getLong(_cursorIndexOfAval92).toInt()
            }
            val _tmpAval92date: Long?
            if (_stmt.isNull(_cursorIndexOfAval92date)) {
              _tmpAval92date = null
            } else {
              _tmpAval92date = _stmt.getLong(_cursorIndexOfAval92date)
            }
            val _tmpAval95: Int?
            if (_stmt.isNull(_cursorIndexOfAval95)) {
              _tmpAval95 = null
            } else {
              _tmpAval95 = _stmt.getLong(_cursorIndexOfAval95).toInt()
            }
            val _tmpAval95date: Long?
            if (_stmt.isNull(_cursorIndexOfAval95date)) {
              _tmpAval95date = null
            } else {
              _tmpAval95date = _stmt.getLong(_cursorIndexOfAval95date)
            }
            val _tmpAval_ad: Int?
            if (_stmt.isNull(_cursorIndexOfAvalAd)) {
              _tmpAval_ad = null
            } else {
              _tmpAval_ad = _stmt.getLong(_cursorIndexOfAvalAd).toInt()
            }
            val _tmpAval_ad_date: Long?
            if (_stmt.isNull(_cursorIndexOfAvalAdDate)) {
              _tmpAval_ad_date = null
            } else {
              _tmpAval_ad_date = _stmt.getLong(_cursorIndexOfAvalAdDate)
            }
            val _tmpAval_sd: Int?
            if (_stmt.isNull(_cursorIndexOfAvalSd)) {
              _tmpAval_sd = null
            } else {
              _tmpAval_sd = _stmt.getLong(_cursorIndexOfAvalSd).toInt()
            }
            val _tmpAval_sd_date: Long?
            if (_stmt.isNull(_cursorIndexOfAvalSdDate)) {
              _tmpAval_sd_date = null
            } else {
              _tmpAval_sd_date = _stmt.getLong(_cursorIndexOfAvalSdDate)
            }
            val _tmpAval_k: Int?
            if (_stmt.isNull(_cursorIndexOfAvalK)) {
              _tmpAval_k = null
            } else {
              _tmpAval_k = _stmt.getLong(_cursorIndexOfAvalK).toInt()
            }
            val _tmpAval_k_date: Long?
            if (_stmt.isNull(_cursorIndexOfAvalKDate)) {
              _tmpAval_k_date = null
            } else {
              _tmpAval_k_date = _stmt.getLong(_cursorIndexOfAvalKDate)
            }
            val _tmpIs_waiting: Int?
            if (_stmt.isNull(_cursorIndexOfIsWaiting)) {
              _tmpIs_waiting = null
            } else {
              _tmpIs_waiting = _stmt.getLong(_cursorIndexOfIsWaiting).toInt()
            }
            val _tmpIs_queue_short: Int?
            if (_stmt.isNull(_cursorIndexOfIsQueueShort)) {
              _tmpIs_queue_short = null
            } else {
              _tmpIs_queue_short = _stmt.getLong(_cursorIndexOfIsQueueShort).toInt()
            }
            val _tmpComment: String?
            if (_stmt.isNull(_cursorIndexOfComment)) {
              _tmpComment = null
            } else {
              _tmpComment = _stmt.getText(_cursorIndexOfComment)
            }
            val _tmpRecord_time: Long?
            if (_stmt.isNull(_cursorIndexOfRecordTime)) {
              _tmpRecord_time = null
            } else {
              _tmpRecord_time = _stmt.getLong(_cursorIndexOfRecordTime)
            }
            val _tmpSync_time: Long?
            if (_stmt.isNull(_cursorIndexOfSyncTime)) {
              _tmpSync_time = null
            } else {
              _tmpSync_time = _stmt.getLong(_cursorIndexOfSyncTime)
            }
            _item =
                FuelUpdate(_tmpFb_id,_tmpUnique_id,_tmpPoi_name,_tmpOsm_id,_tmpAval92,_tmpAval92date,_tmpAval95,_tmpAval95date,_tmpAval_ad,_tmpAval_ad_date,_tmpAval_sd,_tmpAval_sd_date,_tmpAval_k,_tmpAval_k_date,_tmpIs_waiting,_tmpIs_queue_short,_tmpComment,_tmpRecord_time,_tmpSync_time)
            _result.add(_item)
          }
          // The list is the block's value, which createLiveData delivers to observers.
          _result
        } finally {
          // Closed in finally, so the statement is released even when binding or mapping a row
          // throws.
          _stmt.close()
        }
      }
    )
  }

  public companion object {
    /**
     * Returns an empty list: every column maps directly to Long, Int or String, so no type
     * converters are needed.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
