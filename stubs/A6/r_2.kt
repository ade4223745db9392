// Stands in for the navigation SDK's duration formatter interface, under the name the app's
// compiled code uses: e() formats seconds.
package A6

interface r_2 {
    fun e(seconds: Double): String
}
