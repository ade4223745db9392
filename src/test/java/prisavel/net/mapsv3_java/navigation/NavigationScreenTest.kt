/*
 * Drives the navigation screen through its Compose semantics and the MapLibre map. It checks what
 * the banner and progress show, where the puck sits, and how zoom, recenter, simulation and the
 * landscape layout behave. start waits for both the trip and the map style. The helpers find nodes
 * by text or content description in the unmerged tree. tap climbs to the nearest clickable
 * ancestor, invokes its click action and idles half a second.
 */
package prisavel.net.mapsv3_java.navigation

import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.maplibre.android.camera.CameraPosition
import org.maplibre.android.geometry.LatLng
import org.maplibre.android.maps.MapView
import org.maplibre.android.style.sources.GeoJsonSource
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The navigation screen as the compiled screen body draws it on the map stand-in. */
@RunWith(RobolectricTestRunner::class)
class NavigationScreenTest {
    private fun start(): FerrostarNavigationFragment {
        // The bundled style must finish loading before the layer and source checks can run.
        val (_, fragment) = NavigationFixture.start(NavigationFixture.graph(true), simulate = false, STYLE)
        NavigationFixture.awaitTrip(fragment)
        val deadline = System.currentTimeMillis() + 10_000
        while (map(fragment.requireView())?.mapLibreMap?.style == null && System.currentTimeMillis() < deadline) {
            NavigationFixture.idle(100)
        }
        NavigationFixture.idle(500)
        return fragment
    }

    private fun map(view: View): MapView? = when (view) {
        is MapView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { map(view.getChildAt(it)) }
        else -> null
    }

    private fun mapOf(fragment: FerrostarNavigationFragment) = map(fragment.requireView())!!.mapLibreMap

    /**
     * Matches a node whose text list holds exactly this string; throws when none does.
     */
    private fun node(fragment: FerrostarNavigationFragment, text: String) = NavigationFixture.nodes(fragment).first {
        it.config.getOrNull(SemanticsProperties.Text)?.any { part -> part.text == text } == true
    }

    /**
     * Content descriptions match by containment; null when absent, which lets a test check that a
     * control is gone.
     */
    private fun described(fragment: FerrostarNavigationFragment, description: String): SemanticsNode? =
        NavigationFixture.nodes(fragment).firstOrNull {
            it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(description) == true
        }

    private fun tap(fragment: FerrostarNavigationFragment, description: String) {
        // Prefers a content description and falls back to visible text.
        var node = described(fragment, description) ?: node(fragment, description)
        // Text usually sits inside a clickable parent in the unmerged tree, so the loop climbs
        // until a node has OnClick; reaching a root without one throws.
        while (node.config.getOrNull(SemanticsActions.OnClick) == null) {
            node = node.parent!!
        }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        NavigationFixture.idle(500)
    }

    private fun bounds(fragment: FerrostarNavigationFragment, text: String) = node(fragment, text).boundsInRoot

    @Test
    fun screenShowsBannerProgressControlsAndTheRouteOnTheMap() {
        val fragment = start()
        val texts = NavigationFixture.texts(fragment)
        // The first leg north along Column 0 is about 222 m to the turn, shown as 220 m. The whole
        // trip is about 222 + 228 = 450 m, roughly 32 s at 50 km/h, shown as 1 min.
        assertTrue(texts.containsAll(listOf("Turn right onto Row 1", "220 m", "450 m", "1 min", "End", "50")))
        listOf("Zoom in", "Zoom out", "Mute voice").forEach { assertNotNull(it, described(fragment, it)) }
        val style = mapOf(fragment).style!!
        assertNotNull(style.getLayer("ferrostar-route-border"))
        assertNotNull(style.getLayer("ferrostar-route-fill"))
        val puck = style.getLayer("ferrostar-navigation-puck")!!
        val route = style.getSourceAs<GeoJsonSource>(style.getLayer("ferrostar-route-fill")!!.sourceId!!)!!
        // The route source holds at least one feature once the trip is drawn.
        assertTrue(route.querySourceFeatures(null).isNotEmpty())
        assertEquals("[\"number\", [\"get\", \"bearing\"], 0.0]", puck.getProperty("icon-rotate")!!.value.toString())
    }

