/*
 * Shows the fuel updates stored locally for one station and keeps them refreshed from Firestore.
 * The station key comes from the navigation arguments, computed from latitude and longitude by
 * PoiIdUtils. The list is drawn from view-model LiveData. A Firestore snapshot listener rebuilds
 * the newest records and hands them to the view model for insertion. A 20-second Timer re-reads
 * the DAO's maximum sync time to show or hide the sync button. onCreateView must set binding
 * before onViewCreated uses it, and onDestroyView stops both the timer and the listener.
 */
package prisavel.net.mapsv3_java.ui.pois.fuel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.ListenerRegistration
import databinding.FuelUpdatesBinding
import prisavel.net.mapsv3_java.MapsApplication
import prisavel.net.mapsv3_java.R
import prisavel.net.mapsv3_java.poidatabase.FuelUpdate
import prisavel.net.mapsv3_java.poidatabase.Fuel_UpdateDao
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.Timer
import kotlin.concurrent.schedule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import util.PoiIdUtils

/**
 * Lives between onCreateView and onDestroyView, with action bar handling in onStart and onStop.
 */
class FuelUpdatesFragment : Fragment() {
    /**
     * Assigned in onViewCreated; the list query, the sync-time reads and the view-model factory
     * all use it.
     */
    lateinit var fuelUpdatedao: Fuel_UpdateDao

    private lateinit var fuelUpdatesViewModelFactory: FuelUpdatesViewModelFactory
    private lateinit var fuelUpdatesViewModel: FuelUpdatesViewModel

