/*
 * Shows a list of StopListItem entries as RecyclerView rows, diffed by ListAdapter through
 * PlaceDiffCallback. onCreateViewHolder inflates either a native-ad row or a place row, and
 * onBindViewHolder fills the place row from the item's poi, its transitRoutes and the
 * constructor's currentLocation. Each clickable view gets a listener object built from the adapter
 * and the bound position, which reads the item back through the public getItem. currentLocation is
 * fixed at construction, so distances only change with a new adapter. Native ads kept in nativeAds
 * are destroyed when the adapter detaches.
 */
package prisavel.net.mapsv3_java.ui.home

import app.home.listeners.ItemPrimaryClickListener
import app.home.listeners.ItemSecondaryClickListener
import app.home.listeners.ItemTertiaryClickListener
import app.home.listeners.ItemQuaternaryClickListener
import app.home.listeners.NativeAdBinder
import app.home.listeners.StopItemActionClickListener
import app.home.listeners.PoiListItem as StopListItem
import app.home.listeners.StopRouteClickListener

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.chip.Chip

import prisavel.net.mapsv3_java.R
import prisavel.net.mapsv3_java.data.transit.StopRouteInfo

import geo.GeoPoint

import java.util.Locale

import kotlin.math.roundToInt

/**
 * currentLocation may be null, and then no distance is computed for any row.
 */
