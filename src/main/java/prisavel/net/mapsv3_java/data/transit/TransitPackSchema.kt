/*
 * Decides whether pack metadata declares a new enough schedule schema, requiring schema_version to
 * parse as an integer of at least 2.
 */
package prisavel.net.mapsv3_java.data.transit

object TransitPackSchema {
    const val REQUIRED_SCHEDULE_SCHEMA_VERSION = 2

    fun isScheduleCompatibleMetadata(metadata: Map<String, String>): Boolean {
        val schemaVersion = parseSchemaVersion(metadata["schema_version"]) ?: return false
        return schemaVersion >= REQUIRED_SCHEDULE_SCHEMA_VERSION
    }

    /**
     * The value is trimmed first, so ' 3 ' parses to 3, while a blank value or '2.0' gives null.
     */
    fun parseSchemaVersion(value: String?): Int? = value?.trim()?.takeIf { it.isNotEmpty() }?.toIntOrNull()
}
