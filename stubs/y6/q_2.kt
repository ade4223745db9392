// Stands in for the navigation SDK's distance along the route (a boxed Double), under the name the
// app's compiled code uses.
package y6

data class q_2(@JvmField val a: Double)