class PlaceAdapter(
    @JvmField val currentLocation: GeoPoint?,
    @JvmField val listener: Listener
) : ListAdapter<StopListItem, RecyclerView.ViewHolder>(PlaceDiffCallback()) {

    /**
     * Callbacks the host implements for row actions; onTertiaryClick takes a non-null GeoPoint.
     */
    abstract class Listener {
        abstract fun onSecondaryClick(item: StopListItem)
        abstract fun onStopRouteClick(item: StopListItem, routeInfo: StopRouteInfo)
        abstract fun onFavoriteClick(item: StopListItem)
        abstract fun onTertiaryClick(item: StopListItem, currentLocation: GeoPoint)
        abstract fun onPrimaryClick(item: StopListItem)
        abstract fun onActionClick(item: StopListItem)
    }

    companion object {
        /**
         * View-type codes passed from getItemViewType to onCreateViewHolder; TYPE_AD is also
         * compared with an item's adId when choosing an ad unit.
         */
        private const val TYPE_PLACE = 0
        private const val TYPE_AD = 1
    }

    /**
     * Every NativeAd held here is destroyed, and the list cleared, in onDetachedFromRecyclerView.
     */
    @JvmField val nativeAds = ArrayList<NativeAd>()

    /** Public for the row's click listeners, which read the item at their position. */
    public override fun getItem(position: Int): StopListItem = super.getItem(position)

    /**
     * Returns TYPE_PLACE for every position.
     */
    override fun getItemViewType(position: Int): Int {
        getItem(position)
        return TYPE_PLACE
    }

    /**
     * Caches the views of the ad_native layout, looked up once when the holder is created.
     */
    class NativeAdViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        @JvmField public val adView: NativeAdView = view.findViewById(R.id.adView)
        @JvmField public val headlineView: TextView = view.findViewById(R.id.ad_headline)
        @JvmField public val bodyView: TextView = view.findViewById(R.id.ad_body)
        @JvmField public val iconView: ImageView = view.findViewById(R.id.ad_app_icon)
        @JvmField public val callToActionView: Button = view.findViewById(R.id.ad_call_to_action)
        @JvmField public val mediaView: MediaView = view.findViewById(R.id.ad_media)
    }

    /**
     * Any view type other than TYPE_AD gets the item_place layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_AD) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.ad_native, parent, false)
            NativeAdViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_place, parent, false)
            PlaceViewHolder(view)
        }
    }

    /**
     * Rows are recycled, so every view state that varies per item is set again here rather than
     * trusted from a previous bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        if (holder is NativeAdViewHolder) {
            // An item whose adId equals TYPE_AD (1) gets the first unit id, and every other item
            // gets the second.
            val adUnitId = if (item.adId == TYPE_AD) "ca-app-pub-XXXXXXXXXXXXXXXX/YYYYYYYYYY" else "ca-app-pub-XXXXXXXXXXXXXXXX/ZZZZZZZZZZ"
             // An empty unit id hides the ad view and starts no load.
             if (adUnitId.isEmpty()) {
                 holder.adView.visibility = View.GONE
                 return
             }
                
            // INVISIBLE keeps the row's space in the layout while the ad loads, unlike GONE.
            holder.adView.visibility = View.INVISIBLE
            
            // Each bind builds a new AdLoader, so rebinding the same holder starts another
            // request.
            val adLoader = AdLoader.Builder(holder.itemView.context, adUnitId)
                .forNativeAd(NativeAdBinder(this, holder))
                .withAdListener(NativeAdLoadedListener(holder))
                .build()
                
            adLoader.loadAd(AdRequest.Builder().build())
            return
        }
        
        if (holder is PlaceViewHolder) {
            // Reset visibility of containers
            holder.distanceView.visibility = View.GONE
            
            // These resets undo a recycled row's previous state; the distance and directions views
            // come back only when this item qualifies below.
            holder.actionsContainer.visibility = View.VISIBLE
            
            holder.directionsButton.visibility = View.GONE
            
            val currentLocation = this.currentLocation
            val icon = holder.iconView
            val category = holder.categoryView
            val directionsButton = holder.directionsButton
            val websiteButton = holder.websiteButton
            val nameView = holder.nameView
            val poi = item.poi
            if (poi != null) {
                val amenity = poi.amenity
                // Fuel POIs hide the website button but still attach an action listener for this
                // position.
                if (amenity != null && amenity == "fuel") {
                    val dpBuyBtn = websiteButton
                    dpBuyBtn.visibility = View.GONE
                    dpBuyBtn.setOnClickListener(StopItemActionClickListener(this, position))
                }
                val tourism = poi.tourism
                val shop = poi.shop
                val highway = poi.highway
                val railway = poi.railway
                // The first non-null tag wins. For example, amenity "fast_food" becomes "Fast
                // food": underscores turn into spaces and only the first letter is title-cased.
                val rawType = amenity ?: tourism ?: shop ?: highway ?: railway
                category.text = rawType?.replace('_', ' ')?.replaceFirstChar {
                    if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString()
                } ?: ""
                
                val amenityL = amenity?.lowercase()
                val tourismL = tourism?.lowercase()
                val shopL = shop?.lowercase()
                val highwayL = highway?.lowercase()
                val railwayL = railway?.lowercase()
                
                // Branch order matters because amenity cases are tested first. For example,
                // amenity "bank" with a shop tag matches no amenity case and falls through to
                // mdp_shop, while the category text still reads "Bank". Any amenity containing
                // "parking", such as "bicycle_parking", gets the parking icon.
                val iconRes = when {
                    amenityL == "fuel" -> R.drawable.mdp_fuel
                    amenityL?.contains("parking") == true -> R.drawable.mdp_parking
                    amenityL == "pharmacy" -> R.drawable.mdp_pharmacy
                    amenityL == "hospital" || amenityL == "clinic" || amenityL == "doctors" -> R.drawable.mdp_hospital
                    amenityL == "restaurant" || amenityL == "cafe" || amenityL == "fast_food" || amenityL == "bar" || amenityL == "pub" || amenityL == "food_court" -> R.drawable.mdp_restaurant
                    tourismL == "hotel" || tourismL == "hostel" || tourismL == "guest_house" || tourismL == "motel" || tourismL == "resort" || tourismL == "apartment" || tourismL == "chalet" -> R.drawable.mdp_hotel
                    tourismL != null -> R.drawable.mdp_tourism
                    shopL != null -> R.drawable.mdp_shop
                    railwayL != null -> R.drawable.mdp_station
                    highwayL != null -> R.drawable.ic_transit_bus_v1
                    else -> R.drawable.mdp_poi
                }
                icon.setImageResource(iconRes)
                
                // A blank name counts as missing. Only parking POIs fall back to a generic string;
                // others show an empty name.
                var displayName = poi.name?.takeIf { it.isNotBlank() }
                if (displayName == null && amenityL?.contains("parking") == true) {
                    displayName = holder.itemView.context.getString(R.string.dp_parking_space)
                }
                nameView.text = displayName ?: ""
                
                // The directions button is shown, with the favorite icon, only for POIs that have
                // a wikidata value.
                if (!poi.wikidata.isNullOrEmpty()) {
                    directionsButton.visibility = View.VISIBLE
                    directionsButton.setImageResource(R.drawable.mdp_favorite)
                    directionsButton.setOnClickListener(ItemPrimaryClickListener(this, position))
                } else {
                    directionsButton.visibility = View.GONE
                }
            } else {
                // Without a poi the row is cleared, so text from a recycled row does not remain.
                nameView.text = ""
                category.text = ""
                icon.setImageResource(R.drawable.mdp_poi)
            }
            
            val routes = item.transitRoutes
            val routesScroll = holder.routesScroll
            val routesContainer = holder.routesContainer
            // removeAllViews runs in both branches because a recycled row still holds the previous
            // item's chips, which would otherwise pile up.
            if (routes.isEmpty()) {
                routesScroll.visibility = View.GONE
                routesContainer.removeAllViews()
            } else {
                routesScroll.visibility = View.VISIBLE
                routesContainer.removeAllViews()
                val context = holder.itemView.context
                // distinctBy keeps the first route for each routeId, so duplicate routes produce
                // one chip.
                for (route in routes.distinctBy { it.routeId }) {
                    val chip = Chip(context)
                    chip.text = route.routeShortName.ifBlank { route.routeId }
                    chip.isCheckable = false
                    chip.isClickable = true
                    chip.isFocusable = true
                    chip.setEnsureMinTouchTargetSize(false)
                    
                    val chipContext = chip.context
                    val colorStr =  route.color
                    // The theme's primary color is used when the route has no color or an
                    // unparsable one.
                    var bgColor = chipContext.getColor(R.color.primary)
                    if (!colorStr.isNullOrBlank()) {
                        try {
                            // A color without a leading '#' is prefixed. For example, "FF0000"
                            // parses as "#FF0000", while "xyz" throws and keeps the default.
                            bgColor = Color.parseColor(if (colorStr.startsWith("#")) colorStr else "#$colorStr")
                        } catch (e: Exception) {
                            // Invalid color strings keep the default color
                        }
                    }
                    
                    // Simple luminance check for text color
                    val luminance = (0.299 * Color.red(bgColor) + 0.587 * Color.green(bgColor) + 0.114 * Color.blue(bgColor)) / 255
                    // Weighted RGB picks dark or white text. For example, #FFCC00 gives (0.299·255
                    // + 0.587·204 + 0)/255 ≈ 0.77 > 0.5, so the text is 0xFF111111; #0000FF gives
                    // 0.114, so the text is white.
                    chip.setTextColor(if (luminance > 0.5) 0xFF111111.toInt() else Color.WHITE)
                    chip.textSize = 14f
                    chip.setTypeface(chip.getTypeface(), android.graphics.Typeface.BOLD)
                    
                    chip.chipBackgroundColor = ColorStateList.valueOf(bgColor)
                    chip.chipStrokeWidth = 0f
                    chip.chipCornerRadius = 8f * chipContext.resources.displayMetrics.density
                    // 32 dp in pixels, which is 64 at density 2.0; it is applied to the chip's own
                    // minimum and to both View minimums so none of them keeps a larger default.
                    val heightPx = (32 * chipContext.resources.displayMetrics.density).toInt()
                    chip.chipMinHeight = heightPx.toFloat()
                    chip.minHeight = heightPx
                    chip.minimumHeight = heightPx
                    chip.setOnClickListener(StopRouteClickListener(this, position, route))
                    routesContainer.addView(chip)
                }
            }
            
            // One listener instance is shared, so taps on the row, its action container, name,
            // category or icon all report the same position.
            val listener = ItemSecondaryClickListener(this, position)
            holder.itemView.setOnClickListener(listener)
            holder.actionsContainer.setOnClickListener(listener)
            holder.actionsContainer.isClickable = true
            holder.actionsContainer.isFocusable = true
            holder.nameView.setOnClickListener(listener)
            holder.categoryView.setOnClickListener(listener)
            holder.iconView.setOnClickListener(listener)
            
            // The button is made visible only when a location exists; otherwise it keeps whatever
            // visibility it already had, but it always gets a listener.
            if (currentLocation != null) {
                holder.favoriteButton.visibility = View.VISIBLE
            }
            holder.favoriteButton.setOnClickListener(ItemTertiaryClickListener(this, position))
            if (currentLocation != null) {
                val poiDistanceInfo = item.poi
                var poiLocation: GeoPoint? = null
                // Distance needs both lat and lon; a POI missing either leaves the distance
                // hidden.
                if (poiDistanceInfo != null && poiDistanceInfo.lat != null && poiDistanceInfo.lon != null) {
                    poiLocation = GeoPoint(poiDistanceInfo.lat, poiDistanceInfo.lon)
                }
                
                if (poiLocation != null) {
                    // Haversine distance in meters
                    val dLat = Math.toRadians(poiLocation.latitude - currentLocation.latitude)
                    val dLon = Math.toRadians(poiLocation.longitude - currentLocation.longitude)
                    val a = Math.sin(dLat / 2) * Math.sin(dLat / 2) +
                            Math.cos(Math.toRadians(currentLocation.latitude)) * Math.cos(Math.toRadians(poiLocation.latitude)) *
                            Math.sin(dLon / 2) * Math.sin(dLon / 2)
                    val c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a))
                    // The central angle c times 6378137 m gives the arc length. For example, a
                    // 0.001° latitude difference is 1.745e-5 rad, or about 111 m.
                    val d = 6378137.0 * c
                    
                    // A zero distance (same point) leaves the view GONE.
                    if (d > 0) {
                        val meters = d.roundToInt()
                        // Below 1000 m the rounded meters are shown; otherwise kilometers are
                        // passed as a Double, so 2500 m becomes 2.5.
                        holder.distanceView.text = if (meters < 1000) {
                            holder.itemView.context.getString(R.string.dp_meters_away, meters)
                        } else {
                            holder.itemView.context.getString(R.string.dp_kilometers_away, meters / 1000.0)
                        }
                        holder.distanceView.visibility = View.VISIBLE
                    }
                }
            }
            // The listener is attached even when the distance view stays hidden.
            holder.distanceView.setOnClickListener(ItemQuaternaryClickListener(this, position))
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // Ads are destroyed before clearing so no reference survives detach.
        nativeAds.forEach { it.destroy() }
        nativeAds.clear()
        super.onDetachedFromRecyclerView(recyclerView)
    }
    
    /**
     * Caches the views of the item_place layout; onBindViewHolder sets each one's visibility and
     * listeners on every bind.
     */
    class PlaceViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        public val nameView: TextView = view.findViewById(R.id.placeName)
        public val categoryView: TextView = view.findViewById(R.id.placeCategory)
        public val iconView: ImageView = view.findViewById(R.id.placeIcon)
        public val favoriteButton: ImageButton = view.findViewById(R.id.favoriteButton)
        public val directionsButton: ImageButton = view.findViewById(R.id.directionsButton)
        public val actionsContainer: ViewGroup = view.findViewById(R.id.actionsContainer)
        public val websiteButton: Button = view.findViewById(R.id.websiteButton)
        public val distanceView: TextView = view.findViewById(R.id.placeDistance)
        public val routesScroll: android.widget.HorizontalScrollView = view.findViewById(R.id.routesScroll)
        public val routesContainer: ViewGroup = view.findViewById(R.id.routesContainer)
    }

    /**
     * Both checks use equals. Any change to an item therefore makes it a different item, and
     * DiffUtil handles it as a removal plus an insertion. areContentsTheSame is only reached when
     * the items are already equal, so it then returns true.
     */
    class PlaceDiffCallback : DiffUtil.ItemCallback<StopListItem>() {
        override fun areItemsTheSame(oldItem: StopListItem, newItem: StopListItem): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: StopListItem, newItem: StopListItem): Boolean {
            return oldItem == newItem
        }
    }
}
