/*
 * Looks up a Wikivoyage article for a place, trying the Wikidata id, then the title, then a small
 * box around the coordinates. It passes the result, which may be null, with the given text view
 * and button to WikivoyageDescriptionUpdater on the UI thread.
 */
package app.home.listeners;

import android.widget.Button;
import android.widget.TextView;

import prisavel.net.mapsv3_java.MapsApplication;
import prisavel.net.mapsv3_java.poidatabase.WikivoyageArticleEn;
import prisavel.net.mapsv3_java.ui.home.HomeFragment;

public final class WikivoyageLookupTask implements Runnable {
    public final HomeFragment fragment;
    public final String wikidataId;
    public final String title;
    public final double lat;
    public final double lon;
    public final TextView textView;
    public final Button button;

    public WikivoyageLookupTask(HomeFragment fragment, String wikidataId, String title, double lat, double lon, TextView textView, Button button) {
        this.fragment = fragment;
        this.wikidataId = wikidataId;
        this.title = title;
        this.lat = lat;
        this.lon = lon;
        this.textView = textView;
        this.button = button;
    }

    @Override
    public final void run() {
        String title = this.title;
        double lat = this.lat;
        double lng = this.lon;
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
            // Priority 3: lookup by location
            if (article == null) {
                // The box spans 0.0001 each way: at lat 48.0 and lng 17.0 it covers 47.9999 to
                // 48.0001 and 16.9999 to 17.0001.
                final double offset = 0.0001;
                article = MapsApplication.DatabaseHolder.getDatabase().wikivoyageArticleDao().getByLocation(
                        lat - offset,
                        lat + offset,
                        lng - offset,
                        lng + offset
                );
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If the fragment has no activity any more, the updater is not run.
        if (f.getActivity() != null) {
            f.getActivity().runOnUiThread(new WikivoyageDescriptionUpdater(f, article, textView, button));
        }
    }
}
