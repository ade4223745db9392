// Stands in for the navigation SDK's foreground service manager interface, under the name the
// app's compiled code uses: a() starts the service with the core's stop, b() stops it, c() shows
// a new state.
package t6

interface e_2 {
    fun a(stopNavigation: m6.o_2?)

    fun b()

    fun c(state: m6.s_2)
}
