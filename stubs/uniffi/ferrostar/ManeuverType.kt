// Stands in for the navigation SDK core's (Ferrostar, uniffi bindings) manoeuvre type.
package uniffi.ferrostar

enum class ManeuverType { DEPART, ARRIVE, TURN, CONTINUE, FORK, ROUNDABOUT, EXIT_ROUNDABOUT }
