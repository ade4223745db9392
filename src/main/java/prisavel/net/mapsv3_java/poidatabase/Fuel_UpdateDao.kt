/*
 * Room access to stored fuel updates: bulk insert with replacement, a full load, a live list per
 * unique_id and the latest sync and record timestamps.
 */
package prisavel.net.mapsv3_java.poidatabase

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface Fuel_UpdateDao {
    /**
     * A row whose fb_id already exists is replaced instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertFule_UpdateAll(fuels: List<FuelUpdate>)

    @Query("SELECT * FROM FuelUpdate")
    abstract fun loadAllFuel_Updates(): Array<FuelUpdate>

  /**
   * Gives up to ten newest rows for one unique_id, re-emitted as the data changes.
   */
  @Query("SELECT * FROM FuelUpdate WHERE unique_id = :unique_id ORDER BY record_time DESC LIMIT 10" )
  abstract fun loadAllFuel_UpdatesLiveData(unique_id : Long?): LiveData<List<FuelUpdate>>

  @Query("SELECT MAX(sync_time) FROM FuelUpdate")
  abstract fun getMaximumSyncTime() : Long

  @Query("SELECT MAX(record_time) FROM FuelUpdate")
  abstract fun getMaximumRecordTime() : Long

}
