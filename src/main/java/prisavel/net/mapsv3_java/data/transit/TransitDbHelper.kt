/*
 * Locates and opens per-city transit SQLite packs in the app's files directory and reads their
 * metadata.json. A city id is trimmed, lowercased and expanded into aliases. Each alias is tried
 * against several fixed path layouts in order, and the first existing file wins. The schedule
 * compatibility check combines the metadata schema version with a probe for either of two sets of
 * schedule tables. Metadata and checksum paths use only the normalized full id, never its aliases.
 */
package prisavel.net.mapsv3_java.data.transit

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.util.Log

import java.io.File
import java.util.Locale

import org.json.JSONObject

/**
 * Helper to open transit.sqlite databases from the app's internal storage.
 */
class TransitDbHelper(private val appContext: Context) {

    /** True if the database contains a table with the given name. */
    private fun hasTable(db: SQLiteDatabase, name: String): Boolean {
        return try {
            // A LIMIT 0 select returns no rows but still fails to compile when the table is
            // missing, so any SQLiteException is read as absence.
            db.rawQuery("SELECT 1 FROM $name LIMIT 0", emptyArray()).use { cursor ->
                cursor.moveToFirst()
                true
            }
        } catch (_: SQLiteException) {
            false
        }
    }

    private fun normalizeCityId(cityId: String): String = cityId.trim().lowercase(Locale.ROOT)

    private fun resolveCityIdAliases(cityId: String): List<String> {
        val normalized = normalizeCityId(cityId)
        if (normalized.isEmpty()) return emptyList()
        // An insertion-ordered set keeps the full id first and silently drops a suffix equal to
        // it.
        val aliases = linkedSetOf(normalized)

        // Support prefixed ids like osaka_suita -> suita.
        val separator = normalized.indexOf('_')
        // The bounds exclude a leading or trailing underscore, so '_suita' and 'osaka_' add no
        // alias, while 'a_b_c' adds the suffix 'b_c'.
        if (separator >= 1 && separator < normalized.length - 1) {
            val suffix = normalized.substring(separator + 1).trim()
            if (suffix.isNotEmpty()) aliases += suffix
        }
        return aliases.toList()
    }

    /**
     * Checks five layouts for the full id before any layout for its suffix, returning null for a
     * blank id or no match; 'Osaka_Suita' tries transit/osaka_suita/transit.sqlite through
     * maps/osaka_suita-gh/transit.sqlite, then the same five for 'suita'.
     */
    fun resolveTransitDbFile(cityId: String): File? {
        val candidates = resolveCityIdAliases(cityId)
        if (candidates.isEmpty()) return null

        val files = mutableListOf<File>()
        candidates.forEach { key ->
            files += File(appContext.filesDir, "transit/$key/transit.sqlite")
            files += File(appContext.filesDir, "transit/transit_$key.sqlite")
            files += File(appContext.filesDir, "transit/$key.sqlite")
            files += File(appContext.filesDir, "maps/$key/transit.sqlite")
            files += File(appContext.filesDir, "maps/$key-gh/transit.sqlite")
        }
        return files.firstOrNull { it.exists() }
    }

    /** App filesDir path for city transit DB (raw). */
    fun getExpectedTransitDbFile(cityId: String): File {
        // No alias or alternative layout is considered here, so this path can differ from the one
        // resolveTransitDbFile finds.
        val normalized = normalizeCityId(cityId)
        return File(File(appContext.filesDir, "transit/$normalized"), "transit.sqlite")
    }

    /** True if a transit DB file exists for the city or one of its aliases. */
    fun hasTransitPack(cityId: String): Boolean =
        resolveTransitDbFile(cityId)?.exists() == true

    /**
     * A pack found through its suffix alias still reads metadata from the prefixed id's folder.
     */
    fun getMetadataFile(cityId: String): File =
        File(appContext.filesDir, "transit/${cityId.trim().lowercase(Locale.ROOT)}/metadata.json")

    fun getChecksumFile(cityId: String): File =
        File(appContext.filesDir, "transit/${cityId.trim().lowercase(Locale.ROOT)}/checksum.txt")

    fun hasCompatibleSchedulePack(cityId: String): Boolean {
        val dbFile = resolveTransitDbFile(cityId) ?: return false
        if (!dbFile.exists()) return false
        val metadata = readMetadataMap(cityId)
        // Metadata is checked before the database is opened, so a missing or unparseable
        // schema_version rejects the pack without touching SQLite.
        if (!TransitPackSchema.isScheduleCompatibleMetadata(metadata)) {
            return false
        }
        return try {
            SQLiteDatabase.openDatabase(dbFile.absolutePath, null, SQLiteDatabase.OPEN_READONLY).use { db ->
                val canonicalOk =
                    hasTable(db, "schedule_trips") &&
                        hasTable(db, "schedule_stop_times") &&
                        hasTable(db, "service_calendars") &&
                        hasTable(db, "service_calendar_dates")
                val compactedOk =
                    hasTable(db, "schedule_departure_groups") &&
                        hasTable(db, "schedule_group_departures") &&
                        hasTable(db, "service_calendars") &&
                        hasTable(db, "service_calendar_dates")
                canonicalOk || compactedOk
            }
        } catch (_: Exception) {
            false
        }
    }

    fun readMetadataMap(cityId: String): Map<String, String> {
        val metadataFile = getMetadataFile(cityId)
        if (!metadataFile.exists()) return emptyMap()
        return runCatching {
            val text = metadataFile.inputStream().bufferedReader().use { it.readText() }
            val json = JSONObject(text)
            val out = mutableMapOf<String, String>()
            // Nested objects and arrays are stored as their JSON text, and any read or parse
            // failure yields an empty map.
            json.keys().forEach { key ->
                out[key] = json.opt(key)?.toString().orEmpty()
            }
            out
        }.getOrDefault(emptyMap())
    }

    /**
     * Open the city transit DB read-only. Returns null if file does not exist or cannot be opened.
     * Caller must close the database when done (try/finally).
     */
    fun openTransitDb(cityId: String): SQLiteDatabase? {
        val resolved = resolveTransitDbFile(cityId)
        if (resolved == null) {
            Log.w(TAG, "Transit DB not found for cityId=$cityId aliases=${resolveCityIdAliases(cityId)} filesDir=${appContext.filesDir.absolutePath}")
            return null
        }
        if (!resolved.exists()) return null
        return try {
            SQLiteDatabase.openDatabase(resolved.absolutePath, null, SQLiteDatabase.OPEN_READONLY)
        } catch (e: SQLiteException) {
            Log.w(TAG, "Failed to open transit DB at ${resolved.absolutePath}", e)
            null
        } catch (e: IllegalStateException) {
            Log.w(TAG, "Transit DB open hit illegal state at ${resolved.absolutePath}", e)
            null
        }
    }

    companion object {
        private const val TAG = "TransitDbHelper"
    }
}
