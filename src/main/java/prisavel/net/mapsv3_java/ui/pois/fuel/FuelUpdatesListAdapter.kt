/*
 * Shows a list of FuelUpdate records as rows of the fuel details layout. Each row shows a name, a
 * status and date for each fuel kind, a record time, waiting and queue states, and a comment.
 * ListAdapter holds the submitted list and diffs each new list with MoviesDiffUtil.
 * onCreateViewHolder inflates a row, MovieViewHolder looks up its TextViews once, and
 * onBindViewHolder fills them on every bind. Tapping a row passes the item at that row's current
 * position to the OnMovieClickListener given to the constructor.
 */
package prisavel.net.mapsv3_java.ui.pois.fuel

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import prisavel.net.mapsv3_java.R
import prisavel.net.mapsv3_java.poidatabase.FuelUpdate

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The listener is kept for the adapter's lifetime and is called from the click handler set on
 * every bound row.
 */
class FuelUpdatesListAdapter(val onMovieClickListener: OnMovieClickListener) :
    ListAdapter<FuelUpdate, FuelUpdatesListAdapter.MovieViewHolder>(MoviesDiffUtil()) {


    /**
     * The caller implements this to receive the tapped row's FuelUpdate, which is looked up at
     * click time rather than at bind time.
     */
    interface OnMovieClickListener
    {
        fun onClickListItem(movie: FuelUpdate)
    }

    class MoviesDiffUtil : DiffUtil.ItemCallback<FuelUpdate>() {
        override fun areItemsTheSame(oldItem: FuelUpdate, newItem: FuelUpdate): Boolean {
            // Items match only when they are the same object instance, so an equal record loaded
            // as a new object counts as a removal plus an insertion. DiffUtil calls
            // areContentsTheSame only after this returns true, so both arguments there are one
            // instance.
            return oldItem === newItem
        }
        /**
         * osm_id takes priority. If it is set, the contents match only when newItem has the same
         * osm_id (5 and 5 give true). Otherwise unique_id must be non-null and equal. When both
         * ids are null the result is false, so the row is rebound.
         */
        override fun areContentsTheSame(oldItem: FuelUpdate, newItem: FuelUpdate): Boolean {
            if(oldItem.osm_id != null)
                return oldItem.osm_id == newItem.osm_id
            else if(oldItem.unique_id != null)
            {
                // Reading the id into a local makes the null check and the comparison use one
                // value.
                val id = oldItem.unique_id
                if (id != null && id == newItem.unique_id)
                    return true
            }

            return false
        }
    }

    /**
     * The row is inflated against parent so it gets the parent's layout params. attachToRoot is
     * false because RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MovieViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(
                R.layout.fragment_poi_fuel_details_item,
                parent, false
            )
        return MovieViewHolder(itemView)
    }


    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: MovieViewHolder, position: Int) {
        // Fields are read with safe calls, so a null item falls to the else branches and clears
        // the text.
        val currentItem = getItem(position)

        // A null name sets null text, which leaves the TextView empty.
        holder.textViewAmenityName.text = currentItem?.poi_name

        // Status codes: 1 is available, 0 is not available, and -1 shows R.string.NN. Codes 0 and
        // -1 hide the date title. Any other value clears the text.
        holder.textViewAval92DateTitle.visibility = View.VISIBLE
        when(currentItem?.aval92)
        {
            1 -> {holder.textViewAval92.setText(R.string.available)}
            0 -> {holder.textViewAval92.setText(R.string.notAvailable)
                holder.textViewAval92DateTitle.visibility = View.GONE
            }
            -1 -> {holder.textViewAval92.setText(R.string.NN)
                holder.textViewAval92DateTitle.visibility = View.GONE
            }
            else -> holder.textViewAval92.text = ""
        }
        // Dates are epoch milliseconds, shown in the default locale and time zone. For example, 0
        // is 01/01/1970 00:00 in UTC. A null date clears the text.
        if(currentItem?.aval92date != null) {
            val date = Date(currentItem.aval92date)
            // A new formatter is built for each field on each bind. The pattern is day/month/year
            // with a 24-hour clock, so 90000000 ms shows as 02/01/1970 01:00 in UTC.
            @SuppressLint("SimpleDateFormat") val dt = SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault()).format(date).toString()
            holder.textViewAval92Date.text = dt
        } else holder.textViewAval92Date.text = ""

        // The 95 status and date follow the same rules as the 92 block, with their own title
        // reset.
        holder.textViewAval95DateTitle.visibility = View.VISIBLE
        when(currentItem?.aval95)
        {
            1 -> {holder.textViewAval95.setText(R.string.available)}
            0 -> {holder.textViewAval95.setText(R.string.notAvailable)
                holder.textViewAval95DateTitle.visibility = View.GONE
            }
            -1 -> {holder.textViewAval95.setText(R.string.NN)
                holder.textViewAval95DateTitle.visibility = View.GONE
            }
            else -> holder.textViewAval95.text = ""
        }
        if(currentItem?.aval95date != null) {
            val date = Date(currentItem.aval95date)
            @SuppressLint("SimpleDateFormat") val dt = SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault()).format(date).toString()
            holder.textViewAval95Date.text = dt
        } else holder.textViewAval95Date.text = ""

        // The AD fields use the same status codes, title reset and date formatting as the blocks
        // above.
        holder.textViewAvalADDateTitle.visibility = View.VISIBLE
        when(currentItem?.aval_ad)
        {
            1 -> {holder.textViewAvalAD.setText(R.string.available)}
            0 -> {holder.textViewAvalAD.setText(R.string.notAvailable)
                holder.textViewAvalADDateTitle.visibility = View.GONE}
            -1 -> {holder.textViewAvalAD.setText(R.string.NN)
                holder.textViewAvalADDateTitle.visibility = View.GONE}
            else -> holder.textViewAvalAD.text = ""
        }
        if(currentItem?.aval_ad_date != null) {
            val date = Date(currentItem.aval_ad_date)
            @SuppressLint("SimpleDateFormat") val dt = SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault()).format(date).toString()
            holder.textViewAvalADDate.text = dt
        } else holder.textViewAvalADDate.text = ""

        // The SD fields repeat the same status, title and date handling.
        holder.textViewAvalSDDateTitle.visibility = View.VISIBLE
        when(currentItem?.aval_sd)
        {
            1 -> {holder.textViewAvalSD.setText(R.string.available)}
            0 -> {holder.textViewAvalSD.setText(R.string.notAvailable)
                holder.textViewAvalSDDateTitle.visibility = View.GONE}
            -1 -> {holder.textViewAvalSD.setText(R.string.NN)
                holder.textViewAvalSDDateTitle.visibility = View.GONE}
            else -> holder.textViewAvalSD.text = ""
        }
        if(currentItem?.aval_sd_date != null) {
            val date = Date(currentItem.aval_sd_date)
            @SuppressLint("SimpleDateFormat") val dt = SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault()).format(date).toString()
            holder.textViewAvalSDDate.text = dt
        } else holder.textViewAvalSDDate.text = ""

        // The record time has no status and no title, so it is only formatted, or cleared when
        // null.
        if(currentItem?.record_time != null) {
            val date = Date(currentItem.record_time)
            @SuppressLint("SimpleDateFormat") val dt = SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault()).format(date).toString()
            holder.textViewAvalRecordTime.text = dt
        } else holder.textViewAvalRecordTime.text = ""

        // aval_k has no date title, so its codes only change the text and toggle no visibility.
        when(currentItem?.aval_k)
        {
            1 -> {holder.textViewAvalK.setText(R.string.available)}
            0 -> {holder.textViewAvalK.setText(R.string.notAvailable)}
            -1 -> {holder.textViewAvalK.setText(R.string.NN)}
            else -> holder.textViewAvalK.text = ""
        }

        // For is_waiting, 0 still shows the title with the waitingNo text. Only -1 hides it, and
        // values other than 1, 0 and -1 clear the text but keep the title visible.
        holder.textViewWaitingTitle.visibility = View.VISIBLE
        when(currentItem?.is_waiting)
        {
            1 -> {holder.textViewWaiting.setText(R.string.waiting1hr)}
            0 -> {holder.textViewWaiting.setText(R.string.waitingNo)}
            -1 -> {holder.textViewWaiting.text = ""
                holder.textViewWaitingTitle.visibility = View.GONE}
            else -> holder.textViewWaiting.text = ""
        }
        // Unlike the waiting field, a 0 here hides the queue title as well as -1 does.
        holder.textViewQueueDistanceTitle.visibility = View.VISIBLE
        when(currentItem?.is_queue_short)
        {
            1 -> {holder.textViewQueueDistance.setText(R.string.queueShort)}
            0 -> {holder.textViewQueueDistance.setText(R.string.queueNotShort)
                holder.textViewQueueDistanceTitle.visibility = View.GONE}
            -1 -> {holder.textViewQueueDistance.text = ""
                holder.textViewQueueDistanceTitle.visibility = View.GONE}
            else -> holder.textViewQueueDistance.text = ""
        }
        // A null comment falls back to an empty string, so a recycled row never keeps an old
        // comment.
        holder.textViewComment.text = currentItem?.comment ?: ""

        // The listener fetches the item again by the holder's current adapter position.
        holder.itemView.setOnClickListener {
            // The position is read at click time because the bind-time position can be stale after
            // items are inserted or removed. NO_POSITION means the holder has no current place in
            // the adapter, so the click is ignored.
            val pos = holder.adapterPosition
            if (pos != RecyclerView.NO_POSITION) onMovieClickListener.onClickListItem(getItem(pos))
        }
    }


    /**
     * Every view is looked up once when the holder is created, so binding only sets text and
     * visibility on the cached views.
     */
    class MovieViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textViewAmenityName: TextView = itemView.findViewById(R.id.fuelUpdatesAmenityName)

        val textViewAval92: TextView = itemView.findViewById(R.id.fuelUpdatesAval92)
        val textViewAval92Date: TextView = itemView.findViewById(R.id.fuelUpdatesAval92date)
        val textViewAvalRecordTime: TextView = itemView.findViewById(R.id.fuelUpdatesRecordTime)
        val textViewAval92DateTitle: TextView = itemView.findViewById(R.id.fuelUpdatesAval92dateTitle)

        val textViewAval95: TextView = itemView.findViewById(R.id.fuelUpdatesAval95)
        val textViewAval95Date: TextView = itemView.findViewById(R.id.fuelUpdatesAval95date)
        val textViewAval95DateTitle: TextView = itemView.findViewById(R.id.fuelUpdatesAval95dateTitle)

        val textViewAvalAD: TextView = itemView.findViewById(R.id.fuelUpdatesAvalAD)
        val textViewAvalADDate: TextView = itemView.findViewById(R.id.fuelUpdatesAvalADdate)
        val textViewAvalADDateTitle: TextView = itemView.findViewById(R.id.fuelUpdatesAvalADdateTitle)

        val textViewAvalSD: TextView = itemView.findViewById(R.id.fuelUpdatesAvalSD)
        val textViewAvalSDDate: TextView = itemView.findViewById(R.id.fuelUpdatesAvalSDdate)
        val textViewAvalSDDateTitle: TextView = itemView.findViewById(R.id.fuelUpdatesAvalSDdateTitle)

        val textViewAvalK: TextView = itemView.findViewById(R.id.fuelUpdatesAvalk)

        val textViewWaitingTitle: TextView = itemView.findViewById(R.id.fuelUpdatesIsWaitingTitle)
        val textViewWaiting: TextView = itemView.findViewById(R.id.fuelUpdatesIsWaiting)

        val textViewQueueDistanceTitle: TextView = itemView.findViewById(R.id.fuelUpdatesIsQueueShortTitle)
        val textViewQueueDistance: TextView = itemView.findViewById(R.id.fuelUpdatesIsQueueShort)

        val textViewComment: TextView = itemView.findViewById(R.id.fuelUpdatesComment)
    }
}
