/*
 * Holds Room migration steps for the poi database: the first adds optional text columns to poi,
 * and the second creates the fuel_update table. Each step runs once, only when Room upgrades from
 * its start version, and only if a builder registers it.
 */
package prisavel.net.mapsv3_java.poidatabase

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class PoiDatabaseMigrations {

    companion object {
        // --- Migration from Version 1 to 2 ---
        val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // The new columns are nullable with no default, so existing rows get NULL. The
                // PoiDao filters such as "railway is not null" skip those rows until the values
                // are filled in.
                database.execSQL("ALTER TABLE \"poi\" ADD COLUMN \"wikidata\" TEXT")
                database.execSQL("ALTER TABLE \"poi\" ADD COLUMN \"highway\" TEXT")
                database.execSQL("ALTER TABLE \"poi\" ADD COLUMN \"railway\" TEXT")
                database.execSQL("ALTER TABLE \"poi\" ADD COLUMN \"public_transport\" TEXT")
                database.execSQL("ALTER TABLE \"poi\" ADD COLUMN \"bus\" TEXT")
            }
        }

        // --- Migration from Version 2 to 3 ---
        val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // The statement has no IF NOT EXISTS, so it fails if fuel_update already exists,
                // and the whole migration then fails.
                database.execSQL("CREATE TABLE `fuel_update` (`unique_id` INTEGER, `poi_name` TEXT, `osm_id` TEXT, `aval92` INTEGER, `aval92date` INTEGER, `aval95` INTEGER, `aval95date` INTEGER, `aval_ad` INTEGER, `aval_ad_date` INTEGER, `aval_sd` INTEGER, `aval_sd_date` INTEGER, `aval_k` INTEGER, `aval_k_date` INTEGER, `record_time` INTEGER)")
            }
        }
    }
}
