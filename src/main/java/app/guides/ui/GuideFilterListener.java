/*
 * Mirrors one category toggle into the guides fragment's typeSet. It then publishes the resulting
 * set, passed through Y6.r_2.k0, to the view model's typeFilter. Checking adds the category and
 * unchecking removes it.
 */
package app.guides.ui;

import android.widget.CompoundButton;

import kotlin.jvm.internal.Intrinsics;
import prisavel.net.mapsv3_java.ui.guides.GuidesFragment;

import java.util.LinkedHashSet;

public final class GuideFilterListener implements CompoundButton.OnCheckedChangeListener {
    public final GuidesFragment fragment;
    public final String category;

    public GuideFilterListener(GuidesFragment fragment, String type) {
        this.fragment = fragment;
        this.category = type;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        Intrinsics.checkNotNullParameter(compoundButton, "<unused var>");
        GuidesFragment guidesFragment = this.fragment;
        // Adding a category that is already present, or removing one that is absent, leaves the
        // set unchanged, but the filter value is still republished.
        LinkedHashSet<String> linkedHashSet = guidesFragment.typeSet;
        String str = this.category;
        if (z) {
            linkedHashSet.add(str);
        } else {
            linkedHashSet.remove(str);
        }
        ArticleSearchViewModel articleSearchViewModel = guidesFragment.wikivoyageViewModel;
        // If wikivoyageViewModel is not yet initialised, the set has already been changed by the
        // time the exception is thrown.
        if (articleSearchViewModel != null) {
            articleSearchViewModel.typeFilter.setValue(Y6.r_2.k0(linkedHashSet));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("wikivoyageViewModel");
            throw null;
        }
    }
}
