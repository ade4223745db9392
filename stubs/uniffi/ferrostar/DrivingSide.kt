// Stands in for the navigation SDK core's (Ferrostar, uniffi bindings) driving side.
package uniffi.ferrostar

enum class DrivingSide { LEFT, RIGHT }
