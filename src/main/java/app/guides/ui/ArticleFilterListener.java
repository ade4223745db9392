/*
 * Keeps the articles fragment's selected type set in step with one category toggle. After each
 * change it republishes the whole set, passed through Y6.r_2.k0, as the view model's pending type
 * filter. One listener exists per category string: checking adds that category and unchecking
 * removes it.
 */
package app.guides.ui;

import android.widget.CompoundButton;

import kotlin.jvm.internal.Intrinsics;
import prisavel.net.mapsv3_java.ui.guides.ArticlesFragment;

import java.util.LinkedHashSet;

public final class ArticleFilterListener implements CompoundButton.OnCheckedChangeListener {
    public final ArticlesFragment fragment;
    public final String category;

    public ArticleFilterListener(ArticlesFragment fragment, String category) {
        this.fragment = fragment;
        this.category = category;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        Intrinsics.checkNotNullParameter(compoundButton, "<unused var>");
        ArticlesFragment articlesFragment = this.fragment;
        // All category toggles of the fragment share this set, so the published value covers every
        // checked category, in insertion order.
        LinkedHashSet<String> linkedHashSet = articlesFragment.selectedTypes;
        String str = this.category;
        if (z) {
            linkedHashSet.add(str);
        } else {
            linkedHashSet.remove(str);
        }
        // wikivoyageViewModel must be initialised before any toggle fires. Otherwise
        // UninitializedPropertyAccessException is thrown after the set has already changed.
        ArticleSearchViewModel articleSearchViewModel = articlesFragment.wikivoyageViewModel;
        if (articleSearchViewModel != null) {
            articleSearchViewModel.pendingTypeFilter.setValue(Y6.r_2.k0(linkedHashSet));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("wikivoyageViewModel");
            throw null;
        }
    }
}
