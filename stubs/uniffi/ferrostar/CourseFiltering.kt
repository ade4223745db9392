// Stands in for the navigation SDK core's (Ferrostar, uniffi bindings) course filtering.
package uniffi.ferrostar

enum class CourseFiltering { SNAP_TO_ROUTE, RAW }
