// Stands in for material3's ColorSchemeKt under its R8 name: c a colour token's value in the
// current theme, a contentColorFor, r the outline variant colour (the divider colour). The real
// ones are composable getters or have compiled names Java can't spell; these read the theme
// through the composer.
package Q

import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

object l_2 {
    /** The FAB container colour token (S.k.a) is the only one the app reads. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun c(token: Any?, composer: Composer): Long = read(composer) { FloatingActionButtonDefaults.containerColor }

    @JvmStatic
    fun a(background: Long, composer: Composer): Long = read(composer) { contentColorFor(Color(background.toULong())) }

    @JvmStatic
    fun r(composer: Composer): Long = read(composer) { MaterialTheme.colorScheme.outlineVariant }

    @Suppress("UNCHECKED_CAST")
    private fun read(composer: Composer, color: @Composable () -> Color): Long {
        var result = Color.Unspecified
        val reader: @Composable () -> Unit = { result = color() }
        (reader as (Composer, Int) -> Unit)(composer, 1)
        return result.value.toLong()
    }
}
