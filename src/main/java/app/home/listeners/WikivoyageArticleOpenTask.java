/*
 * Opens the article found by WikivoyageArticleLookupTask. A null article shows a short not-found
 * toast. Otherwise the article's title goes under the title key of a Bundle, and the controller
 * that NavigationHelper.findController returns for the fragment's view navigates to
 * wikipediaDetailFragment with it.
 */
package app.home.listeners;

import android.os.Bundle;
import android.widget.Toast;

import prisavel.net.mapsv3_java.R;
import prisavel.net.mapsv3_java.poidatabase.WikivoyageArticleEn;
import prisavel.net.mapsv3_java.ui.home.HomeFragment;
import navigation.NavigationHelper;

public final class WikivoyageArticleOpenTask implements Runnable {
    public final HomeFragment fragment;
    public final WikivoyageArticleEn article;

    public WikivoyageArticleOpenTask(HomeFragment fragment, WikivoyageArticleEn article) {
        this.fragment = fragment;
        this.article = article;
    }

    @Override
    public final void run() {
        HomeFragment f = fragment;
        WikivoyageArticleEn wiki = article;
        if (wiki == null) {
            // requireContext throws IllegalStateException if the fragment is no longer attached
            // when this runs.
            Toast.makeText(f.requireContext(), R.string.wikivoyage_not_found, Toast.LENGTH_SHORT).show();
            return;
        }
        Bundle args = new Bundle();
        args.putString("title", wiki.getTitle());

        NavigationHelper.findController(f.getView()).navigate(R.id.wikipediaDetailFragment, args, null);
    }
}
