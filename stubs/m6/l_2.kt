// Stands in for the navigation SDK's navigation view model, under the name the app's compiled
// code uses: d is the UI state of the core's trip, with whether the voice is muted and the current
// annotation as the annotation publisher (a speed.SpeedSerializerHolder: JSON settings,
// serializer and speed mapper) reads it (as app.viewmodel.CameraViewModel, its state; toggleMute
// flips the core's spoken instruction observer).
package m6

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import uniffi.ferrostar.TripState

class l_2 private constructor(private val core: n_2, state: StateFlow<u_2>) : app.viewmodel.CameraViewModel(state) {
    constructor(core: n_2, annotationPublisher: speed.SpeedSerializerHolder<*>?) : this(core, uiState(core, annotationPublisher))

    @JvmField val d: StateFlow<u_2> = state

    override fun toggleMute() {
        core.i?.let { it.b(!it.a()) }
    }

    private companion object {
        fun uiState(core: n_2, publisher: speed.SpeedSerializerHolder<*>?): StateFlow<u_2> {
            val muted = core.i?.e() ?: MutableStateFlow(null)
            return combine(core.p, muted) { state, isMuted -> u_2.of(state, core.s, isMuted, annotation(state, publisher)) }
                .stateIn(
                    core.l,
                    SharingStarted.Eagerly,
                    u_2.of(core.p.value, core.s, muted.value, annotation(core.p.value, publisher)),
                )
        }

        /** The trip's current annotation, read with the publisher's serializer; none if unreadable. */
        private fun annotation(state: s_2?, publisher: speed.SpeedSerializerHolder<*>?): speed.AnnotatedSpeed<*>? {
            val text = (state?.a as? TripState.Navigating)?.annotationJson
            if (publisher == null || text.isNullOrBlank()) {
                return null
            }
            return try {
                val value = publisher.metadata.json.decodeFromString(publisher.serializer, text)
                speed.AnnotatedSpeed(value, publisher.extra.invoke(value) as speed.SpeedLimit?)
            } catch (e: kotlinx.serialization.SerializationException) {
                null
            } catch (e: IllegalArgumentException) {
                null
            }
        }
    }
}
