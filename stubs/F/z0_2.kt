// Stands in for Compose foundation-layout's WindowInsetsHolder under its R8 name: w the holders by
// view (unused here), a_2.c the current one, f its system bars insets (the real ones).
package F

import android.view.View
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.systemBars
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import java.util.WeakHashMap

class z0_2(@JvmField val f: WindowInsets) {
    companion object {
        @JvmField val w = WeakHashMap<View, z0_2>()
    }

    object a_2 {
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun c(composer: Composer): z0_2 {
            var insets: WindowInsets? = null
            val reader: @Composable () -> Unit = { insets = WindowInsets.systemBars }
            (reader as (Composer, Int) -> Unit)(composer, 1)
            return z0_2(insets!!)
        }
    }
}
