// Stands in for the navigation SDK core's (Ferrostar, uniffi bindings) manoeuvre modifier.
package uniffi.ferrostar

enum class ManeuverModifier { STRAIGHT, U_TURN, LEFT, SHARP_LEFT, SLIGHT_LEFT, RIGHT, SHARP_RIGHT, SLIGHT_RIGHT }
