/*
 * Opens the article details screen for one Wikivoyage article on click, passing only the article's
 * title in a Bundle under the key "title".
 */
package app.home.listeners;

import prisavel.net.mapsv3_java.R;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import prisavel.net.mapsv3_java.poidatabase.WikivoyageArticleEn;
import prisavel.net.mapsv3_java.ui.home.HomeFragment;

public final class WikivoyageArticleClickListener implements View.OnClickListener {
    public final HomeFragment fragment;
    public final WikivoyageArticleEn article;

    public WikivoyageArticleClickListener(HomeFragment homeFragment, WikivoyageArticleEn article) {
        this.fragment = homeFragment;
        this.article = article;
    }

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        Bundle bundle = new Bundle();
        bundle.putString("title", article.getTitle());
        // The nav controller is looked up from the fragment's root view, so the fragment's view
        // must exist when the click happens. The move uses the action defined from the maps
        // destination.
        Navigation.findNavController(fragment.getView()).navigate(R.id.action_navigation_maps_to_articleDetailsFragment, bundle, null);
    }
}
