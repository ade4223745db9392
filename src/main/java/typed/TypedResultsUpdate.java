package typed;

import app.guides.ui.ArticleSearchViewModel;

import kotlin.Unit;

import androidx.lifecycle.MediatorLiveData;

import prisavel.net.mapsv3_java.poidatabase.WikivoyageArticleEn;

import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

/**
 * Re-filters the listings already found in a guide when the chosen types change (kind 1, the only
 * kind the app makes). Until a search has given a list nothing is emitted.
 */
public final class TypedResultsUpdate implements Function1 {
    public final int kind;
    public final ArticleSearchViewModel viewModel;
    public final MediatorLiveData typedResults;

    public TypedResultsUpdate(int kind, ArticleSearchViewModel viewModel, MediatorLiveData typedResults) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.typedResults = typedResults;
    }

    @Override
    public final Object invoke(Object p1) {
        Set<String> filterTypes = (Set<String>) p1;
        List<WikivoyageArticleEn> articles = (List<WikivoyageArticleEn>) this.viewModel.searchResults.getValue();
        if (articles != null) {
            Intrinsics.checkNotNull(filterTypes);
            this.typedResults.setValue(ArticleSearchViewModel.filterArticlesByTypeAlt(articles, filterTypes));
        }
        return Unit.INSTANCE;
    }
}
