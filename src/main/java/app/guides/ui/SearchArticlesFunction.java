package app.guides.ui;

import kotlin.text.StringsKt;

import kotlin.jvm.functions.Function1;

/**
 * Loads the articles for the search parameters; a blank query loads all articles of the selection.
 */
public final class SearchArticlesFunction implements Function1 {
    public final ArticleSearchViewModel viewModel;

    public SearchArticlesFunction(ArticleSearchViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * searchQuery starts as "", so selecting "X" first yields SearchParams("X", "") and loads
     * every article of "X" via getArticlesEn.
     */
    @Override
    public final Object invoke(Object p1) {
        ArticleSearchViewModel.SearchParams params = (ArticleSearchViewModel.SearchParams) p1;
        return StringsKt.isBlank(params.query)
                ? this.viewModel.articleDao.getArticlesEn(params.article)
                : this.viewModel.articleDao.searchArticles(params.article, params.query);
    }
}
