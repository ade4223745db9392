/*
 * When run, shows an article's description in the given text view and reveals the given button,
 * wiring it to a new WikivoyageArticleClickListener built from the fragment and article.
 */
package app.home.listeners;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import prisavel.net.mapsv3_java.poidatabase.WikivoyageArticleEn;
import prisavel.net.mapsv3_java.ui.home.HomeFragment;

public final class WikivoyageDescriptionUpdater implements Runnable {
    public final HomeFragment fragment;
    public final WikivoyageArticleEn article;
    public final TextView descriptionView;
    public final Button actionButton;

    public WikivoyageDescriptionUpdater(HomeFragment fragment, WikivoyageArticleEn article, TextView textView,
            Button button) {
        this.fragment = fragment;
        this.article = article;
        this.descriptionView = textView;
        this.actionButton = button;
    }

    @Override
    public final void run() {
        HomeFragment homeFragment = this.fragment;
        // getClass() throws NullPointerException when the fragment is null, before any view is
        // touched.
        homeFragment.getClass();
        WikivoyageArticleEn article = this.article;
        // A null article leaves both views exactly as they were.
        if (article == null) {
            return;
        }
        String description = article.getDescription();
        // A null or empty description leaves the text view unchanged, yet the button is still
        // shown below.
        if (description != null && !description.isEmpty()) {
            TextView tv = this.descriptionView;
            tv.setText(description);
            tv.setVisibility(View.VISIBLE);
        }
        View btn = this.actionButton;
        btn.setVisibility(View.VISIBLE);
        // Each run installs a fresh listener, replacing any earlier one on the button.
        btn.setOnClickListener(new WikivoyageArticleClickListener(homeFragment, article));
    }
}
