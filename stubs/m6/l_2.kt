// Stands in for the navigation SDK's navigation view model, under the name the app's compiled
// code uses: d is the UI state of the core's trip, with whether the voice is muted (as
// app.viewmodel.CameraViewModel, its state; toggleMute flips the core's spoken instruction
// observer).
package m6

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

class l_2 private constructor(private val core: n_2, state: StateFlow<u_2>) : app.viewmodel.CameraViewModel(state) {
    constructor(core: n_2, @Suppress("UNUSED_PARAMETER") annotationPublisher: Any?) : this(core, uiState(core))

    @JvmField val d: StateFlow<u_2> = state

    override fun toggleMute() {
        core.i?.let { it.b(!it.a()) }
    }

    private companion object {
        fun uiState(core: n_2): StateFlow<u_2> {
            val muted = core.i?.e() ?: MutableStateFlow(null)
            return combine(core.p, muted) { state, isMuted -> u_2.of(state, core.s, isMuted) }
                .stateIn(core.l, SharingStarted.Eagerly, u_2.of(core.p.value, core.s, muted.value))
        }
    }
}
