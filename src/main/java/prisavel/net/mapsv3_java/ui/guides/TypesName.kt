package prisavel.net.mapsv3_java.ui.guides

/**
 * The name a listing type goes by on the guides screen: its chip shows it, and the chosen names
 * are the type filter, which compares them with each listing's type, so it is the type as stored.
 */
fun String.getTypesName(): String = this
