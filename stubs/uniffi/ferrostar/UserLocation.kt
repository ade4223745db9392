// Stands in for the navigation SDK core's (Ferrostar, uniffi bindings) user location.
package uniffi.ferrostar

import java.time.Instant

data class UserLocation(
    val coordinates: GeographicCoordinate,
    val horizontalAccuracy: Double,
    val courseOverGround: CourseOverGround?,
    val timestamp: Instant,
    val speed: Speed?,
)
