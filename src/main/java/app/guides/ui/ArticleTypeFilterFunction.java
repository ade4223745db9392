/*
 * Called by filteredArticles when typeFilter changes: it filters the articles currently held by
 * articlesByTitle and publishes the result to filteredArticles.
 */
package app.guides.ui;

import kotlin.Unit;

import androidx.lifecycle.MediatorLiveData;

import prisavel.net.mapsv3_java.poidatabase.WikivoyageArticleEn;

import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

/**
 * Re-filters the articles loaded for the title whenever the type filter changes.
 */
public final class ArticleTypeFilterFunction implements Function1 {
    public final ArticleSearchViewModel viewModel;
    public final MediatorLiveData nearbyArticles;

    public ArticleTypeFilterFunction(ArticleSearchViewModel viewModel, MediatorLiveData nearbyArticles) {
        this.viewModel = viewModel;
        this.nearbyArticles = nearbyArticles;
    }

    @Override
    public final Object invoke(Object p1) {
        Set<String> filterTypes = (Set<String>) p1;
        List<WikivoyageArticleEn> articles = (java.util.List<WikivoyageArticleEn>) this.viewModel.articlesByTitle.getValue();
        // Before articlesByTitle holds a value, the filter change is dropped here and
        // filteredArticles keeps its value.
        if (articles != null) {
            Intrinsics.checkNotNull(filterTypes);
            // An empty set passes the list through unchanged; otherwise only articles whose type
            // is in the set remain.
            List filtered = ArticleSearchViewModel.filterArticlesByType(articles, filterTypes);
            this.nearbyArticles.setValue(filtered);
        }
        return Unit.INSTANCE;
    }
}
