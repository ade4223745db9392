package prisavel.net.mapsv3_java.poidatabase

import android.location.Location
import java.text.Normalizer
import java.util.Locale

/**
 * Ranking and labelling of POI search results for display.
 *
 * rankForDisplay orders results by name-match priority, then non-transit rows before
 * transit rows, then by ascending distance; it caps repeated same-named stops and
 * skips far results once enough near ones are listed.
 */
object PoiSearch {

    class Scored(val poi: Poi, val rank: Int, val transit: Int, val distance: Double)

    private const val FAR_RESULT_METERS = 200_000.0
    private const val MIN_NEAR_RESULTS = 5
    private const val MAX_SAME_NAME_STOPS = 2

    /**
     * Short human category for an OSM POI ("fuel", "bus stop"), or null when the row
     * carries no non-blank category tag.
     */
    @JvmStatic
    fun categoryLabel(poi: Poi): String? =
        listOf(poi.amenity, poi.tourism, poi.shop, poi.railway, poi.highway)
            .firstOrNull { !it.isNullOrBlank() }?.replace('_', ' ')

    private fun distanceMeters(poi: Poi, userLat: Double?, userLon: Double?): Double {
        val lat = poi.lat
        val lon = poi.lon
        if (lat == null || lon == null || userLat == null || userLon == null) return 0.0
        val out = FloatArray(1)
        Location.distanceBetween(userLat, userLon, lat, lon, out)
        return out[0].toDouble()
    }

    /**
     * Trim, NFKD accent strip and lowercase so "Niš" matches "Nis" and "kafić" matches
     * "kafic".
     */
    private fun fold(value: String?): String {
        if (value == null) return ""
        val decomposed = Normalizer.normalize(value.trim(), Normalizer.Form.NFKD)
        val sb = StringBuilder(decomposed.length)
        for (ch in decomposed) {
            // Drop combining-diacritic code points (Mn category, value 6).
            if (Character.getType(ch) != Character.NON_SPACING_MARK.toInt()) sb.append(ch)
        }
        return sb.toString().lowercase()
    }

    /** Metres below 1 km, one decimal below 100 km, whole kilometres beyond. */
    private fun formatDistance(meters: Double): String = when {
        meters < 1000.0 -> String.format(Locale.getDefault(), "%d m", Math.round(meters))
        meters < 100_000.0 -> String.format(Locale.getDefault(), "%.1f km", meters / 1000.0)
        else -> String.format(Locale.getDefault(), "%,d km", Math.round(meters / 1000.0))
    }

    /** Transit-ish rows (bus stops, stations, platforms). */
    private fun isTransit(poi: Poi): Boolean {
        if (poi.highway == "bus_stop" || poi.bus == "yes") return true
        if (!poi.public_transport.isNullOrBlank()) return true
        // Railway values that mark a stop, station or subway entrance.
        return poi.railway in listOf("stop", "station", "halt", "tram_stop", "subway_entrance")
    }

    /** 0 exact, 1 name prefix, 2 word prefix, 3 substring, 4 anything else. */
    private fun matchRank(name: String, qFolded: String): Int {
        if (name == qFolded) return 0
        if (name.startsWith(qFolded)) return 1
        val words = name.split(Regex("[^\\p{L}\\p{N}]+"))
        if (words.any { it.startsWith(qFolded) }) return 2
        if (name.contains(qFolded)) return 3
        return 4
    }

    /**
     * Drops rows without coordinates or name; with a blank query the rest is returned
     * unranked. Otherwise orders by match rank, transit rows after others, then distance,
     * keeps at most MAX_SAME_NAME_STOPS transit rows per folded name and skips results
     * beyond FAR_RESULT_METERS once MIN_NEAR_RESULTS are listed.
     */
    @JvmStatic
    fun rankForDisplay(
        results: List<Poi>?,
        query: String?,
        userLat: Double?,
        userLon: Double?
    ): List<Poi> {
        // Only rows with coordinates and a name can be shown.
        val named = (results ?: emptyList<Poi>()).filter {
            it.lat != null && it.lon != null && !it.name.isNullOrBlank()
        }
        val qFolded = fold(query)
        if (qFolded.isEmpty()) return named

        val scored = named.map { poi ->
            Scored(poi, matchRank(fold(poi.name), qFolded), if (isTransit(poi)) 1 else 0, distanceMeters(poi, userLat, userLon))
        }

        val ordered = scored.sortedWith(compareBy({ it.rank }, { it.transit }, { it.distance }))

        val perNameStops = HashMap<String, Int>()
        val out = ArrayList<Poi>(ordered.size)
        for (s in ordered) {
            if (s.distance > FAR_RESULT_METERS && out.size >= MIN_NEAR_RESULTS) continue
            if (s.transit == 1) {
                val key = fold(s.poi.name)
                val seen = perNameStops.getOrDefault(key, 0)
                if (seen >= MAX_SAME_NAME_STOPS) continue
                perNameStops[key] = seen + 1
            }
            out += s.poi
        }
        return out
    }

    /** Detail line "category · 1.2 km"; omits any part the row lacks. */
    @JvmStatic
    fun subtitleFor(poi: Poi, userLat: Double?, userLon: Double?): String {
        val parts = ArrayList<String>(2)
        categoryLabel(poi)?.let { parts.add(it) }
        if (userLat != null && userLon != null && poi.lat != null && poi.lon != null) {
            parts.add(formatDistance(distanceMeters(poi, userLat, userLon)))
        }
        return parts.joinToString(" · ")
    }

    /** Sort keys of rankForDisplay's comparator, as PoiScoreA/B/CFunction call them. */
    @JvmStatic
    fun rankKey(scored: Scored): Int = scored.rank

    @JvmStatic
    fun transitKey(scored: Scored): Int = scored.transit

    @JvmStatic
    fun distanceKey(scored: Scored): Double = scored.distance
}
