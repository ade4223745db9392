package prisavel.net.mapsv3_java.ui.pois.fuel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import app.dashboard.OptionToggleListener
import app.nav.PickerFields
import app.nav.ResourceCloser
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.firebase.firestore.FirebaseFirestore
import fuel.FuelDetailsBinding
import prisavel.net.mapsv3_java.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import util.PoiIdUtils

/**
 * Adds an update for a fuel station (arguments amenityName, osmId, poi_lat, poi_lon): the status
 * of each fuel, the wait and the queue, when they were seen, and a comment. Saving writes one
 * document to the server and goes back to the station's list, which then syncs.
 */
class AddFuelDetailsFragment : Fragment() {

    lateinit var binding: FuelDetailsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FuelDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val amenityName = arguments?.getString("amenityName")
        val osmId = arguments?.getString("osmId")
        val lat = arguments?.getDouble("poi_lat")
        val lon = arguments?.getDouble("poi_lon")
        // The same id as on the list screen; null only when there are no arguments.
        val uniqueId: Long? = if (lat != null && lon != null) PoiIdUtils.uniqueIdFromLatLon(lat, lon) else null
        binding.tvAmenityName.text = amenityName ?: ""

        for (group in statusGroups(binding)) {
            group.addOnButtonCheckedListener(OptionToggleListener(1, binding))
        }
        // The statuses can't have been seen later than now.
        PickerFields.setupDateField(binding.etDate, requireContext(), Date())
        PickerFields.setupTimeField(binding.etTime, requireContext())

        binding.btnSave.setOnClickListener {
            val recordTime = System.currentTimeMillis()
            val seenTime = seenTime(recordTime)
            val aval92 = status(binding.toggle92)
            val aval95 = status(binding.toggle95)
            val avalAd = status(binding.toggleAd)
            val avalSd = status(binding.toggleSd)
            val avalK = status(binding.toggleK)
            // The fields the list screen's sync reads; a status not picked is -1 (unknown) and
            // has no date.
            val update = hashMapOf<String, Any?>(
                "unique_id" to uniqueId,
                "poi_name" to amenityName,
                "aval92" to aval92,
                "aval92date" to if (aval92 == -1) null else seenTime,
                "aval95" to aval95,
                "aval95date" to if (aval95 == -1) null else seenTime,
                "aval_ad" to avalAd,
                "aval_ad_date" to if (avalAd == -1) null else seenTime,
                "aval_sd" to avalSd,
                "aval_sd_date" to if (avalSd == -1) null else seenTime,
                "aval_k" to avalK,
                "aval_k_date" to if (avalK == -1) null else seenTime,
                "is_waiting" to status(binding.toggleWaiting),
                "is_queue_short" to status(binding.toggleQueue),
                "comment" to binding.etComment.text.toString(),
                "record_time" to recordTime
            )
            FirebaseFirestore.getInstance().a().add(update).addOnFailureListener(ResourceCloser(1))

            val args = Bundle()
            args.putString("amenityName", amenityName)
            args.putString("osmId", osmId)
            if (lat != null) {
                args.putDouble("poi_lat", lat)
            }
            if (lon != null) {
                args.putDouble("poi_lon", lon)
            }
            args.putBoolean("isFromAddFuelUpdateView", true)
            // The list this screen was opened from is replaced by one that syncs at once.
            Navigation.findNavController(view).navigate(R.id.fuelUpdatesFragment, args,
                NavOptions.Builder().setPopUpTo(R.id.fuelUpdatesFragment, true).build())
        }
    }

    /** When the statuses were seen: the picked date and time, today and now where none is picked. */
    private fun seenTime(recordTime: Long): Long {
        val now = Date(recordTime)
        val date = binding.etDate.text.toString().ifBlank { SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(now) }
        val time = binding.etTime.text.toString().ifBlank { SimpleDateFormat("HH:mm", Locale.getDefault()).format(now) }
        return SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault()).parse("$date $time")!!.time
    }

    companion object {
        /**
         * Each status group's OptionToggleListener calls this: the date and time fields show once
         * any status is picked and hide again when none is.
         */
        @JvmStatic
        fun onStatusToggled(binding: FuelDetailsBinding, group: MaterialButtonToggleGroup, checkedId: Int, isChecked: Boolean) {
            val anyPicked = statusGroups(binding).any { it.checkedButtonId != View.NO_ID }
            binding.dateTimeFields.visibility = if (anyPicked) View.VISIBLE else View.GONE
        }

        private fun statusGroups(binding: FuelDetailsBinding): List<MaterialButtonToggleGroup> = listOf(
            binding.toggle92, binding.toggle95, binding.toggleAd, binding.toggleSd, binding.toggleK,
            binding.toggleWaiting, binding.toggleQueue
        )

        /** 1 for the group's first button (available, about an hour, short), 0 for its second, -1 for none. */
        private fun status(group: MaterialButtonToggleGroup): Int = when (group.checkedButtonId) {
            View.NO_ID -> -1
            group.getChildAt(0).id -> 1
            else -> 0
        }
    }
}
