// Stands in for the navigation SDK's camera tracking mode, under the name the app's compiled code
// uses.
package y6

enum class h_2 { FOLLOW_USER, FOLLOW_USER_WITH_BEARING }
