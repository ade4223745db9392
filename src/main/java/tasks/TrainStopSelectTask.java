/*
 * Each new guide value is paired with the view model's current search query and pushed into the
 * searchParams MediatorLiveData as one SearchParams, so a guide change and the query reach
 * observers together.
 */
package tasks;

import app.guides.ui.ArticleSearchViewModel;

import kotlin.Unit;

import androidx.lifecycle.MediatorLiveData;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

/**
 * Combines a newly selected guide with the current search query into search parameters (kind 1,
 * the only kind the app makes).
 */
public final class TrainStopSelectTask implements Function1 {
    public final int kind;
    public final MediatorLiveData searchParams;
    public final ArticleSearchViewModel viewModel;

    public TrainStopSelectTask(int kind, MediatorLiveData searchParams, ArticleSearchViewModel viewModel) {
        this.kind = kind;
        this.searchParams = searchParams;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object p1) {
        String article = (String) p1;
        String query = this.viewModel.searchQuery.getValue();
        // A null guide emits nothing; otherwise the query must already be non-null, because
        // checkNotNull throws rather than let SearchParams be built with a missing query.
        if (article != null) {
            Intrinsics.checkNotNull(query);
            this.searchParams.setValue(new ArticleSearchViewModel.SearchParams(article, query));
        }
        return Unit.INSTANCE;
    }
}
