/*
 * Robolectric tests that seed the wikivoyage_en table with six listings over three destinations,
 * launch MainActivity, switch the bottom bar to the guides tab, then act through taps and typing.
 * waitUntil pumps the main looper and polls for up to 5 s; rows, row, chip, type, open and
 * openListing build on it to read and drive the RecyclerView lists, chip groups and fields. The
 * tests check the destination list and its filters, a destination's listings with an ad row, and a
 * listing's details and link dialog. They also check a route summary over a small street grid from
 * grid, and the arguments handed to the map and planner screens.
 */
package prisavel.net.mapsv3_java.ui.guides

import android.app.AlertDialog
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.text.Spanned
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.nav.RoutingHelper
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.graphhopper.reader.osm.GraphHopperOSM
import com.graphhopper.routing.util.EncodingManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.maplibre.android.style.sources.GeoJsonSource
import org.maplibre.geojson.Point
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import prisavel.net.mapsv3_java.MainActivity
import prisavel.net.mapsv3_java.MapsApplication
import prisavel.net.mapsv3_java.R
import prisavel.net.mapsv3_java.ui.home.HomeFragment
import storage.MapViewportState
import storage.StorageViewModelFactory
import java.io.File
import java.nio.file.Files
import java.time.Duration

/** The guides tab as a user reaches it: MainActivity, the bottom bar, then taps and typing. */
@RunWith(RobolectricTestRunner::class)
class GuidesTest {
    /**
     * Set in seedAndStart before each test; every helper looks its views up in this activity.
     */
    private lateinit var activity: MainActivity

    @Before
    fun seedAndStart() {
        // Three destinations; Yangon has four listings, two of them with a place.
        listing("Yangon", "see", "Shwedagon Pagoda", lat = 16.794, lon = 96.151, url = "https://example.org/shwedagon",
            address = "Singuttara Hill")
        listing("Yangon", "see", "Sule Pagoda", lat = 16.790, lon = 96.145)
        listing("Yangon", "eat", "Rangoon Tea House")
        listing("Yangon", "sleep", "Harbour Guest House")
        listing("Bagan", "do", "Balloon flight")
        listing("Mandalay", "eat", "Noodle Corner")
        // Clears the shared RoutingHelper instance, so a hopper put on it by an earlier test, as
        // the route summary test does, is not seen by the next.
        RoutingHelper.instance = null
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val launcher = context.packageManager.getLaunchIntentForPackage(context.packageName)
        // setup() takes the activity through create, start and resume, so its views and navigation
        // host exist.
        activity = Robolectric.buildActivity(MainActivity::class.java, launcher).setup().get()
        // Switches to the guides tab; the wait then holds until its destination list has rows, so
        // each test starts from a loaded list.
        activity.binding.navView.selectedItemId = R.id.navigation_update_maps
        waitUntil { rows(R.id.rv_guides_list).isNotEmpty() }
    }

    @After
    fun emptyTheGuides() {
        // Removes the seeded listings so the next seedAndStart starts from an empty table.
        MapsApplication.DatabaseHolder.getDatabase().openHelper.writableDatabase.execSQL("DELETE FROM wikivoyage_en")
    }

    /**
     * Parameters left out are bound as SQL NULL; INSERT OR REPLACE replaces a row that collides on
     * a unique key instead of failing.
     */
    private fun listing(article: String, type: String, title: String, lat: Double? = null, lon: Double? = null,
                        url: String? = null, address: String? = null) =
        MapsApplication.DatabaseHolder.getDatabase().openHelper.writableDatabase.execSQL(
            "INSERT OR REPLACE INTO wikivoyage_en (article, type, title, latitude, longitude, url, address) " +
                "VALUES (?, ?, ?, ?, ?, ?, ?)", arrayOf(article, type, title, lat, lon, url, address))

