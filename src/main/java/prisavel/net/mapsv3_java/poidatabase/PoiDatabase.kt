/*
 * Defines the Room database over the poi, Wikivoyage and fuel-update entities, exposes one DAO for
 * each, and hands out a single shared instance. On first creation the database is copied from a
 * bundled asset file.
 */
package prisavel.net.mapsv3_java.poidatabase

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

/**
 * The version is 4, and the builder below registers no migrations. With destructive fallback, Room
 * rebuilds the database on a version mismatch instead of running the steps in
 * PoiDatabaseMigrations.
 */
@Database(entities = [Poi::class, WikivoyageArticleEn::class, FuelUpdate::class],  version = 4)
abstract class PoiDatabase : RoomDatabase() {

    abstract fun poiDao() : PoiDao
    abstract fun wikivoyageArticleDao(): WikivoyageArticleEnDao
    abstract fun fuelUpdateDao(): Fuel_UpdateDao

    companion object {
        @Volatile
        private var INSTANCE: PoiDatabase? = null

        fun getDatabase(context: Context): PoiDatabase {
            // The second check inside the synchronized block stops two threads that both saw null
            // from each building a database. @Volatile makes the stored instance visible to the
            // unlocked first check.
            return INSTANCE ?: synchronized(this) {
                INSTANCE?.let { return it }
                val instance = Room.databaseBuilder(
                    context,
                    PoiDatabase::class.java,
                    "poi_database"
                )
                    .createFromAsset("map-gh/poi_database_template_2.db")
                    .fallbackToDestructiveMigration()
                    .build()
                INSTANCE = instance
                instance
            }
        }
    }
}
