// Stands in for the navigation SDK's navigation view parts, under the name the app's compiled code
// uses: a the trip progress, b the instruction banner, c the road name (app.config.ControlsConfig
// names them content, header and title).
package c6

data class d_2(
    val a: Function5<*, *, *, *, *, *>,
    val b: Function4<*, *, *, *, *>,
    val c: Function5<*, *, *, *, *, *>,
) : app.config.ControlsConfig(b, a, c)
