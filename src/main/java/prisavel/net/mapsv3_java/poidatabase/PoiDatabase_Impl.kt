/*
 * Backs PoiDatabase with Room's open-time hooks for three tables, poi, wikivoyage_en and
 * fuel_update, plus one lazily built DAO per table. When a connection opens, Room uses the
 * delegate from createOpenDelegate either to create the tables on a fresh file or to validate an
 * existing schema column by column. onOpen then starts the invalidation tracker over the same
 * three table names. The table list is repeated in createAllTables, dropAllTables,
 * onValidateSchema, createInvalidationTracker and clearAllTables, so adding or renaming a table
 * means editing each of these in step.
 */
package prisavel.net.mapsv3_java.poidatabase

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.reflect.KClass

@Suppress("CLASS_NAME_INCORRECT", "LOCAL_VARIABLE_EARLY_DECLARATION", "NAME_SHADOWING", "CAST_NEVER_SUCCEEDS")
public class PoiDatabase_Impl : PoiDatabase() {
  /**
   * Each DAO sits behind Kotlin's lazy, whose default mode is synchronized. The first call to the
   * matching accessor builds one instance bound to this database, and every later call returns
   * that same instance.
   */
  private val _poiDao: Lazy<PoiDao> = lazy {
    PoiDao_Impl(this)
  }

  private val _wikivoyageArticleEnDao: Lazy<WikivoyageArticleEnDao> = lazy {
    WikivoyageArticleEnDao_Impl(this)
  }

  private val _fuelUpdateDao: Lazy<Fuel_UpdateDao> = lazy {
    Fuel_UpdateDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // Version 4 is the schema version Room compares with the file's stored version to choose
    // between creating, migrating or validating. The first hash must equal the value written into
    // room_master_table below. The second is the legacy identity hash, which Room accepts as a
    // fallback when the stored hash differs.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(4, "87cddb3f33fad9fb10384099b68cfecb", "6ef0e33664ebb5a601a1322e61a3ca99") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // IF NOT EXISTS makes a repeated call harmless. osm_id is the single-column primary key of
        // poi and the only NOT NULL column, and onValidateSchema expects exactly that.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `poi` (`category_id` INTEGER, `osm_id` TEXT NOT NULL, `lat` REAL, `lon` REAL, `name` TEXT, `amenity` TEXT, `tourism` TEXT, `shop` TEXT, `wikidata` TEXT, `highway` TEXT, `railway` TEXT, `public_transport` TEXT, `bus` TEXT, PRIMARY KEY(`osm_id`))")
        // wikivoyage_en has a composite key of article, type and title, so two rows may share a
        // title as long as article or type differs. The key order here matches positions 1, 2 and
        // 3 in validation.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `wikivoyage_en` (`article` TEXT NOT NULL, `type` TEXT NOT NULL, `title` TEXT NOT NULL, `alt` TEXT, `wikidata` TEXT, `wikipedia` TEXT, `address` TEXT, `directions` TEXT, `phone` TEXT, `tollFree` TEXT, `email` TEXT, `fax` TEXT, `url` TEXT, `hours` TEXT, `checkIn` TEXT, `checkOut` TEXT, `image` TEXT, `price` TEXT, `latitude` REAL, `longitude` REAL, `wifi` TEXT, `accessibility` TEXT, `lastEdit` TEXT, `description` TEXT, PRIMARY KEY(`article`, `type`, `title`))")
        // fb_id is the only NOT NULL column and the sole key. Every flag, time and availability
        // column is a nullable INTEGER, so rows may leave any of them unset.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `fuel_update` (`fb_id` TEXT NOT NULL, `unique_id` INTEGER, `poi_name` TEXT, `osm_id` TEXT, `aval92` INTEGER, `aval92date` INTEGER, `aval95` INTEGER, `aval95date` INTEGER, `aval_ad` INTEGER, `aval_ad_date` INTEGER, `aval_sd` INTEGER, `aval_sd_date` INTEGER, `aval_k` INTEGER, `aval_k_date` INTEGER, `is_waiting` INTEGER, `is_queue_short` INTEGER, `comment` TEXT, `record_time` INTEGER, `sync_time` INTEGER, PRIMARY KEY(`fb_id`))")
        // Room reads back the fixed row 42 of this table to compare the stored identity hash with
        // the one passed to the delegate. INSERT OR REPLACE overwrites that row instead of adding
        // a second one.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '87cddb3f33fad9fb10384099b68cfecb')")
      }

