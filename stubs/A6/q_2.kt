// Stands in for the navigation SDK's unit system, under the name the app's compiled code uses.
package A6

enum class q_2 { SI }
