// Stands in for the navigation SDK's default road name part, under the name the app's compiled
// code uses: the current road's name, when there is one.
package c6

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

class c_2(@Suppress("UNUSED_PARAMETER") theme: g6.a_2) : Function5<Modifier, String?, Any?, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(modifier: Modifier, roadName: String?, cameraControlState: Any?, composer: Composer, changed: Int) {
        val view: @Composable () -> Unit = {
            if (!roadName.isNullOrEmpty()) {
                Text(
                    roadName,
                    modifier
                        .background(Color(0xFF1B3A2F), RoundedCornerShape(16.dp))
                        .padding(horizontal = 12.dp, vertical = 6.dp),
                    color = Color.White,
                )
            }
        }
        (view as (Composer, Int) -> Unit)(composer, 1)
    }
}
