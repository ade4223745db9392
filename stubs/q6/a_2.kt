// Stands in for the navigation SDK's HTTP client provider, under the name the app's compiled code
// uses; routing here is offline, so nothing calls it.
package q6

interface a_2
