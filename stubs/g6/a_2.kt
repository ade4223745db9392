// Stands in for the navigation SDK's navigation view theme, under the name the app's compiled
// code uses.
package g6

interface a_2
