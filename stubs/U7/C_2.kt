// Stands in for kotlinx.serialization's JsonObject as the map composable library's GeoJSON
// features carry their properties, under the name the app's compiled code uses.
package U7

class C_2(@JvmField val content: Map<String, Any?>)
