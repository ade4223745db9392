/*
 * Writes a tiny OpenStreetMap file, imports it with GraphHopper and starts
 * FerrostarNavigationFragment on it inside a Robolectric activity, for the navigation tests to
 * share. graph writes either a 3 × 3 grid of named rows and columns or the streets layout to a
 * temp directory and imports it. start puts that GraphHopper into the GraphHopperHolder singleton
 * before adding the fragment, so graph must come first. awaitTrip, idle, nodes and texts then
 * drive the main looper and read the Compose semantics tree the fragment shows.
 */
package prisavel.net.mapsv3_java.navigation

import android.Manifest
import android.os.Bundle

import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.navigation.ui.GraphHopperHolder
import com.graphhopper.GraphHopper
import com.graphhopper.reader.osm.GraphHopperOSM
import com.graphhopper.util.CmdArgs
import java.io.File
import java.nio.file.Files
import java.util.concurrent.TimeUnit
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * A 3 x 3 street grid (about 230 m between crossings, 50 km/h) imported by GraphHopper's own
 * importer, and the navigation fragment started on it the way the planner's route button does.
 */
object NavigationFixture {
    /**
     * The start is the grid's south-west corner, node 1.
     */
    const val START_LAT = 47.000
    const val START_LON = 8.000
    /**
     * The end is the grid's centre, node 5 (row 1, column 1).
     */
    const val END_LAT = 47.002
    const val END_LON = 8.003

    /**
     * With streets, instead of the grid: east at 60 km/h with a slight bend, back north-west at
     * 50 km/h from a sharp (60 degree) corner, then north at 30 km/h; side streets make each corner a
     * turn. Trips end at TRIP_END.
     */
    private const val STREETS = "<node id=\"1\" lat=\"47.0\" lon=\"8.0\"/><node id=\"2\" lat=\"47.0001\" lon=\"8.003\"/>" +
        "<node id=\"3\" lat=\"47.0\" lon=\"8.006\"/><node id=\"4\" lat=\"47.002\" lon=\"8.0043\"/>" +
        "<node id=\"5\" lat=\"47.004\" lon=\"8.0043\"/><node id=\"6\" lat=\"46.998\" lon=\"8.006\"/>" +
        "<node id=\"7\" lat=\"47.002\" lon=\"8.002\"/>"
    /**
     * Halfway between nodes 4 and 5, on the street named Thirty.
     */
    val TRIP_END = doubleArrayOf(47.003, 8.0043)

    fun graph(withMaxSpeed: Boolean, streets: Boolean = false): GraphHopper {
        // Each call gets a new temp directory, so every graph is imported fresh instead of loaded
        // from an earlier one.
        val dir = Files.createTempDirectory("nav").toFile()
        val osm = File(dir, "grid.osm")
        val nodes = StringBuilder()
        val ways = StringBuilder()
        for (row in 0..2) {
            for (col in 0..2) {
                // Row r, column c is node r × 3 + c + 1 at latitude 47.0 + r × 0.002 and longitude
                // 8.0 + c × 0.003. For example, row 1, column 2 is node 6 at 47.002, 8.006. 0.002°
                // of latitude is about 222 m, and 0.003° of longitude at this latitude is about
                // 228 m.
                nodes.append("<node id=\"${row * 3 + col + 1}\" lat=\"${47.0 + row * 0.002}\" lon=\"${8.0 + col * 0.003}\"/>")
            }
        }
        for (i in 0..2) {
            // Row i runs west to east through nodes i × 3 + 1 to i × 3 + 3, and column i runs
            // south to north through i + 1, i + 4 and i + 7; Column 0 is 1, 4, 7.
            ways.append(way(10 + i, "Row $i", (0..2).map { i * 3 + it + 1 }))
            ways.append(way(20 + i, "Column $i", (0..2).map { it * 3 + i + 1 }))
        }
        // Forty meets the trip at node 3, and node 7 extends Thirty west of node 4, giving each
        // corner a side street. These ways only use node ids from STREETS.
        val trip = STREETS + way(1, "Sixty", listOf(1, 2, 3), 60) + way(2, "Fifty", listOf(3, 4), 50) + way(3, "Thirty", listOf(7, 4, 5), 30) + way(4, "Forty", listOf(6, 3), 40)
        // Only one layout goes into the file; the grid nodes and ways are not written when streets
        // is true.
        osm.writeText("<?xml version=\"1.0\"?><osm version=\"0.6\">${if (streets) trip else "$nodes$ways"}</osm>")
        val args = CmdArgs()
        args.put("datareader.file", osm.path)
        args.put("graph.location", File(dir, "map-gh").path)
        args.put("graph.flag_encoders", "car,bike,foot")
        // Zero minimum network sizes keep the whole small graph instead of letting GraphHopper
        // drop it as a tiny subnetwork.
        args.put("prepare.min_network_size", "0")
        args.put("prepare.min_one_way_network_size", "0")
        if (withMaxSpeed) {
            // The max_speed encoded value is added with wider flags only here, so graph(false)
            // yields a graph without it.
            args.put("graph.bytes_for_flags", "8")
            args.put("graph.encoded_values", "max_speed")
        }
        return GraphHopperOSM().init(args).importOrLoad()
    }

