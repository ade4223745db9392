// Stands in for the map composable library's camera position (maplibre-compose), under the name
// the app's compiled code uses; the fragment only checks whether it has one.
package N8

class b_2
