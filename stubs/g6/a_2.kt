// Stands in for the navigation SDK's navigation view theme, under the name the app's compiled
// code uses: a the trip progress theme, b the road name theme, c the control buttons' size (a
// packed DpSize), d the instruction banner theme.
package g6

import androidx.compose.runtime.Composer

interface a_2 {
    fun a(composer: Composer): A2.a_2

    fun b(composer: Composer): B0.K_2

    fun c(composer: Composer): Long

    fun d(composer: Composer): R3.b_2
}
