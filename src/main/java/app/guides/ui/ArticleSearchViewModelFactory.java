/*
 * Supplies ViewModelProvider with an ArticleSearchViewModel built on the DAO given here. Each
 * create call makes a new instance, and the provider keeps that instance for its owner.
 */
package app.guides.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import prisavel.net.mapsv3_java.poidatabase.WikivoyageArticleEnDao;

import kotlin.jvm.internal.Intrinsics;

/**
 * Factory for creating ArticleSearchViewModel with proper dependencies.
 */
public final class ArticleSearchViewModelFactory implements ViewModelProvider.Factory {
    public final WikivoyageArticleEnDao articleDao;

    public ArticleSearchViewModelFactory(WikivoyageArticleEnDao wikivoyageArticleEnDao) {
        Intrinsics.checkNotNullParameter(wikivoyageArticleEnDao, "wikivoyageArticleEnDao");
        this.articleDao = wikivoyageArticleEnDao;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // isAssignableFrom also accepts supertypes, so a request for ViewModel.class returns an
        // ArticleSearchViewModel; any other class throws.
        if (!modelClass.isAssignableFrom(ArticleSearchViewModel.class)) {
            throw new IllegalArgumentException("Unknown ViewModel class");
        }
        return (T) new ArticleSearchViewModel(this.articleDao);
    }
}
