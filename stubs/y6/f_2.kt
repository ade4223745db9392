// Stands in for the navigation SDK's camera travel mode, under the name the app's compiled code
// uses: a_2 driving (the default), b_2 cycling, c_2 walking.
package y6

enum class f_2 { a_2, b_2, c_2 }
