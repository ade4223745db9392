package prisavel.net.mapsv3_java.poidatabase

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

// record date is a long, so you can convert it back to time
@Entity(tableName = "fuel_update")
data class FuelUpdate (
    @PrimaryKey
    val fb_id : String,
    val unique_id : Long? = null,
    val poi_name : String? = null,
    val osm_id : String? = null,

    val aval92 : Int?,
    val aval92date: Long? =null,

    val aval95 : Int?,
    val aval95date: Long?,

    val aval_ad : Int?,
    val aval_ad_date: Long?,

    val aval_sd : Int?,
    val aval_sd_date: Long?,

    val aval_k : Int?,
    val aval_k_date: Long?,

    val is_waiting : Int?,
    val is_queue_short: Int?,

    val comment : String? = "",
    val record_time : Long? = null,
    val sync_time: Long? = null,

)
