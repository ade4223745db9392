package prisavel.net.mapsv3_java.navigation

import android.app.NotificationManager
import android.content.Context
import android.speech.tts.TextToSpeech
import android.widget.FrameLayout
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.navigation.ui.SpokenInstructionObserver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import prisavel.net.mapsv3_java.R
import uniffi.ferrostar.TripState

@RunWith(RobolectricTestRunner::class)
class NavigationJobsTest {
    private fun trip(fragment: FerrostarNavigationFragment) = fragment.navigator!!.p.value!!.a

    @Test
    fun simulatedTripAdvancesAndArrives() {
        val (_, fragment) = NavigationFixture.start(NavigationFixture.graph(true), simulate = true)
        NavigationFixture.awaitTrip(fragment)
        // The speech engine reports it is ready, as a device's does.
        val voice = (fragment.navigator!!.i as SpokenInstructionObserver).delegate.f
        shadowOf(voice).onInitListener.onInit(TextToSpeech.SUCCESS)
        val first = trip(fragment) as TripState.Navigating
        assertTrue(NavigationFixture.texts(fragment).contains("50"))
        var sawNextStep = false
        var last = first.progress.distanceRemaining
        repeat(200) {
            val state = trip(fragment)
            if (state is TripState.Navigating) {
                assertTrue(state.progress.distanceRemaining <= last + 1.0)
                last = state.progress.distanceRemaining
                sawNextStep = sawNextStep || state.remainingSteps.size < first.remainingSteps.size
            }
            if (state is TripState.Complete) {
                return@repeat
            }
            NavigationFixture.idle(1000)
        }
        assertTrue(sawNextStep)
        assertTrue(last < first.progress.distanceRemaining)
        assertTrue(trip(fragment) is TripState.Complete)
        assertTrue(shadowOf(voice).lastSpokenText.orEmpty().isNotEmpty())
        NavigationFixture.idle(500)
        assertTrue(NavigationFixture.texts(fragment).contains("You have reached your destination."))
    }

    @Test
    fun muteButtonAndNotificationActionFlipVoice() {
        val (_, fragment) = NavigationFixture.start(NavigationFixture.graph(true), simulate = false)
        NavigationFixture.awaitTrip(fragment)
        val voice = fragment.navigator!!.i!!
        assertFalse(voice.a())
        val mute = NavigationFixture.nodes(fragment).first {
            it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Mute voice") == true
        }
        mute.config[SemanticsActions.OnClick].action!!.invoke()
        NavigationFixture.idle(100)
        assertTrue(voice.a())

        NavigationFixture.idle(1500)
        val context = ApplicationProvider.getApplicationContext<Context>()
        val manager = context.getSystemService(NotificationManager::class.java)
        val notification = shadowOf(manager).allNotifications.last()
        val content = notification.contentView.apply(context, FrameLayout(context))
        content.findViewById<android.view.View>(R.id.primaryFunctionButton)!!.performClick()
        NavigationFixture.idle(100)
        assertFalse(voice.a())
    }

    @Test
    fun withoutGraphTheScreenCloses() {
        val (activity, fragment) = NavigationFixture.start(null, simulate = false)
        NavigationFixture.idle(100)
        assertTrue(activity.isFinishing)
        assertEquals(null, fragment.navigator)
    }
}