      // Only the three entity tables are dropped, and room_master_table stays. During a
      // destructive rebuild, createAllTables then recreates the tables empty and rewrites the hash
      // row.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `poi`")
        connection.execSQL("DROP TABLE IF EXISTS `wikivoyage_en`")
        connection.execSQL("DROP TABLE IF EXISTS `fuel_update`")
      }

      // Nothing runs after first creation, so a new database starts with no rows in any table.
      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // Binds the tracker from createInvalidationTracker to this connection, so change
        // notifications for the three tables work from the first query.
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        // Runs before any migration step, so FTS sync triggers cannot fire while tables are being
        // altered.
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Builds the expected TableInfo for each table and compares it with what read finds, in the
      // order poi, wikivoyage_en, fuel_update. The first mismatch returns a failure carrying both
      // descriptions, and the later tables are not checked.
      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsPoi: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // The Column arguments are name, type, notNull, primary key position (0 for a non-key
        // column, otherwise 1-based) and default value. Changing a column in createAllTables
        // without the same change here makes validation fail on open.
        _columnsPoi.put("category_id", TableInfo.Column("category_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // notNull true and position 1 mirror the single-column PRIMARY KEY in createAllTables.
        _columnsPoi.put("osm_id", TableInfo.Column("osm_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPoi.put("lat", TableInfo.Column("lat", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPoi.put("lon", TableInfo.Column("lon", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPoi.put("name", TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPoi.put("amenity", TableInfo.Column("amenity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPoi.put("tourism", TableInfo.Column("tourism", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPoi.put("shop", TableInfo.Column("shop", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPoi.put("wikidata", TableInfo.Column("wikidata", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPoi.put("highway", TableInfo.Column("highway", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPoi.put("railway", TableInfo.Column("railway", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPoi.put("public_transport", TableInfo.Column("public_transport", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPoi.put("bus", TableInfo.Column("bus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // These sets are left empty because the CREATE statements declare no foreign keys or
        // indices.
        val _foreignKeysPoi: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPoi: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoPoi: TableInfo = TableInfo("poi", _columnsPoi, _foreignKeysPoi, _indicesPoi)
        // read queries the live schema on this connection, so the comparison reflects the actual
        // file rather than the declared entities.
        val _existingPoi: TableInfo = read(connection, "poi")
        if (!_infoPoi.equals(_existingPoi)) {
          // The message names the table and the entity class it should map to, then prints the
          // expected and found TableInfo side by side.
          return RoomOpenDelegate.ValidationResult(false, """
              |poi(prisavel.net.mapsv3_java.poidatabase.Poi).
              | Expected:
              |${_infoPoi}
              | Found:
              |${_existingPoi}
              """.trimMargin())
        }
        val _columnsWikivoyageEn: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Positions 1, 2 and 3 give the key order article, type, title. Swapping them would no
        // longer equal the table built by createAllTables.
        _columnsWikivoyageEn.put("article", TableInfo.Column("article", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWikivoyageEn.put("type", TableInfo.Column("type", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWikivoyageEn.put("title", TableInfo.Column("title", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWikivoyageEn.put("alt", TableInfo.Column("alt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWikivoyageEn.put("wikidata", TableInfo.Column("wikidata", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWikivoyageEn.put("wikipedia", TableInfo.Column("wikipedia", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWikivoyageEn.put("address", TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWikivoyageEn.put("directions", TableInfo.Column("directions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWikivoyageEn.put("phone", TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWikivoyageEn.put("tollFree", TableInfo.Column("tollFree", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWikivoyageEn.put("email", TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWikivoyageEn.put("fax", TableInfo.Column("fax", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWikivoyageEn.put("url", TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWikivoyageEn.put("hours", TableInfo.Column("hours", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWikivoyageEn.put("checkIn", TableInfo.Column("checkIn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWikivoyageEn.put("checkOut", TableInfo.Column("checkOut", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWikivoyageEn.put("image", TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWikivoyageEn.put("price", TableInfo.Column("price", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWikivoyageEn.put("latitude", TableInfo.Column("latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWikivoyageEn.put("longitude", TableInfo.Column("longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWikivoyageEn.put("wifi", TableInfo.Column("wifi", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWikivoyageEn.put("accessibility", TableInfo.Column("accessibility", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWikivoyageEn.put("lastEdit", TableInfo.Column("lastEdit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWikivoyageEn.put("description", TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysWikivoyageEn: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesWikivoyageEn: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoWikivoyageEn: TableInfo = TableInfo("wikivoyage_en", _columnsWikivoyageEn, _foreignKeysWikivoyageEn, _indicesWikivoyageEn)
        val _existingWikivoyageEn: TableInfo = read(connection, "wikivoyage_en")
        // Reached only when poi matched. A wikivoyage_en mismatch stops validation before
        // fuel_update is read.
        if (!_infoWikivoyageEn.equals(_existingWikivoyageEn)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |wikivoyage_en(prisavel.net.mapsv3_java.poidatabase.WikivoyageArticleEn).
              | Expected:
              |${_infoWikivoyageEn}
              | Found:
              |${_existingWikivoyageEn}
              """.trimMargin())
        }
        val _columnsFuelUpdate: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Position 1 on fb_id alone matches the one-column key of fuel_update. All other columns
        // carry notNull false and position 0.
        _columnsFuelUpdate.put("fb_id", TableInfo.Column("fb_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFuelUpdate.put("unique_id", TableInfo.Column("unique_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFuelUpdate.put("poi_name", TableInfo.Column("poi_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFuelUpdate.put("osm_id", TableInfo.Column("osm_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFuelUpdate.put("aval92", TableInfo.Column("aval92", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFuelUpdate.put("aval92date", TableInfo.Column("aval92date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFuelUpdate.put("aval95", TableInfo.Column("aval95", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFuelUpdate.put("aval95date", TableInfo.Column("aval95date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFuelUpdate.put("aval_ad", TableInfo.Column("aval_ad", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFuelUpdate.put("aval_ad_date", TableInfo.Column("aval_ad_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFuelUpdate.put("aval_sd", TableInfo.Column("aval_sd", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFuelUpdate.put("aval_sd_date", TableInfo.Column("aval_sd_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFuelUpdate.put("aval_k", TableInfo.Column("aval_k", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFuelUpdate.put("aval_k_date", TableInfo.Column("aval_k_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFuelUpdate.put("is_waiting", TableInfo.Column("is_waiting", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFuelUpdate.put("is_queue_short", TableInfo.Column("is_queue_short", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFuelUpdate.put("comment", TableInfo.Column("comment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFuelUpdate.put("record_time", TableInfo.Column("record_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFuelUpdate.put("sync_time", TableInfo.Column("sync_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysFuelUpdate: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesFuelUpdate: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoFuelUpdate: TableInfo = TableInfo("fuel_update", _columnsFuelUpdate, _foreignKeysFuelUpdate, _indicesFuelUpdate)
        val _existingFuelUpdate: TableInfo = read(connection, "fuel_update")
        if (!_infoFuelUpdate.equals(_existingFuelUpdate)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |fuel_update(prisavel.net.mapsv3_java.poidatabase.FuelUpdate).
              | Expected:
              |${_infoFuelUpdate}
              | Found:
              |${_existingFuelUpdate}
              """.trimMargin())
        }
        // Reached only after all three tables compared equal. The null message signals success.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    // The schema has no FTS shadow tables and no views, so both maps stay empty and the tracker
    // watches only the three listed base tables.
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "poi", "wikivoyage_en", "fuel_update")
  }

  public override fun clearAllTables() {
    // false states that the schema has no foreign keys, which matches the empty sets used in
    // validation. All three tables are cleared by name.
    super.performClear(false, "poi", "wikivoyage_en", "fuel_update")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // Each DAO reports the type converter classes it needs, keyed by its interface. Room checks
    // this map against the converters supplied to the database.
    _typeConvertersMap.put(PoiDao::class, PoiDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(WikivoyageArticleEnDao::class, WikivoyageArticleEnDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(Fuel_UpdateDao::class, Fuel_UpdateDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    // No auto-migration specs are declared, so this set is empty.
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    // No automatic migrations are produced, so this contributes nothing to the migration path
    // toward version 4.
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Reading value triggers construction on first use. Later calls return the cached DAO.
   */
  public override fun poiDao(): PoiDao = _poiDao.value

  public override fun wikivoyageArticleDao(): WikivoyageArticleEnDao = _wikivoyageArticleEnDao.value

  /**
   * Same pattern as the other accessors: one Fuel_UpdateDao_Impl per database instance, created on
   * first request.
   */
  public override fun fuelUpdateDao(): Fuel_UpdateDao = _fuelUpdateDao.value
}
