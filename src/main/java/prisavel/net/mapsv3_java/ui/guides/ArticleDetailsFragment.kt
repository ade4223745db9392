/*
 * Shows one guide article, named by the "title" argument, with a banner ad and a distance and time
 * summary for the route of the current travel mode. onViewCreated builds the banner in portrait
 * only and pads the root for the action bar. It then gets the article and storage ViewModels from
 * the activity scope and observes the article details, passing each emission to
 * ArticleDetailsBinder with the root view and this fragment. showRouteSummary reads the route
 * fields through getRoute, keyed by travelMode.
 */
package prisavel.net.mapsv3_java.ui.guides

import ads.BannerAdRequest
import ads.BannerAdSize
import ads.BannerAdView
import hosting.MainActivityHost
import app.nav.RoutingHelper.RouteInfo
import storage.MapViewportState
import storage.StorageViewModelFactory
import app.guides.ui.ArticleDetailsBinder
import app.guides.ui.ArticleSearchViewModel
import app.guides.ui.ArticleSearchViewModelFactory

import android.content.res.Configuration
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import prisavel.net.mapsv3_java.MapsApplication
import prisavel.net.mapsv3_java.R
import prisavel.net.mapsv3_java.poidatabase.WikivoyageArticleEnDao

import java.util.Locale

/**
 * ArticleDetailsFragment
 * Shows a Wikivoyage article with a banner ad and a route summary per travel mode.
 */
class ArticleDetailsFragment : Fragment() {

    lateinit var storageViewModelFactory: StorageViewModelFactory
    lateinit var storageViewModel: MapViewportState

    /**
     * Routes looked up by getRoute. Nothing in this class assigns them, so each stays null until
     * set elsewhere, and a null route makes showRouteSummary leave its views unchanged.
     */
    @JvmField
    var carRoute: RouteInfo? = null
    @JvmField
    var bikeRoute: RouteInfo? = null
    @JvmField
    var footRoute: RouteInfo? = null
    var adView: BannerAdView? = null

    var articleTitle: String? = null

    lateinit var wikivoyageViewModelFactory: ArticleSearchViewModelFactory
    lateinit var wikivoyageViewModel: ArticleSearchViewModel

    @JvmField
    var travelMode = "car"

    /**
     * Java callers see this method under the given JVM name. Any mode other than "car", "bike" or
     * "foot" yields null.
     */
    @JvmName("getRoute\$Guides_release")
    fun getRoute(mode: String): RouteInfo? {
        return when(mode) {
            "car" -> carRoute
            "bike" -> bikeRoute
            "foot" -> footRoute
            else -> null
        }
    }

    fun showRouteSummary(tvDistance: TextView, tvTime: TextView) {
        val route = getRoute(travelMode)

        // Nothing is written when there is no route or it is not valid, so the views keep their
        // earlier text.
        if (route == null || !route.valid) return

        val distMeters = route.distance
        // Under 1000 the distance is rounded to whole metres, e.g. 850.4 gives "850 m". Otherwise
        // it is shown in km with one decimal, e.g. 12345 gives "12.3 km". Locale.US keeps the
        // decimal mark a dot.
        val distStr = if (distMeters < 1000) {
            String.format(Locale.US, "%d m", Math.round(distMeters))
        } else {
            String.format(Locale.US, "%.1f km", distMeters / 1000.0)
        }
        tvDistance.text = distStr

        // The time is divided by 60000, so it is taken as milliseconds, and any fraction of a
        // minute is dropped. For example, 5,400,000 gives 90 min, shown as "~1h 30m", while
        // 2,700,000 gives "~45 min".
        val mins = (route.time / 60000).toInt()
        val timeStr = if (mins < 60) {
            "~${mins} min"
        } else {
            "~${mins / 60}h ${mins % 60}m"
        }
        tvTime.text = timeStr
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_article_details, container, false)
        return view
    }

    override fun onDestroyView() {
        // The banner is destroyed with the view so it does not outlive its container;
        // onViewCreated makes a new one.
        adView?.destroy()
        adView = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // onViewCreated has set articleTitle before onStart runs, so the title bar gets the
        // argument's title, or null when there was none.
        val host = activity as MainActivityHost?
        host!!.getTitleBar()!!.show()
        // Set title
        val host2 = activity as MainActivityHost?
        host2!!.getTitleBar()!!.setTitle(articleTitle)
    }

    override fun onStop() {
        super.onStop()
        val host = activity as MainActivityHost?
        host!!.getTitleBar()!!.hide()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val adContainer = view.findViewById<FrameLayout>(R.id.ad_container)

        val orientation = resources.configuration.orientation
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            adContainer.visibility = View.GONE
        } else {
            adContainer.removeAllViews()
            val banner = BannerAdView(requireContext())
            banner.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX")

            val display = requireActivity().windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)
            val density = outMetrics.density
            val adWidthPixels = outMetrics.widthPixels
            // Screen width in dp for the adaptive size, e.g. 1080 px at density 2.75 gives 392.
            val adWidth = (adWidthPixels / density).toInt()
            val adSize = BannerAdSize.getAdaptiveSize(requireActivity(), adWidth)

            banner.setAdSize(adSize)
            val adViewLayoutParams = adContainer.layoutParams
            // The container gets the ad's height before loading so the space is reserved. This
            // step is skipped if the container has no layout params.
            if (adViewLayoutParams != null) {
                adViewLayoutParams.height = adSize.getHeightInPixels(requireContext())
                adContainer.layoutParams = adViewLayoutParams
            }
            adContainer.addView(banner)

            val adRequest = BannerAdRequest(BannerAdRequest.Builder())
            banner.loadAd(adRequest)
            adContainer.visibility = View.VISIBLE
            adView = banner
        }

        // Apply padding for action bar
        val typedValue = TypedValue()
        // Adds a quarter of the action bar height on top, e.g. 168 px adds 42 px. The view is
        // freshly inflated each time, so the padding does not pile up.
        if (requireContext().theme.resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
            val actionBarHeight = TypedValue.complexToDimensionPixelSize(typedValue.data, resources.displayMetrics)
            view.setPadding(view.paddingLeft, view.paddingTop + actionBarHeight / 4, view.paddingRight, view.paddingBottom)
        }

        // --- Initialize ViewModels & DAOs --- //
        val wikivoyageArticleEnDao: WikivoyageArticleEnDao = MapsApplication.database.wikivoyageArticleDao()
        wikivoyageViewModelFactory = ArticleSearchViewModelFactory(wikivoyageArticleEnDao)

        // Scoped to the activity, so the same instance is shared with other fragments of that
        // activity. The factory is used only when no instance exists yet.
        wikivoyageViewModel = ViewModelProvider(
            requireActivity(),
            wikivoyageViewModelFactory
        )[ArticleSearchViewModel::class.java]

        // Initialize Storage ViewModel
        storageViewModelFactory = StorageViewModelFactory(requireActivity().applicationContext)
        storageViewModel = ViewModelProvider(
            requireActivity(),
            storageViewModelFactory
        )[MapViewportState::class.java]

        // --- Observe Article Details --- //
        articleTitle = arguments?.getString("title")

        // Observing with viewLifecycleOwner stops delivery when the view is destroyed, so a
        // recreated view does not gather duplicate observers. Without a title nothing is queried.
        if (articleTitle != null) {
            wikivoyageViewModel.articleDao.getArticleDetailsEn(articleTitle!!).observe(
                viewLifecycleOwner,
                Observer(ArticleDetailsBinder(0, view, this)::invoke)
            )
        }
    }
}
