/*
 * Runs whole navigation trips on the fixture grid. It drives a simulated trip to arrival, toggles
 * the voice mute from both the screen and the notification, and checks that the screen closes when
 * started without location permission or without a graph. Each test builds a graph, starts the
 * fragment through NavigationFixture and advances the main looper in fixed steps while reading the
 * fragment's navigator.
 */
package prisavel.net.mapsv3_java.navigation

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.widget.FrameLayout
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.Navigation
import androidx.test.core.app.ApplicationProvider
import app.navigation.ui.GraphHopperHolder
import app.navigation.ui.SpokenInstructionObserver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import prisavel.net.mapsv3_java.MainActivity
import prisavel.net.mapsv3_java.R
import uniffi.ferrostar.TripState

@RunWith(RobolectricTestRunner::class)
class NavigationJobsTest {
    /**
     * Reads the value the tests match against TripState, failing on null along the way.
     */
    private fun trip(fragment: FerrostarNavigationFragment) = fragment.navigator!!.p.value!!.a

    @Test
    fun simulatedTripAdvancesAndArrives() {
        val (_, fragment) = NavigationFixture.start(NavigationFixture.graph(true), simulate = true)
        NavigationFixture.awaitTrip(fragment)
        // The speech engine reports it is ready, as a device's does.
        val voice = (fragment.navigator!!.i as SpokenInstructionObserver).delegate.f
        shadowOf(voice).onInitListener.onInit(TextToSpeech.SUCCESS)
        val first = trip(fragment) as TripState.Navigating
        // 50 is the maxspeed every grid street carries.
        assertTrue(NavigationFixture.texts(fragment).contains("50"))
        var sawNextStep = false
        // Baseline for checking that the remaining distance only shrinks.
        var last = first.progress.distanceRemaining
        // At most 200 passes of one looper second each.
        repeat(200) {
            val state = trip(fragment)
            if (state is TripState.Navigating) {
                // Allows up to 1 m of growth between two readings.
                assertTrue(state.progress.distanceRemaining <= last + 1.0)
                last = state.progress.distanceRemaining
                // A smaller step count than at the start means a step was passed.
                sawNextStep = sawNextStep || state.remainingSteps.size < first.remainingSteps.size
            }
            // return@repeat only ends this pass without idling; later passes read the finished
            // trip again.
            if (state is TripState.Complete) {
                return@repeat
            }
            NavigationFixture.idle(1000)
        }
        assertTrue(sawNextStep)
        assertTrue(last < first.progress.distanceRemaining)
        assertTrue(trip(fragment) is TripState.Complete)
        assertTrue(shadowOf(voice).lastSpokenText.orEmpty().isNotEmpty())
        // The arrival text is checked after another half second of looper time.
        NavigationFixture.idle(500)
        assertTrue(NavigationFixture.texts(fragment).contains("You have reached your destination."))
    }

    @Test
    fun muteButtonAndNotificationActionFlipVoice() {
        val (_, fragment) = NavigationFixture.start(NavigationFixture.graph(true), simulate = false)
        NavigationFixture.awaitTrip(fragment)
        val voice = fragment.navigator!!.i!!
        // Reads false before the tap; the mute tap must turn it true, and the notification action
        // must turn it false again.
        assertFalse(voice.a())
        val mute = NavigationFixture.nodes(fragment).first {
            it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Mute voice") == true
        }
        // The click action is invoked directly rather than through a touch event.
        mute.config[SemanticsActions.OnClick].action!!.invoke()
        NavigationFixture.idle(100)
        assertTrue(voice.a())

        // The notification read below is the last one posted after this 1.5 s wait.
        NavigationFixture.idle(1500)
        val context = ApplicationProvider.getApplicationContext<Context>()
        val manager = context.getSystemService(NotificationManager::class.java)
        val notification = shadowOf(manager).allNotifications.last()
        // The notification's remote views are inflated into a throwaway FrameLayout so its button
        // can be clicked like a normal view.
        val content = notification.contentView.apply(context, FrameLayout(context))
        content.findViewById<android.view.View>(R.id.primaryFunctionButton)!!.performClick()
        NavigationFixture.idle(100)
        assertFalse(voice.a())
    }

    @Test
    fun withoutPermissionOrGraphTheScreenCloses() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // The package's own launch intent starts MainActivity, so its nav host begins at the usual
        // first destination.
        val activity = Robolectric.buildActivity(MainActivity::class.java,
            app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        val controller = Navigation.findNavController(activity, R.id.nav_host_fragment_activity_main)
        // Kept so the test can check that navigation came back here.
        val start = controller.currentDestination!!.id
        val arguments = Bundle().apply {
            putDouble("start_lat", NavigationFixture.START_LAT)
            putDouble("start_lon", NavigationFixture.START_LON)
            putDouble("end_lat", NavigationFixture.END_LAT)
            putDouble("end_lon", NavigationFixture.END_LON)
        }
        // First case: a graph exists, but location permission has not been granted.
        GraphHopperHolder.INSTANCE.graphHopper = NavigationFixture.graph(true)
        controller.navigate(R.id.navigatingFragment, arguments)
        NavigationFixture.idle(100)
        // The navigating destination has been left again within 100 ms.
        assertEquals(start, controller.currentDestination!!.id)

        // Second case: permission is granted and the graph is removed.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        GraphHopperHolder.INSTANCE.graphHopper = null
        controller.navigate(R.id.navigatingFragment, arguments)
        NavigationFixture.idle(100)
        assertEquals(start, controller.currentDestination!!.id)
    }
}
