package prisavel.net.mapsv3_java.poidatabase

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Rows live in the wikivoyage_en table, keyed by article, type and title. Every column except
 * those three may be null, so rows without coordinates are allowed.
 */
@Entity(tableName = "wikivoyage_en", primaryKeys = ["article", "type", "title"])
data class WikivoyageArticleEn(
    val article: String,
    val type: String,
    val title: String,
    val alt: String?,
    val wikidata: String?,
    val wikipedia: String?,
    val address: String?,
    val directions: String?,
    val phone: String?,
    val tollFree: String?,
    val email: String?,
    val fax: String?,
    val url: String?,
    val hours: String?,
    val checkIn: String?,
    val checkOut: String?,
    val image: String?,
    val price: String?,
    val latitude: Double?,
    val longitude: Double?,
    val wifi: String?,
    val accessibility: String?,
    val lastEdit: String?,
    val description: String?
)
