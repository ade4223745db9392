package tasks;

import app.guides.ui.ArticleSearchViewModel;

import kotlin.text.StringsKt;

import kotlin.jvm.functions.Function1;

/**
 * Loads the guides for the title typed on the guides screen (kind 2, the only kind the app
 * makes): a blank title loads one row per guide, any other text the guides with a listing that
 * matches it.
 */
public final class ArticleButtonUpdateTask implements Function1 {
    public final int kind;
    public final ArticleSearchViewModel viewModel;

    public ArticleButtonUpdateTask(int kind, ArticleSearchViewModel viewModel) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object p1) {
        String title = (String) p1;
        return StringsKt.isBlank(title)
                ? this.viewModel.articleDao.getDistinctArticlesEn()
                : this.viewModel.articleDao.searchDistinctArticles(title);
    }
}
