package prisavel.net.mapsv3_java.data.transit

/**
 * The upcoming departures for one headsign, earliest first.
 */
data class DirectionDeparturesUiModel(
    val headsign: String,
    val departures: List<DepartureUiModel>
)
