/*
 * Checks the route line and location puck layers that the navigation map's style holds once a trip
 * is running. The test starts the fragment with a bundled style asset and waits for the map to
 * finish loading that style. It then reads layer properties in their string form and compares
 * them.
 */
package prisavel.net.mapsv3_java.navigation

import android.view.View
import android.view.ViewGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.maplibre.android.maps.MapView
import org.robolectric.RobolectricTestRunner

/**
 * The navigation map's route line and puck layers as the style node (app/style) puts them on the
 * map stand-in, their properties the tree's expressions (app/expr) as the tree's setters set them.
 */
@RunWith(RobolectricTestRunner::class)
class NavigationMapLayersTest {
    /**
     * Depth-first search of the view tree for the first MapView; null when there is none.
     */
    private fun map(view: View): MapView? = when (view) {
        is MapView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { map(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun routeLineAndPuckLayersCarryTheirStyleProperties() {
        val (_, fragment) = NavigationFixture.start(NavigationFixture.graph(true), simulate = false, "asset://maps/rangoon_myanmar/style.json")
        NavigationFixture.awaitTrip(fragment)
        val deadline = System.currentTimeMillis() + 10_000
        // Polls for up to 10 s of wall clock for the style to load, in 100 ms looper steps.
        while (map(fragment.requireView())?.mapLibreMap?.style == null && System.currentTimeMillis() < deadline) {
            NavigationFixture.idle(100)
        }
        NavigationFixture.idle(500)
        val style = map(fragment.requireView())!!.mapLibreMap.style!!
        // Throws a null-pointer error when the layer or property is missing, rather than comparing
        // against null.
        fun property(layer: String, name: String) = style.getLayer(layer)!!.getProperty(name)!!.value.toString()

        // A white border 16 wide under a blue fill 10 wide leaves 3 of border on each side.
        assertEquals("[\"rgba\", 255.0, 255.0, 255.0, 1.0]", property("ferrostar-route-border", "line-color"))
        assertEquals("16.0", property("ferrostar-route-border", "line-width"))
        assertEquals("[\"rgba\", 53.0, 131.0, 221.0, 1.0]", property("ferrostar-route-fill", "line-color"))
        assertEquals("10.0", property("ferrostar-route-fill", "line-width"))
        assertEquals("\"round\"", property("ferrostar-route-fill", "line-cap"))
        assertEquals("\"round\"", property("ferrostar-route-fill", "line-join"))

        // The icon name arrives quoted; the quotes are trimmed before looking the name up among
        // the style's images.
        val image = property("ferrostar-navigation-puck", "icon-image").trim('"')
        assertNotNull(style.getImage(image))
        // Rotation follows each feature's bearing property, or 0 when the feature has none.
        assertEquals("[\"number\", [\"get\", \"bearing\"], 0.0]", property("ferrostar-navigation-puck", "icon-rotate"))
        assertEquals("\"map\"", property("ferrostar-navigation-puck", "icon-rotation-alignment"))
        assertEquals("\"center\"", property("ferrostar-navigation-puck", "icon-anchor"))
        // With placement ignored, other symbols may still show where they collide with the puck
        // icon.
        assertEquals("true", property("ferrostar-navigation-puck", "icon-ignore-placement"))
    }
}
