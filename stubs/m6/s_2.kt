// Stands in for the navigation SDK's navigation state (FerrostarCore's state), under the name the
// app's compiled code uses: a the trip state, b the route geometry, c whether a new route is
// being calculated.
package m6

import uniffi.ferrostar.GeographicCoordinate
import uniffi.ferrostar.TripState

data class s_2(
    @JvmField val a: TripState,
    @JvmField val b: List<GeographicCoordinate>,
    @JvmField val c: Boolean,
)