    /**
     * Every way is a named residential street with a maxspeed tag, 50 unless one is given.
     */
    private fun way(id: Int, name: String, nodes: List<Int>, speed: Int = 50): String =
        "<way id=\"$id\">" + nodes.joinToString("") { "<nd ref=\"$it\"/>" } +
            "<tag k=\"highway\" v=\"residential\"/><tag k=\"name\" v=\"$name\"/>" +
            "<tag k=\"maxspeed\" v=\"$speed\"/></way>"

    /** Starts the fragment in an activity; null when the screen has already closed. */
    fun start(hopper: GraphHopper?, simulate: Boolean, styleUri: String = "", end: DoubleArray = doubleArrayOf(END_LAT, END_LON)): Pair<FragmentActivity, FerrostarNavigationFragment> {
        // Permission is granted before the fragment starts; the screen-closing test starts without
        // this helper, so without it.
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
            .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // A process-wide singleton: the value set here stays until a later test replaces it.
        GraphHopperHolder.INSTANCE.graphHopper = hopper
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = FerrostarNavigationFragment()
        // The route mode is always car, and the end defaults to the grid centre.
        fragment.arguments = Bundle().apply {
            putDouble("start_lat", START_LAT)
            putDouble("start_lon", START_LON)
            putDouble("end_lat", end[0])
            putDouble("end_lon", end[1])
            putString("route_mode", "car")
            putString("style_uri", styleUri)
            putBoolean("use_simulated", simulate)
        }
        // commitNow attaches the fragment synchronously, so its view exists by the time this
        // returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return Pair(activity, fragment)
    }

    /** Runs the main looper until the route is computed and the trip has started. */
    fun awaitTrip(fragment: FerrostarNavigationFragment) {
        // Wall-clock limit of 20 s; once it passes, the loop stops and the caller sees whatever
        // state exists.
        val deadline = System.currentTimeMillis() + 20_000
        // Polls until the navigator's p holds a value.
        while (fragment.navigator?.p?.value == null && System.currentTimeMillis() < deadline) {
            // Sleeping gives background work real time; idling then runs whatever it has posted to
            // the main thread.
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
        // Runs another 100 ms of main-looper time after the wait.
        idle(100)
    }

    fun idle(millis: Long) {
        // Advances the paused main looper's clock by millis and runs every task due within that
        // span.
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS)
    }

    /** Every semantics node on the fragment's Compose screen. */
    fun nodes(fragment: FerrostarNavigationFragment): List<SemanticsNode> {
        // The fragment's root view is expected to hold the Compose host as its first child.
        val root = (fragment.requireView() as android.view.ViewGroup).getChildAt(0) as ViewRootForTest
        val all = ArrayList<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            all.add(node)
            node.children.forEach { walk(it) }
        }
        // The unmerged tree keeps text nodes apart from the clickable nodes that contain them, so
        // lookups by text find them.
        walk(root.semanticsOwner.unmergedRootSemanticsNode)
        return all
    }

    /**
     * A node's Text property may hold several strings; a node without one contributes nothing.
     */
    fun texts(fragment: FerrostarNavigationFragment): List<String> = nodes(fragment).flatMap { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
    }

}
