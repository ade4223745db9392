// Stands in for the navigation SDK's location provider for the map (the map composable library's
// LocationProvider), under the name the app's compiled code uses: a the current location.
package y6

import kotlinx.coroutines.flow.MutableStateFlow

class e_2 {
    @JvmField val a = MutableStateFlow<S8.c_2?>(null)
}
