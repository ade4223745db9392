/*
 * Lists the articles of one guide, named by the "article" argument, with a search box and type
 * chips. onViewCreated pads the root for the action bar, gets the storage and article ViewModels
 * from the activity scope, and sets up a list adapter given the root view, this fragment and the
 * storage store. Typing writes the text to the ViewModel's searchQuery. The guide goes to its
 * selectedArticle, and typedResults and the guide's distinct types are observed, feeding
 * ArticleListConsumer and ChipBuilder. The title bar is shown with the guide name in onStart and
 * hidden in onStop.
 */
package prisavel.net.mapsv3_java.ui.guides

import hosting.MainActivityHost
import storage.MapViewportState
import storage.StorageViewModelFactory
import app.guides.ui.ArticleListConsumer
import app.guides.ui.ArticleSearchViewModel
import app.guides.ui.ArticleSearchViewModelFactory
import app.guides.ui.ChipBuilder

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.chip.ChipGroup
import com.google.android.material.textfield.TextInputEditText

import prisavel.net.mapsv3_java.MapsApplication
import prisavel.net.mapsv3_java.R
import prisavel.net.mapsv3_java.poidatabase.WikivoyageArticleEnDao

/**
 * Fragment displaying the list of articles for a specific guide.
 * Handles search and filtering by type.
 */
class ArticlesFragment : Fragment() {
    lateinit var wikivoyageViewModelFactory: ArticleSearchViewModelFactory
    lateinit var wikivoyageViewModel: ArticleSearchViewModel
    
    /**
     * Guide taken from the "article" argument and used as the title-bar title; it is null when the
     * argument is missing.
     */
    internal var selectedArticle: String? = null

    lateinit var recyclerviewWikivoyageArticles: RecyclerView
    var adapter: ArticlesAdapter? = null
    
    lateinit var wikivoyageArticleEnDao: WikivoyageArticleEnDao

    lateinit var storageViewModelFactory: StorageViewModelFactory
    lateinit var storageViewModel: MapViewportState

    internal val seenArticles = mutableSetOf<Any>()

    /** The listing types chosen with the chips; the chips read them as the selected tags. */
    @JvmField val selectedTypes = LinkedHashSet<String>()
    /**
     * Returns the same LinkedHashSet, not a copy, so it reflects every change to selectedTypes in
     * insertion order; only its declared type is read-only.
     */
    val selectedTags: Set<String> get() = selectedTypes

    /** Gives the list adapter the fragment and its root view. */
    class ArticleItemCallback(view: View, fragment: ArticlesFragment) : Callbacks(view, fragment)

    /** What the list rows reach: the fragment's root view and the fragment. */
    open class Callbacks(@JvmField val view: View, @JvmField val fragment: ArticlesFragment)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_articles, container, false)
    }

    override fun onDestroyView() {
        // Calls a() on each of the adapter's loaded ads and then empties the list before the view
        // goes. Nothing runs if no adapter was made.
        adapter?.let { adapterInst ->
            adapterInst.loadedAds.forEach { it.a() }
            adapterInst.loadedAds.clear()
        }
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // onViewCreated runs before onStart, so selectedArticle is already set when the title is
        // applied.
        val host = activity as MainActivityHost?
        host!!.getTitleBar()!!.show()
        val host2 = activity as MainActivityHost?
        host2!!.getTitleBar()!!.setTitle(selectedArticle)
    }

    override fun onStop() {
        super.onStop()
        val host = activity as MainActivityHost?
        host!!.getTitleBar()!!.hide()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val typedValue = TypedValue()
        if (requireContext().theme.resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
            val actionBarHeight = TypedValue.complexToDimensionPixelSize(typedValue.data, resources.displayMetrics)
            // Adds a quarter of the action bar height to the top padding, e.g. 168 px adds 42 px.
            view.setPadding(view.paddingLeft, view.paddingTop + (actionBarHeight / 4), view.paddingRight, view.paddingBottom)
        }

        storageViewModelFactory = StorageViewModelFactory(requireActivity().applicationContext)
        storageViewModel = ViewModelProvider(requireActivity(), storageViewModelFactory)[MapViewportState::class.java]

        wikivoyageArticleEnDao = MapsApplication.database.wikivoyageArticleDao()
        wikivoyageViewModelFactory = ArticleSearchViewModelFactory(wikivoyageArticleEnDao)

        // Activity-scoped, so the same instance is shared with ArticleDetailsFragment when both
        // run in the same activity.
        wikivoyageViewModel = ViewModelProvider(
            requireActivity(),
            wikivoyageViewModelFactory
        )[ArticleSearchViewModel::class.java]

        recyclerviewWikivoyageArticles = view.findViewById(R.id.recyclerview_wikivoyage_articles)

        adapter = ArticlesAdapter(ArticleItemCallback(view, this), storageViewModel.store)
        recyclerviewWikivoyageArticles.adapter = adapter
        recyclerviewWikivoyageArticles.layoutManager = LinearLayoutManager(requireContext())
        // With no item animator, rows change without animation when results are replaced.
        recyclerviewWikivoyageArticles.itemAnimator = null

        val searchEditView = view.findViewById<TextInputEditText>(R.id.search_edit)
        val chipGroup = view.findViewById<ChipGroup>(R.id.chip_group)

        searchEditView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Every edit pushes the full text; a null Editable becomes an empty string.
                wikivoyageViewModel.searchQuery.setValue(s?.toString() ?: "")
            }
        })

        // Without the argument nothing is observed, so neither the list nor the chips get data
        // here.
        arguments?.getString("article")?.let { articleLang ->
            selectedArticle = articleLang
            wikivoyageViewModel.selectedArticle.setValue(articleLang)

            // Both observers use viewLifecycleOwner, so they stop with the view and a recreated
            // view does not add duplicates.
            wikivoyageViewModel.typedResults.observe(
                viewLifecycleOwner,
                Observer(ArticleListConsumer(0, this)::invoke)
            )

            wikivoyageViewModel.articleDao.getDistinctTypes(articleLang).observe(
                viewLifecycleOwner,
                Observer(ChipBuilder(0, chipGroup, this)::invoke)
            )
        }
    }
}
