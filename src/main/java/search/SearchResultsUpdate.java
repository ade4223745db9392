/*
 * Acts as a Kotlin function that receives each newly loaded list of guide listings. invoke reads
 * the view model's pending type filter, narrows the list with filterArticlesByTypeAlt and sets the
 * result on typedResults, returning Unit as a Kotlin function must.
 */
package search;

import app.guides.ui.ArticleSearchViewModel;

import kotlin.Unit;

import androidx.lifecycle.MediatorLiveData;

import prisavel.net.mapsv3_java.poidatabase.WikivoyageArticleEn;

import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

/**
 * Filters newly loaded listings of a guide by the chosen types (kind 1, the only kind the app
 * makes).
 */
public final class SearchResultsUpdate implements Function1 {
    /**
     * Stored but never read: invoke filters the same way whatever kind holds.
     */
    public final int kind;
    public final MediatorLiveData typedResults;
    public final ArticleSearchViewModel viewModel;

    public SearchResultsUpdate(int kind, MediatorLiveData typedResults, ArticleSearchViewModel viewModel) {
        this.kind = kind;
        this.typedResults = typedResults;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object p1) {
        List<WikivoyageArticleEn> articles = (List<WikivoyageArticleEn>) p1;
        Set<String> filterTypes = this.viewModel.pendingTypeFilter.getValue();
        // This throws if pendingTypeFilter has no value yet, so a type set must be in place before
        // any listings arrive.
        Intrinsics.checkNotNull(filterTypes);
        this.typedResults.setValue(ArticleSearchViewModel.filterArticlesByTypeAlt(articles, filterTypes));
        return Unit.INSTANCE;
    }
}
