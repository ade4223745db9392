// Stands in for the navigation SDK's navigation map settings defaults, under the name the app's
// compiled code uses: remember() gives the defaults (no logo, attribution or compass; no padding).
package map

import androidx.compose.runtime.Composable
import layout.FixedPadding

object MapSettingsDefaults {
    @JvmStatic
    @Composable
    fun remember(@Suppress("UNUSED_PARAMETER") overrides: Any?): MapSettings = androidx.compose.runtime.remember {
        MapSettings(false, false, false, FixedPadding(0f, 0f, 0f, 0f), FixedPadding(0f, 0f, 0f, 0f))
    }
}
