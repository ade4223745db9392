// Stands in for the navigation SDK core's (Ferrostar, uniffi bindings) bounding box.
package uniffi.ferrostar

data class BoundingBox(val sw: GeographicCoordinate, val ne: GeographicCoordinate)
