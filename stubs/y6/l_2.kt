// Stands in for the navigation SDK's navigation camera, under the name the app's compiled code
// uses: e is its tracking mode.
package y6

import androidx.compose.runtime.MutableState

class l_2(@JvmField val e: MutableState<h_2>)