    /** Idles the main looper while Room's queries run on their own thread. */
    private fun waitUntil(condition: () -> Boolean) {
        // On timeout it returns without failing, so the assertion after it reports the state
        // actually reached.
        val deadline = System.currentTimeMillis() + 5_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition() || System.currentTimeMillis() > deadline) return
            // A short sleep gives the query thread time before the looper is idled again.
            Thread.sleep(10)
        }
    }

    /** Waits until the list shows what is asked for, then returns what it shows. */
    private fun shows(list: Int, expected: List<String>): List<String> {
        // Returning the list read after the wait lets assertEquals print what the list holds when
        // the expected rows never appear.
        waitUntil { rows(list) == expected }
        return rows(list)
    }

    /** What the list holds, by the text its rows show: a destination's name, a listing's title. */
    private fun rows(list: Int): List<String> {
        // Empty when the list is not on the current screen, such as the listings before a
        // destination is opened.
        val recycler = activity.findViewById<RecyclerView>(list) ?: return emptyList()
        // The adapter's currentList mixes listings with other items such as the ad row; only
        // ArticleItem entries are kept.
        val items = (recycler.adapter as androidx.recyclerview.widget.ListAdapter<*, *>).currentList
        return items.filterIsInstance<GuideItem.ArticleItem>()
            .map { if (list == R.id.rv_guides_list) it.article.article else it.article.title }
    }

    private fun row(list: Int, text: String): View {
        val recycler = activity.findViewById<RecyclerView>(list)
        // Matches either name so the same helper serves both lists; with no match the position is
        // -1 and the !! below throws.
        val position = (recycler.adapter as androidx.recyclerview.widget.ListAdapter<*, *>).currentList.indexOfFirst {
            it is GuideItem.ArticleItem && text in listOf(it.article.article, it.article.title)
        }
        // The row must be scrolled to and the looper idled before its view holder exists to be
        // found.
        recycler.scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idle()
        return recycler.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun chip(group: Int, text: String): Chip {
        val chips = activity.findViewById<ChipGroup>(group)
        // Chips may be added after the screen loads, so this waits for one with the text; first
        // throws if none ever appears.
        waitUntil { (0 until chips.childCount).any { (chips.getChildAt(it) as Chip).text == text } }
        return (0 until chips.childCount).map { chips.getChildAt(it) as Chip }.first { it.text == text }
    }

    private fun type(field: Int, text: String) {
        // Sets the text in one step; callers then wait on the list rather than on key events.
        activity.findViewById<TextView>(field).text = text
    }

    private fun open(destination: String) {
        row(R.id.rv_guides_list, destination).performClick()
        // Opening a destination replaces the screen, so the wait is on the listings list gaining
        // rows.
        waitUntil { rows(R.id.recyclerview_wikivoyage_articles).isNotEmpty() }
    }

    private fun openListing(title: String) {
        row(R.id.recyclerview_wikivoyage_articles, title).performClick()
        // The details screen is ready once its title shows the listing's title.
        waitUntil { activity.findViewById<TextView>(R.id.tv_title)?.text == title }
    }

    @Test
    fun theGuidesTabListsOneRowPerDestination() {
        // The three destinations come in alphabetical order, one row each, though Yangon has four
        // listings.
        assertEquals(listOf("Bagan", "Mandalay", "Yangon"), shows(R.id.rv_guides_list, listOf("Bagan", "Mandalay", "Yangon")))
    }

    @Test
    fun theAttributionKeepsItsAnchorBesideTheLinkifiedLicenceUrl() {
        // Both links are URLSpans in the same text; comparing them as sets ignores their order.
        val text = activity.findViewById<TextView>(R.id.txt_from).text as Spanned
        assertEquals(setOf("https://en.wikivoyage.org", "https://creativecommons.org/licenses/by-sa/4.0/"),
            text.getSpans(0, text.length, URLSpan::class.java).map { it.url }.toSet())
    }

    @Test
    fun aTypeChipKeepsTheDestinationsWithSuchListings() {
        // Bagan has only a do listing, so eat leaves Mandalay and Yangon; a second tap on the chip
        // undoes the filter.
        chip(R.id.cg_filter_buttons_box, "eat").performClick()
        assertEquals(listOf("Mandalay", "Yangon"), shows(R.id.rv_guides_list, listOf("Mandalay", "Yangon")))

        chip(R.id.cg_filter_buttons_box, "eat").performClick()
        assertEquals(listOf("Bagan", "Mandalay", "Yangon"), shows(R.id.rv_guides_list, listOf("Bagan", "Mandalay", "Yangon")))
    }

    @Test
    fun typingNarrowsTheDestinationsAndNoMatchEmptiesTheList() {
        // The lower-case prefix yang still matches Yangon.
        type(R.id.et_search_input, "yang")
        assertEquals(listOf("Yangon"), shows(R.id.rv_guides_list, listOf("Yangon")))

        type(R.id.et_search_input, "zzz")
        assertEquals(emptyList<String>(), shows(R.id.rv_guides_list, emptyList()))
    }

    @Test
    fun aDestinationListsItsListingsWithTheAdRowAfterTheSecondShowingNoAd() {
        open("Yangon")

        assertEquals("Yangon", activity.supportActionBar!!.title)
        val recycler = activity.findViewById<RecyclerView>(R.id.recyclerview_wikivoyage_articles)
        val items = (recycler.adapter as ArticlesAdapter).currentList
        // Yangon's four listings plus one ad row make five items, with the ad at index 2, after
        // the second listing.
        assertEquals(5, items.size)
        assertEquals(GuideItem.AdItem.INSTANCE, items[2])
        // The ads stand-in answers every request with no ad, so the row collapses.
        recycler.scrollToPosition(2)
        shadowOf(Looper.getMainLooper()).idle()
        // The ad view is looked up in the row bound at position 2 after scrolling there.
        val adRow = recycler.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.adView)
        waitUntil { adRow.visibility == View.GONE }
        assertEquals(View.GONE, adRow.visibility)
    }

    @Test
    fun aTypeChipAndTheSearchFieldNarrowTheListings() {
        open("Yangon")

        // The chip reads See while the stored type is see; it keeps the two see listings.
        chip(R.id.chip_group, "See").performClick()
        assertEquals(listOf("Shwedagon Pagoda", "Sule Pagoda"),
            shows(R.id.recyclerview_wikivoyage_articles, listOf("Shwedagon Pagoda", "Sule Pagoda")))

        // The second tap clears the chip, so the search for tea runs over all four listings and
        // finds only Rangoon Tea House.
        chip(R.id.chip_group, "See").performClick()
        type(R.id.search_edit, "tea")
        assertEquals(listOf("Rangoon Tea House"), shows(R.id.recyclerview_wikivoyage_articles, listOf("Rangoon Tea House")))
    }

    @Test
    fun aListingShowsItsHeaderAndOnlyItsNonEmptyFields() {
        open("Yangon")
        openListing("Shwedagon Pagoda")

        // The header joins the destination and the listing's type with a middle dot.
        assertEquals("Yangon · see", activity.findViewById<TextView>(R.id.tv_article_header).text.toString())
        val address = activity.findViewById<TextView>(R.id.tv_address)
        assertEquals("Address: Singuttara Hill", address.text.toString())
        assertEquals(View.VISIBLE, address.visibility)
        // No phone was seeded, so its field is hidden, while the seeded latitude and longitude
        // make the map card show.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.tv_phone).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.card_map).visibility)
    }

    @Test
    fun theWebLinkOpensTheRedirectDialogWithTheLinkedUrl() {
        open("Yangon")
        openListing("Shwedagon Pagoda")

        activity.findViewById<View>(R.id.tv_url).performClick()

        // The latest dialog is the redirect prompt; its message holds exactly one URLSpan, whose
        // URL must be the listing's.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val message = dialog.findViewById<TextView>(android.R.id.message).text as Spanned
        assertEquals("Click the link to redirect to https://example.org/shwedagon", message.toString())
        assertEquals("https://example.org/shwedagon", message.getSpans(0, message.length, URLSpan::class.java).single().url)
    }

    @Test
    fun theRouteSummaryGivesCarBikeAndFootFiguresFromTheCurrentLocation() {
        // A GraphHopper built by grid is put on the shared RoutingHelper before the details open,
        // so the summary routes over it.
        RoutingHelper.getInstance().hopper = grid()
        val here = Location("gps").apply { latitude = 16.790; longitude = 96.145 }
        // The current location goes into the activity-scoped MapViewportState: 16.790, 96.145 is
        // grid node 1, and Shwedagon Pagoda at 16.794, 96.151 is node 9 at the opposite corner.
        ViewModelProvider(activity, StorageViewModelFactory(activity))[MapViewportState::class.java].location = here
        open("Yangon")
        openListing("Shwedagon Pagoda")

        val route = activity.findViewById<View>(R.id.layout_route)
        waitUntil { route.visibility == View.VISIBLE }
        val distance = activity.findViewById<TextView>(R.id.tv_distance)
        val time = activity.findViewById<TextView>(R.id.tv_estimated_time)
        // 0.004 degrees of latitude plus 0.006 of longitude along the grid: about 1.1 km.
        assertEquals("1.1 km", distance.text.toString())
        // Over that path, about 445 m north and 640 m east, the car time is read before any mode
        // button is tapped.
        val car = time.text.toString()
        activity.findViewById<View>(R.id.btnFoot).performClick()
        val foot = time.text.toString()
        activity.findViewById<View>(R.id.btnBike).performClick()
        val bike = time.text.toString()
        // Foot and bike follow the car, and the distance stays 1.1 km whichever mode is chosen.
        assertEquals(listOf("~2 min", "~13 min", "~3 min"), listOf(car, foot, bike))
        assertEquals("1.1 km", distance.text.toString())
    }

    @Test
    fun aListingsPinFromTheListOrItsDetailsOpensTheMapOnIt() {
        val navController = Navigation.findNavController(activity, R.id.nav_host_fragment_activity_main)
        open("Yangon")
        // The secondary button on a listing row is the pin action, which navigates to the map
        // screen.
        row(R.id.recyclerview_wikivoyage_articles, "Shwedagon Pagoda").findViewById<View>(R.id.secondaryButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.navigation_maps, navController.currentDestination!!.id)
        val fromList = navController.currentBackStackEntry!!.arguments!!

        // Back returns to the listings, which are rebuilt, so the wait holds until they show
        // again.
        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil { rows(R.id.recyclerview_wikivoyage_articles).isNotEmpty() }
        openListing("Shwedagon Pagoda")
        activity.findViewById<View>(R.id.btnDropPin).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.navigation_maps, navController.currentDestination!!.id)
        val fromDetails = navController.currentBackStackEntry!!.arguments!!

        // Both paths must hand the map the same arguments; a zero tolerance works because the
        // values come straight from the seeded row.
        for (arguments in listOf(fromList, fromDetails)) {
            assertTrue(arguments.getBoolean("isForPinDrop"))
            assertEquals("Shwedagon Pagoda", arguments.getString("end_text"))
            assertEquals(16.794, arguments.getDouble("end_lat"), 0.0)
            assertEquals(96.151, arguments.getDouble("end_lon"), 0.0)
        }
    }

    @Test
    fun showOnMapKeepsTheCameraOnThePinUntilTheMyLocationButton() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val manager = app.getSystemService(LocationManager::class.java)
        // Permission, an enabled GPS provider and a last known fix at 16.780, 96.160, away from
        // the pin, let the map show a location without taking the camera there.
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(manager).setLocationEnabled(true)
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = 16.780; longitude = 96.160 }
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix)
        open("Yangon")
        row(R.id.recyclerview_wikivoyage_articles, "Shwedagon Pagoda").findViewById<View>(R.id.secondaryButton).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The map screen is the nav host's primary navigation fragment.
        val home = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!
            .childFragmentManager.primaryNavigationFragment as HomeFragment
        waitUntil { home.mapStyle != null && home.nearbyTitle.isShown }

        // The fix is shown; the camera stays on the pin, with its sheet.
        assertEquals(16.794, home.mapLibreMap.cameraPosition.target!!.latitude, 1e-6)
        assertEquals("Shwedagon Pagoda", home.nearbyTitle.text.toString())
        // The single feature in markerSource is the pin, and the location source holds the single
        // fix.
        assertEquals(1, home.markerSource.querySourceFeatures(null).size)
        val symbol = home.mapStyle.getSourceAs<GeoJsonSource>("maplibre-home-location-source")!!.querySourceFeatures(null)
        assertEquals(16.780, (symbol.single().geometry() as Point).latitude(), 1e-9)

        // Only the my-location button moves the camera to the fix.
        home.myLocationButton.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(16.780, home.mapLibreMap.cameraPosition.target!!.latitude, 1e-6)
    }

    @Test
    fun aListingsRouteFromTheListOrItsDetailsOpensThePlannerFromTheCurrentLocation() {
        val here = Location("gps").apply { latitude = 16.790; longitude = 96.145 }
        ViewModelProvider(activity, StorageViewModelFactory(activity))[MapViewportState::class.java].location = here
        val navController = Navigation.findNavController(activity, R.id.nav_host_fragment_activity_main)
        open("Yangon")
        // The primary row button is the route action, which opens the planner.
        row(R.id.recyclerview_wikivoyage_articles, "Shwedagon Pagoda").findViewById<View>(R.id.primaryButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.navigation_download_maps, navController.currentDestination!!.id)
        val fromList = navController.currentBackStackEntry!!.arguments!!

        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil { rows(R.id.recyclerview_wikivoyage_articles).isNotEmpty() }
        openListing("Shwedagon Pagoda")
        activity.findViewById<View>(R.id.btnNavigate).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.navigation_download_maps, navController.currentDestination!!.id)
        val fromDetails = navController.currentBackStackEntry!!.arguments!!

        // The start comes from the location set in MapViewportState, labelled Current location,
        // and the end from the listing.
        for (arguments in listOf(fromList, fromDetails)) {
            assertTrue(arguments.getBoolean("isForNavigation"))
            assertEquals("Current location", arguments.getString("start_text"))
            assertEquals(16.790, arguments.getDouble("start_lat"), 0.0)
            assertEquals(96.145, arguments.getDouble("start_lon"), 0.0)
            assertEquals("Shwedagon Pagoda", arguments.getString("end_text"))
            assertEquals(16.794, arguments.getDouble("end_lat"), 0.0)
            assertEquals(96.151, arguments.getDouble("end_lon"), 0.0)
        }
        // The mode is checked only on the details path.
        assertEquals("car", fromDetails.getString("route_mode"))
    }

    /** A 3 x 3 street grid around the listing, imported by GraphHopper's own importer. */
    private fun grid(): com.graphhopper.GraphHopper {
        // Each call writes to a fresh temp directory, so importOrLoad finds no graph there and
        // imports from grid.osm.
        val dir = Files.createTempDirectory("guides").toFile()
        val nodes = StringBuilder()
        val ways = StringBuilder()
        for (row in 0..2) for (col in 0..2)
            // Node id is row * 3 + col + 1, with rows 0.002 degrees of latitude apart and columns
            // 0.003 of longitude; row 2, col 2 is node 9 at 16.794, 96.151.
            nodes.append("<node id=\"${row * 3 + col + 1}\" lat=\"${16.790 + row * 0.002}\" lon=\"${96.145 + col * 0.003}\"/>")
        for (i in 0..2) {
            // Way 10 + i joins the three nodes of row i west to east, and way 20 + i the three of
            // column i south to north, giving six streets.
            ways.append(way(10 + i, (0..2).map { i * 3 + it + 1 }))
            ways.append(way(20 + i, (0..2).map { it * 3 + i + 1 }))
        }
        val osm = File(dir, "grid.osm").apply { writeText("<?xml version=\"1.0\"?><osm version=\"0.6\">$nodes$ways</osm>") }
        // setMinNetworkSize(0, 0) keeps the small grid from being dropped as a tiny subnetwork,
        // and the car, bike and foot encoders give the three modes the summary switches between.
        return GraphHopperOSM().setOSMFile(osm.path).setGraphHopperLocation(File(dir, "map-gh").path)
            .setEncodingManager(EncodingManager.create("car,bike,foot")).setMinNetworkSize(0, 0).importOrLoad()
    }

    /**
     * Each way is tagged as a residential street so the car, bike and foot encoders all accept it.
     */
    private fun way(id: Int, nodes: List<Int>) =
        "<way id=\"$id\">" + nodes.joinToString("") { "<nd ref=\"$it\"/>" } +
            "<tag k=\"highway\" v=\"residential\"/></way>"
}
