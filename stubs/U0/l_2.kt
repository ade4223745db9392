// Stands in for Compose's FontWeight under its R8 name (E bold); Q.d0_2 hands the real one on.
package U0

import androidx.compose.ui.text.font.FontWeight

class l_2(@JvmField val weight: FontWeight) {
    companion object {
        @JvmField val E = l_2(FontWeight.Bold)
    }
}
