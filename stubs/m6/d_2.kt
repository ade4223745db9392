// Stands in for the navigation SDK's Android TextToSpeech observer, under the name the app's
// compiled code uses. The app creates the engine (f) with this as its init listener; g is the
// init status (0 = SUCCESS), e the muted state, d the utterances already spoken, b a slot for the
// app's status listener.
package m6

import android.content.Context
import android.speech.tts.TextToSpeech
import java.lang.ref.WeakReference
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import uniffi.ferrostar.SpokenInstruction

class d_2(context: Context) : TextToSpeech.OnInitListener, x_2 {
    @JvmField val a = WeakReference(context)

    @JvmField var b: Any? = null

    @JvmField val d = Utterances()

    @JvmField val e = MutableStateFlow(false)

    @JvmField var f: TextToSpeech? = null

    @JvmField var g: Int? = null

    override fun onInit(status: Int) {
        g = status
    }

    override fun b(z: Boolean) {
        e.value = z
        if (z) {
            f?.stop()
        }
    }

    /** Speaks each instruction once; one that comes while muted is passed over. */
    override fun c(spokenInstruction: SpokenInstruction) {
        if (d.add(spokenInstruction.utteranceId) && !e.value) {
            f?.speak(spokenInstruction.text, TextToSpeech.QUEUE_ADD, null, spokenInstruction.utteranceId.toString())
        }
    }

    override fun d() {
        f?.stop()
        d.a()
    }

    override fun e(): StateFlow<Boolean> = e

    class Utterances {
        private val spoken = HashSet<UUID>()

        fun add(id: UUID): Boolean = synchronized(spoken) { spoken.add(id) }

        fun a() = synchronized(spoken) { spoken.clear() }
    }
}
