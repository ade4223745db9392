// Stands in for the navigation SDK's distance formatter, under the name the app's compiled code
// uses: metres under 1 km, else kilometres with the given fraction digits.
package A6

import java.text.NumberFormat

class s_2(@Suppress("UNUSED_PARAMETER") units: q_2, private val fractionDigits: Int) {
    fun a(meters: Double): String {
        val format = NumberFormat.getNumberInstance()
        return if (meters < 1000.0) {
            format.maximumFractionDigits = 0
            format.format(Math.round(meters / 10.0) * 10.0) + " m"
        } else {
            format.maximumFractionDigits = fractionDigits
            format.format(meters / 1000.0) + " km"
        }
    }
}
