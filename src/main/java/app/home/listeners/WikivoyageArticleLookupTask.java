/*
 * Finds the Wikivoyage article for a place in the local database, first by Wikidata id when one is
 * given and then by title. It hands the result, which may be null, to WikivoyageArticleOpenTask on
 * the UI thread.
 */
package app.home.listeners;

import prisavel.net.mapsv3_java.MapsApplication;
import prisavel.net.mapsv3_java.poidatabase.WikivoyageArticleEn;
import prisavel.net.mapsv3_java.ui.home.HomeFragment;

public final class WikivoyageArticleLookupTask implements Runnable {
    public final HomeFragment fragment;
    public final String wikidataId;
    public final String title;

    public WikivoyageArticleLookupTask(HomeFragment fragment, String wikidataId, String title) {
        this.fragment = fragment;
        this.wikidataId = wikidataId;
        this.title = title;
    }

    @Override
    public final void run() {
        String title = this.title;
        HomeFragment f = fragment;

        WikivoyageArticleEn article = null;
        String wikidataId = this.wikidataId;
        try {
            // Priority 1: lookup by Wikidata QID
            if (wikidataId != null && !wikidataId.isEmpty()) {
                article = MapsApplication.DatabaseHolder.getDatabase().wikivoyageArticleDao().getByWikidata(wikidataId);
            }
            // Priority 2: lookup by title
            if (article == null) {
                article = MapsApplication.DatabaseHolder.getDatabase().wikivoyageArticleDao().getByTitle(title);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Without an attached activity the result is dropped.
        if (f.getActivity() != null) {
            f.getActivity().runOnUiThread(new WikivoyageArticleOpenTask(f, article));
        }
    }
}
