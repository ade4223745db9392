/*
 * Called by the search-params mediator when searchQuery changes. It pairs the new query with the
 * currently selected article and emits the pair, which switchMap turns into a DAO query.
 */
package app.guides.ui;

import kotlin.Unit;

import androidx.lifecycle.MediatorLiveData;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

/**
 * Combines the selected article with a changed search query into search parameters.
 */
public final class SearchQueryFunction implements Function1 {
    public final ArticleSearchViewModel viewModel;
    public final MediatorLiveData searchResults;

    public SearchQueryFunction(ArticleSearchViewModel viewModel, MediatorLiveData searchResults) {
        this.viewModel = viewModel;
        this.searchResults = searchResults;
    }

    @Override
    public final Object invoke(Object p1) {
        String query = (String) p1;
        String article = this.viewModel.selectedArticle.getValue();
        // With no selected article the query change is dropped, so typing before a selection
        // starts no search.
        if (article != null) {
            Intrinsics.checkNotNull(query);
            ArticleSearchViewModel.SearchParams params = new ArticleSearchViewModel.SearchParams(article, query);
            this.searchResults.setValue(params);
        }
        return Unit.INSTANCE;
    }
}
