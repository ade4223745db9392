// Stands in for the navigation SDK's navigation view model, under the name the app's compiled
// code uses: d is the UI state of the core's trip.
package m6

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class l_2(core: n_2, @Suppress("UNUSED_PARAMETER") annotationPublisher: Any?) {
    @JvmField val d: StateFlow<u_2> = core.p
        .map { u_2.of(it, core.s) }
        .stateIn(core.l, SharingStarted.Eagerly, u_2.of(core.p.value, core.s))
}
