// Stands in for kotlinx.serialization's JsonObjectBuilder, under the name the app's compiled code
// uses: y holds what D7.y_2.e puts.
package U7

class D_2 {
    @JvmField val y: MutableMap<String, Any?> = LinkedHashMap()
}
