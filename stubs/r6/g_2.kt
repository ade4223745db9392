// Stands in for the navigation SDK's location seed, under the name the app's compiled code uses:
// a() sets the fix the device location provider reports until the device has one.
package r6

import uniffi.ferrostar.UserLocation

object g_2 {
    @Volatile
    var seed: UserLocation? = null

    @JvmStatic
    fun a(location: UserLocation) {
        seed = location
    }
}
