/*
 * Runs on each newly loaded list of guide articles. It filters the list by the view model's
 * current type filter and sets the result on filteredArticles.
 */
package nearby;

import app.guides.ui.ArticleSearchViewModel;

import kotlin.Unit;

import androidx.lifecycle.MediatorLiveData;

import prisavel.net.mapsv3_java.poidatabase.WikivoyageArticleEn;

import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

/**
 * Filters a newly loaded guide list by the chosen types (kind 1, the only kind the app makes).
 */
public final class NearbyArticlesUpdate implements Function1 {
    public final int kind;
    public final MediatorLiveData filteredArticles;
    public final ArticleSearchViewModel viewModel;

    public NearbyArticlesUpdate(int kind, MediatorLiveData filteredArticles, ArticleSearchViewModel viewModel) {
        this.kind = kind;
        this.filteredArticles = filteredArticles;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object p1) {
        List<WikivoyageArticleEn> articles = (List<WikivoyageArticleEn>) p1;
        Set<String> filterTypes = this.viewModel.typeFilter.getValue();
        // Throws if the type filter has no value yet, so the filter must be set before the first
        // list arrives.
        Intrinsics.checkNotNull(filterTypes);
        // setValue, unlike postValue, must be called on the main thread.
        this.filteredArticles.setValue(ArticleSearchViewModel.filterArticlesByType(articles, filterTypes));
        return Unit.INSTANCE;
    }
}
