// Stands in for the navigation SDK's duration formatter, under the name the app's compiled code
// uses: hours and minutes.
package A6

class u_2(@Suppress("UNUSED_PARAMETER") style: Int) : r_2 {
    override fun e(seconds: Double): String {
        val minutes = Math.round(seconds / 60.0)
        return if (minutes >= 60) "${minutes / 60} h ${minutes % 60} min" else "$minutes min"
    }
}
