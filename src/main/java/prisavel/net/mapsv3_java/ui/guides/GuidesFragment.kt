/*
 * Shows a searchable list of travel guide articles, a row of type filter chips and two attribution
 * texts with clickable links. onViewCreated wires it all together: each edit of the search field
 * is written to the view model's articleTitle, each filteredArticles list is wrapped and handed to
 * the adapter, and each list of distinct types rebuilds the chips. Toggling a chip updates typeSet
 * and passes it to setSelectedTypes. The view model is scoped to the activity while typeSet lives
 * on the fragment, so rebuilt chips take their checked state from typeSet. onDestroyView empties
 * the adapter's loadedAds before the view goes away.
 */
package prisavel.net.mapsv3_java.ui.guides

import app.guides.ui.ArticleSearchViewModel
import app.guides.ui.ArticleSearchViewModelFactory

import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.text.util.Linkify
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.textfield.TextInputEditText

import prisavel.net.mapsv3_java.MainActivity
import prisavel.net.mapsv3_java.MapsApplication
import prisavel.net.mapsv3_java.R

import j.e_2

class GuidesFragment : Fragment() {
    lateinit var wikivoyageViewModel: ArticleSearchViewModel
    lateinit var wikivoyageViewModelFactory: ArticleSearchViewModelFactory

    /**
     * Holds the display names of checked chips in insertion order, and setSelectedTypes receives
     * this same set object on every toggle.
     */
    @JvmField val typeSet = LinkedHashSet<String>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.fragment_guides, container, false)
    }

    override fun onDestroyView() {
        // Only a GuidesAdapter has loadedAds, and this runs before super.onDestroyView while view
        // is still reachable; clearing after the loop drops every held reference.
        view?.findViewById<RecyclerView>(R.id.rv_guides_list)?.adapter?.let { adapter ->
            if (adapter is GuidesAdapter) {
                adapter.loadedAds.forEach { (it as NativeAd).a() }
                adapter.loadedAds.clear()
            }
        }
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        (activity as e_2?)!!.t()!!.c()
        (activity as e_2?)!!.t()!!.b("Wikivoyage Travel Guides - English")

        (activity as? MainActivity)?.applyWindowInsets()
    }

    override fun onStop() {
        super.onStop()
        (activity as e_2?)!!.t()!!.a()

        (activity as? MainActivity)?.applyWindowInsets()
    }

    /**
     * Wraps the fragment's root view so it can be handed to GuidesAdapter.
     */
    class RootView(@JvmField val view: View)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Add a quarter of the action bar height as extra top padding
        val typedValue = TypedValue()
        val hasTypedValue = requireContext().theme.resolveAttribute(
                android.R.attr.actionBarSize,
                typedValue,
                true
            )
        /**
         * resolveAttribute returns false when the theme lacks actionBarSize, and then the padding
         * is left unchanged.
         */
        if (hasTypedValue) {
            val actionBarSize: Int =
                TypedValue.complexToDimensionPixelSize(typedValue.data, resources.displayMetrics)

            view.setPadding(
                view.paddingLeft,
                view.paddingTop + (actionBarSize / 4),
                view.paddingRight,
                view.paddingBottom)
        }

        val wikivoyageDao = MapsApplication.getDatabase().wikivoyageArticleDao()
        wikivoyageViewModelFactory = ArticleSearchViewModelFactory(wikivoyageDao)
        /**
         * The factory is rebuilt on each call, but ViewModelProvider uses it only when the
         * activity has no ArticleSearchViewModel yet.
         */
        wikivoyageViewModel = ViewModelProvider(requireActivity(), wikivoyageViewModelFactory)[ArticleSearchViewModel::class.java]

        val adapter = view.findViewById<RecyclerView>(R.id.rv_guides_list).run {
            val rootView = RootView(view)
            val guidesAdapter = GuidesAdapter(rootView)
            adapter = guidesAdapter
            layoutManager = LinearLayoutManager(requireContext())
            // With no item animator, list updates show without change animations.
            itemAnimator = null

            // run returns the typed GuidesAdapter so the observer below can call submitList on it.
            guidesAdapter
        }

        val searchInput = view.findViewById<TextInputEditText>(R.id.et_search_input)
        val filterButtonsBox = view.findViewById<ChipGroup>(R.id.cg_filter_buttons_box)
        
        searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // A null Editable is treated as an empty query.
                val query = s?.toString() ?: ""
                wikivoyageViewModel.articleTitle.setValue(query)
            }
        })

        wikivoyageViewModel.filteredArticles.observe(viewLifecycleOwner) {
            adapter.submitList(it.map { article -> GuideItem.ArticleItem(article) })
        }

        wikivoyageViewModel.repository.getAllDistinctTypes().observe(viewLifecycleOwner) {
            // Removing the old chips first makes each emission replace the row rather than append
            // to it.
            filterButtonsBox.removeAllViews()

            it.forEach { type ->
                val chip = Chip(requireContext())
                chip.text = type.getTypesName()
                chip.isCheckable = true
                // The checked state is set before the listener is attached, so restoring it does
                // not call setSelectedTypes.
                chip.isChecked = typeSet.contains(type.getTypesName())
                chip.setOnCheckedChangeListener { _, checked ->
                    typeSet.let { set ->
                        if (checked) {
                            // Chips are matched by display name, so two types with the same name
                            // share one entry.
                            set.add(type.getTypesName())
                        } else {
                            set.remove(type.getTypesName())
                        }

                        wikivoyageViewModel.setSelectedTypes(set)
                    }
                }

                filterButtonsBox.addView(chip)
            }
        }

        // Render the first attribution text as HTML with clickable links
        val textView = view.findViewById<TextView>(R.id.txt_from)
        val html = android.text.Html.fromHtml(getString(R.string.about_box_bottom_para_1), android.text.Html.FROM_HTML_MODE_COMPACT)
        textView.text = html
        // When Linkify finds a link it drops every URLSpan, the HTML anchors too; they are set back below.
        Linkify.addLinks(textView, Linkify.ALL)
        /**
         * Without LinkMovementMethod the links render but do not respond to taps. It also makes the
         * text Spannable, so the anchors can be set back on it.
         */
        textView.movementMethod = LinkMovementMethod.getInstance()
        /**
         * Each HTML anchor is put back at its original offsets with its flags; the offsets still
         * line up because Linkify adds spans without changing the characters.
         */
        html.getSpans(0, html.length, URLSpan::class.java).forEach { (textView.text as Spannable).setSpan(it, html.getSpanStart(it), html.getSpanEnd(it), html.getSpanFlags(it)) }

        // Render the second attribution text as HTML with clickable links
        val textView2 = view.findViewById<TextView>(R.id.txt_dev)
        val html2 = android.text.Html.fromHtml(getString(R.string.about_box_bottom_para_3), android.text.Html.FROM_HTML_MODE_COMPACT)
        textView2.text = html2
        Linkify.addLinks(textView2, Linkify.ALL)
        textView2.movementMethod = LinkMovementMethod.getInstance()
        /**
         * Same anchor restore as above, for the second attribution text.
         */
        html2.getSpans(0, html2.length, URLSpan::class.java).forEach { (textView2.text as Spannable).setSpan(it, html2.getSpanStart(it), html2.getSpanEnd(it), html2.getSpanFlags(it)) }
    }
}