    /**
     * Set only in onCreateView, and only after every required view was found.
     */
    lateinit var binding: FuelUpdatesBinding
    /**
     * Kept so the running timer can be cancelled before a new one starts and when the view is
     * destroyed.
     */
    private var syncTimer: Timer? = null
    /**
     * Kept so each new sync and onDestroyView can detach the previous Firestore listener.
     */
    private var syncListener: ListenerRegistration? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
    override fun onCreateView(inflater: LayoutInflater,container: ViewGroup?,savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fuel_updates, container, false)
        // Bind the layout's views, reporting the first required view that is missing
        var missingId = R.id.btn_sync
        // missingId is moved forward before each lookup, so if recycler_view is absent it still
        // holds R.id.recycler_view when the throw below runs.
        val btnSync = ViewBindings.findChildViewById<Button>(root, R.id.btn_sync)
        if (btnSync != null) {
            missingId = R.id.fuel_update_add_button
            val fuelUpdateAddButton = ViewBindings.findChildViewById<Button>(root, R.id.fuel_update_add_button)
            if (fuelUpdateAddButton != null) {
                missingId = R.id.recycler_view
                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(root, R.id.recycler_view)
                if (recyclerView != null) {
                    missingId = R.id.tv_amenity_name
                    val tvAmenityName = ViewBindings.findChildViewById<TextView>(root, R.id.tv_amenity_name)
                    if (tvAmenityName != null) {
                        missingId = R.id.tv_last_sync_label
                        // The label is only checked for presence and is not stored in the binding.
                        if (ViewBindings.findChildViewById<TextView>(root, R.id.tv_last_sync_label) != null) {
                            missingId = R.id.tv_last_sync_time
                            val tvLastSyncTime = ViewBindings.findChildViewById<TextView>(root, R.id.tv_last_sync_time)
                            if (tvLastSyncTime != null) {
                                // The cast requires the layout's root to be a CoordinatorLayout,
                                // otherwise it throws ClassCastException.
                                binding = FuelUpdatesBinding(
                                    root as CoordinatorLayout,
                                    btnSync,
                                    fuelUpdateAddButton,
                                    recyclerView,
                                    tvAmenityName,
                                    tvLastSyncTime
                                )
                                return binding.root
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
    override fun onStart() {
        super.onStart()
        // The !! operators require the host to be an AppCompatActivity with a support action bar.
        val mainActivity = activity as AppCompatActivity?
        mainActivity!!.supportActionBar!!.show()
        val amenityName=arguments?.getString("amenityName")
        val mainActivity2 = activity as AppCompatActivity?
        mainActivity2!!.supportActionBar!!.title = amenityName?:"Fuel updates"
    }
    override fun onStop() {
        super.onStop()
        val mainActivity = activity as AppCompatActivity?
        mainActivity!!.supportActionBar!!.hide()
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Without these two steps the timer and the snapshot listener would keep firing after the
        // binding's views are gone.
        syncTimer?.cancel()
        syncTimer = null
        syncListener?.remove()
        syncListener = null
    }
    override fun onViewCreated(view: View,savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val db=FirebaseFirestore.getInstance()
        // getting the DAO from the application database
        fuelUpdatedao=MapsApplication.getDatabase().fuelUpdateDao()
        fuelUpdatesViewModelFactory= FuelUpdatesViewModelFactory(fuelUpdatedao)
        fuelUpdatesViewModel = ViewModelProvider(this, fuelUpdatesViewModelFactory)[FuelUpdatesViewModel::class.java]

        val amenityName=arguments?.getString("amenityName")
        val osmId=arguments?.getString("osmId")
        // Bundle.getDouble returns 0.0 for a missing key, so lat and lon are null only when there
        // are no arguments at all.
        val lat=arguments?.getDouble("poi_lat")
        val lon=arguments?.getDouble("poi_lon")
        val isFromAddFuelUpdateView=arguments?.getBoolean("isFromAddFuelUpdateView")
        // unique_id is null only when arguments is null; otherwise it is derived from the two
        // doubles.
        val unique_id:Long?=if(lat!=null&&lon!=null)
            PoiIdUtils.uniqueIdFromLatLon(
            lat, lon)
            else null
        binding.tvAmenityName.text=amenityName ?: ""
        // Passes the same station arguments to the save screen; isFromAddFuelUpdateView is not
        // forwarded.
        binding.fuelUpdateAddButton.setOnClickListener {
            val args = Bundle()
            args.putString("amenityName", amenityName)
            args.putString("osmId", osmId)
            if (lat != null) {
                args.putDouble("poi_lat", lat)
            }
            if (lon != null) {
                args.putDouble("poi_lon", lon)
            }
            Navigation.findNavController(view).navigate(R.id.action_fuelUpdateSaveFragment, args)
        }
        // The click callback is required by the adapter but does nothing here.
        val adapterMovies = FuelUpdatesListAdapter(object:
            FuelUpdatesListAdapter.OnMovieClickListener {
            override fun onClickListItem(movie: FuelUpdate) {
                // item clicks are not handled on this screen
            }
        })

        val linearLayoutManager = LinearLayoutManager(context)
        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.adapter = adapterMovies

        /*
        Dispatchers.IO runs the database reads on a background thread,
        so the main thread is not blocked while they run.
         */
        viewLifecycleOwner.lifecycleScope.launch {
            // The read runs on the IO dispatcher; the coroutine resumes on the main thread to
            // update the label.
            val maxSyncTime = withContext(Dispatchers.IO) {
                fuelUpdatedao.getMaximumSyncTime()
            }
            // The label shows day/month/year and 24-hour time, for example 05/03/2024 14:07.
            val sdf = SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault())
            binding.tvLastSyncTime.text =
                sdf.format(maxSyncTime).toString()
            // sync when the local data is older than five minutes or an update was just added
            if (System.currentTimeMillis() - (maxSyncTime) > 300000||isFromAddFuelUpdateView == true) {
                // Example: a last sync at 12:00 read at 12:06 gives 360000 > 300000, so the
                // listener is attached immediately.
                syncFromFirebase(db, unique_id)
            }
            // A manual sync attaches the listener, refreshes the label and hides the button until
            // a later timer tick shows it again.
            binding.btnSync.setOnClickListener {
                syncFromFirebase(db, unique_id)

                lifecycleScope.launch {
                    val maxSyncTime = withContext(Dispatchers.IO) {
                        fuelUpdatedao.getMaximumSyncTime()
                    }
                    val sdf = SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault())
                    binding.tvLastSyncTime.text =
                        sdf.format(maxSyncTime).toString()
                    binding.btnSync.visibility = View.GONE
                }

            }
            // Prevents two timers from running if this block executes again.
            syncTimer?.cancel()
            val timer = Timer()
            syncTimer = timer
            // Schedule a task to run at fixed intervals
            timer.schedule(0, 20000) { // 0 initial delay, 20 seconds interval
                // show the sync button once the local data is older than 20 seconds
                lifecycleScope.launch {
                    // The timer task runs on the Timer's own thread, so it launches a coroutine
                    // that does the read on IO and sets visibility on the main thread.
                    val maxSyncTimeLocal = withContext(Dispatchers.IO) {
                        fuelUpdatedao.getMaximumSyncTime()
                    }

                    // Example: a sync 25 seconds ago gives 25000 > 20000, so the button becomes
                    // VISIBLE; 10 seconds ago keeps it GONE.
                    binding.btnSync.visibility =(if (System.currentTimeMillis() - (maxSyncTimeLocal) > 20000) View.VISIBLE else View.GONE)

                }
            }

        }
        // The list is scoped to this station's unique_id, and every emission replaces the
        // adapter's list.
        val movies = fuelUpdatesViewModel.getFuelUpdateDetails(unique_id)
        // observe the LiveData returned by
        // getFuelUpdateDetails() function
        movies.observe(viewLifecycleOwner) { fuelUpdatesList ->
            adapterMovies.submitList(fuelUpdatesList)
        }
    }
    /**
     * Each call replaces the previous snapshot listener; it stays attached until the view is
     * destroyed and runs again whenever the matching documents change.
     */
    private fun syncFromFirebase(db: FirebaseFirestore, unique_id: Long?) {
        // listen for the five most recent updates of this station and store them locally
        syncListener?.remove()
        // Matches only documents whose unique_id equals this station's key, takes the newest five
        // by record_time, and delivers a new snapshot whenever they change.
        syncListener = db.a().whereEqualTo("unique_id", unique_id)
            .orderBy("record_time", Query.Direction.DESCENDING)
            .limit(5)
            .addSnapshotListener { value, error ->
                if(error!=null){
                    // On an error the snapshot is ignored and nothing is written locally.
                    return@addSnapshotListener
                }
                val fuelUpdatesList: MutableList<FuelUpdate>;

                // Each snapshot builds a fresh list, so at most five records are inserted per
                // callback.
                fuelUpdatesList = mutableListOf()
                for(document in value!!){
                    // The Firestore document ID, not the osmId argument, becomes fb_id.
                    val osmId =document.id
                    // Numeric fields are read as Long and narrowed to Int below; an absent field
                    // stays null.
                    val aval92=document.b("aval92") as Long?
                    val aval95=document.b("aval95") as Long?
                    val aval_ad=document.b("aval_ad") as Long?
                    val aval_sd=document.b("aval_sd") as Long?
                    val aval_k=document.b("aval_k") as Long?
                    val is_waiting=document.b("is_waiting") as Long?
                    val is_queue_short=document.b("is_queue_short") as Long?
                    val movieItem = FuelUpdate(
                        fb_id = osmId,
                        unique_id=unique_id,
                        poi_name = document.d(String::class.java, "poi_name"),
                        aval92= aval92?.toInt(),
                        aval92date = document.c("aval92date"),
                        aval95 = aval95?.toInt(),
                        aval95date = document.c("aval95date"),
                        aval_ad = aval_ad?.toInt(),
                        aval_ad_date = document.c("aval_ad_date"),
                        aval_sd = aval_sd?.toInt(),
                        aval_sd_date = document.c("aval_sd_date"),
                        aval_k = aval_k?.toInt(),
                        aval_k_date = document.c("aval_k_date"),
                        is_waiting=is_waiting?.toInt(),
                        is_queue_short=is_queue_short?.toInt(),
                        comment = document.d(String::class.java, "comment"),
                        record_time = document.c("record_time"),
                        sync_time=System.currentTimeMillis()
                    )
                    // Each record's sync_time is the moment this snapshot arrived, not its
                    // record_time.
                    fuelUpdatesList.add(movieItem)
                }
                // The whole batch is handed to the view model in one call.
                fuelUpdatesViewModel.insertFule_UpdateAll(fuelUpdatesList)
            }

    }


}
