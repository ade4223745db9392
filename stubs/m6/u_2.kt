// Stands in for the navigation SDK's navigation UI state, under the name the app's compiled code
// uses: a location, d trip state, e route geometry, f visual instruction, h progress, j route
// deviation, n remaining steps, o the current step's annotation with its speed limit, v whether
// the voice is muted (null without a spoken instruction observer).
// As app.viewmodel.CameraUiState it gives the overlays the speed limit, the mute state and the
// current road's name.
package m6

import uniffi.ferrostar.GeographicCoordinate
import uniffi.ferrostar.RouteDeviation
import uniffi.ferrostar.RouteStep
import uniffi.ferrostar.TripProgress
import uniffi.ferrostar.TripState
import uniffi.ferrostar.UserLocation
import uniffi.ferrostar.VisualInstruction

data class u_2(
    @JvmField val a: UserLocation?,
    @JvmField val d: TripState?,
    @JvmField val e: List<GeographicCoordinate>?,
    @JvmField val f: VisualInstruction?,
    @JvmField val h: TripProgress?,
    @JvmField val j: RouteDeviation?,
    @JvmField val n: List<RouteStep>?,
    @JvmField val o: speed.AnnotatedSpeed<*>?,
    @JvmField val v: Boolean?,
) : app.viewmodel.CameraUiState(o, v, n?.firstOrNull()?.roadName) {
    /** Whether a trip is under way. */
    fun a(): Boolean = d is TripState.Navigating

    companion object {

        fun of(state: s_2?, location: UserLocation?, muted: Boolean?, annotation: speed.AnnotatedSpeed<*>?): u_2 {
            val navigating = state?.a as? TripState.Navigating
            return u_2(
                navigating?.snappedUserLocation ?: location,
                state?.a,
                state?.b,
                navigating?.visualInstruction,
                navigating?.progress,
                navigating?.deviation,
                navigating?.remainingSteps,
                annotation,
                muted,
            )
        }
    }
}