    @Test
    fun puckIsSnappedToTheRoute() {
        val fragment = start()
        val fix = Location(LocationManager.GPS_PROVIDER).apply {
            // 0.0001° of longitude at this latitude puts this point about 7.6 m east of Column 0.
            latitude = 47.001
            longitude = 8.0001
            accuracy = 5f
            time = System.currentTimeMillis()
        }
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()
            .getSystemService(LocationManager::class.java)).simulateLocation(fix)
        // Two seconds of looper time pass before the puck source is read.
        NavigationFixture.idle(2000)
        val style = mapOf(fragment).style!!
        val puck = style.getSourceAs<GeoJsonSource>(style.getLayer("ferrostar-navigation-puck")!!.sourceId!!)!!
        val point = puck.querySourceFeatures(null).single().geometry() as org.maplibre.geojson.Point
        // The puck sits on the route's line of longitude 8.0, not at the reported point.
        assertEquals(8.0, point.longitude(), 1e-6)
        // The latitude tolerance, 1e-4°, is about 11 m.
        assertEquals(47.001, point.latitude(), 1e-4)
    }

    @Test
    fun zoomButtonsZoomTheMap() {
        val fragment = start()
        val map = mapOf(fragment)
        val zoom = map.cameraPosition.zoom
        tap(fragment, "Zoom in")
        // Each tap changes the zoom by one level.
        assertEquals(zoom + 1, map.cameraPosition.zoom, 1e-9)
        tap(fragment, "Zoom out")
        // Two taps out from zoom + 1 land on zoom − 1.
        tap(fragment, "Zoom out")
        assertEquals(zoom - 1, map.cameraPosition.zoom, 1e-9)
    }

    @Test
    fun afterADragRecenterFollowsTheUserAgain() {
        val fragment = start()
        val map = mapOf(fragment)
        // The camera target while it follows the user.
        val followed = map.cameraPosition.target!!
        // After the simulated gesture, the camera stays where the gesture left it, as the next
        // assertion shows.
        map.simulateGestureMove(CameraPosition.Builder().target(LatLng(47.01, 8.01)).zoom(14.0).build())
        NavigationFixture.idle(500)
        assertEquals(47.01, map.cameraPosition.target!!.latitude, 1e-9)
        tap(fragment, "Recenter")
        assertEquals(followed.latitude, map.cameraPosition.target!!.latitude, 1e-9)
        assertEquals(followed.longitude, map.cameraPosition.target!!.longitude, 1e-9)
        // The Recenter control is gone once the camera follows again.
        assertEquals(null, described(fragment, "Recenter"))
    }

    @Test
    fun simulationToggleAndItsSpeed() {
        val fragment = start()
        tap(fragment, "Simulate")
        // Turning simulation on swaps the button label and shows the speed as ×1.
        assertTrue(NavigationFixture.texts(fragment).containsAll(listOf("Stop simulating", "×1")))
        tap(fragment, "Faster simulation")
        // locationProvider's y reads 2 after one tap on Faster and 1 after stopping.
        assertEquals(2, fragment.locationProvider!!.y)
        tap(fragment, "Stop simulating")
        assertEquals(1, fragment.locationProvider!!.y)
        assertTrue(NavigationFixture.texts(fragment).contains("Simulate"))
    }

    @Test
    @Config(qualifiers = "land")
    fun landscapePutsTheBannerAndProgressBesideTheMapControls() {
        val fragment = start()
        // The root width in pixels, the same unit as boundsInRoot.
        val root = fragment.requireView().width
        // The banner and progress end within the left half; the zoom control starts in the right
        // half.
        assertTrue(bounds(fragment, "Turn right onto Row 1").right <= root / 2f)
        assertTrue(bounds(fragment, "450 m").right <= root / 2f)
        assertTrue(described(fragment, "Zoom in")!!.boundsInRoot.left > root / 2f)
    }

    private companion object {
        const val STYLE = "asset://maps/rangoon_myanmar/style.json"
    }
}
