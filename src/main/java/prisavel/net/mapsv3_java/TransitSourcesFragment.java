/*
 * Shows a plain-text attribution page for transit data: a title line, then fields read from a
 * metadata.json file, with web addresses made clickable. The file is looked for first beside the
 * database TransitDbHelper resolves for "rangoon_myanmar", then at the helper's getMetadataFile
 * location. If neither exists, or the file fails to read or parse, an unavailable message follows
 * the title. appendField and readFile are static helpers that onViewCreated uses. onStart and
 * onStop call c() and a() on the object the j.e_2 host returns from t(), as the settings screen
 * does.
 */
package prisavel.net.mapsv3_java;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import prisavel.net.mapsv3_java.data.transit.TransitDbHelper;

import j.e_2;
import j.x_2;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TransitSourcesFragment extends Fragment {

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_transit_sources, viewGroup, false);
    }

    /**
     * Also resolves R.string.menu_item_about_transit_sources through field a of that object and
     * passes the string to b(). The host must be a j.e_2 or the cast throws.
     */
    @Override
    public final void onStart() {
        super.onStart();
        e_2 hostActivity = (e_2) getActivity();
        hostActivity.t().c();

        e_2 hostActivity2 = (e_2) getActivity();
        x_2 actionBarController2 = hostActivity2.t();
        String string = actionBarController2.a.getString(R.string.menu_item_about_transit_sources);
        actionBarController2.b(string);
    }

    @Override
    public final void onStop() {
        super.onStop();
        e_2 hostActivity = (e_2) getActivity();
        hostActivity.t().a();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        TextView textView = view.findViewById(R.id.transit_sources_text);
        // The title formats licence_attribution_title with the app name and is followed by a blank
        // line.
        String trimResult = getString(R.string.licence_attribution_title, "Yangon Offline Map").trim();

        StringBuilder builder = new StringBuilder();
        builder.append(trimResult);
        builder.append("\n\n");

        // Prefer the metadata.json next to the transit database, else the helper's default location
        TransitDbHelper transitDbHelper = new TransitDbHelper(requireContext().getApplicationContext());
        File transitDbFile = transitDbHelper.resolveTransitDbFile("rangoon_myanmar");
        File metadataFile = null;
        if (transitDbFile != null) {
            File parentFile = transitDbFile.getParentFile();
            if (parentFile != null) {
                File maybeFile = new File(parentFile, "metadata.json");
                if (maybeFile.exists()) {
                    metadataFile = maybeFile;
                }
            }
        }

        if (metadataFile == null) {
            // The default location is used only when it exists; otherwise metadataFile stays null.
            metadataFile = transitDbHelper.getMetadataFile("rangoon_myanmar");
            if (!metadataFile.exists()) {
                metadataFile = null;
            }
        }

        JSONObject metadata = null;
        if (metadataFile != null && metadataFile.exists()) {
            try {
                String json = readFile(metadataFile);
                metadata = new JSONObject(json);
            } catch (IOException | JSONException ignored) {
                metadata = null;
            }
        }

        String text;
        // Without metadata the text keeps its trailing newline; the metadata branch trims it at
        // the end.
        if (metadata == null) {
            String trimMessage = getString(R.string.transit_metadata_unavailable).trim();
            builder.append(trimMessage).append("\n");
            text = builder.toString();
        } else {
            // Top-level city_id, provider_name and attribution_text each add a line only when
            // non-empty. The attribution puts its label on one line and the text on the next.
            String cityId = metadata.optString("city_id", "");
            if (!cityId.isEmpty()) {
                String trimCityId = getString(R.string.transit_artifact_city_id, cityId).trim();
                builder.append(trimCityId).append("\n");
            }
            String providerName = metadata.optString("provider_name", "");
            if (!providerName.isEmpty()) {
                String trimProvider = getString(R.string.transit_artifact_provider, providerName).trim();
                builder.append(trimProvider).append("\n");
            }
            String attribution = metadata.optString("attribution_text", "");
            if (!attribution.isEmpty()) {
                String trimAttribution = getString(R.string.transit_attribution_label).trim();
                builder.append(trimAttribution).append("\n");
                builder.append(attribution).append("\n");
            }
            
            JSONArray feeds = metadata.optJSONArray("feeds");
            // An absent or empty feeds array shows the sources-unavailable message instead of a
            // list.
            if (feeds != null && feeds.length() > 0) {
                builder.append("\n");
                String trimSources = getString(R.string.transit_sources_label).trim();
                builder.append(trimSources).append("\n");
                
                for (int i = 0; i < feeds.length(); i++) {
                    // Non-object entries are skipped but still use up a number, because labels
                    // count from the array index plus one. A string at index 0 makes the first
                    // real feed read as 2.
                    JSONObject feed = feeds.optJSONObject(i);
                    if (feed != null) {
                        String feedId = feed.optString("feed_id", "");
                        // The shown name is provider_name, else display_name, else feed_id.
                        // Example: {feed_id: "ygn", display_name: "Bus"} gives "Bus" plus the
                        // feed_id suffix for "ygn". With only feed_id, the name is "ygn" and no
                        // suffix is added, since it would repeat the name.
                        String displayName = feed.optString("provider_name", "");
                        String providerName2 = feed.optString("display_name", "");
                        if (displayName.isEmpty()) {
                            displayName = providerName2.isEmpty() ? feedId : providerName2;
                        }
                        
                        String template = getString(R.string.transit_feed_label, (i + 1), displayName).trim();
                        builder.append(template);
                        
                        if (!feedId.isEmpty() && !feedId.equals(displayName)) {
                            builder.append(" ");
                            String trimFeedId = getString(R.string.transit_feed_id_suffix, feedId).trim();
                            builder.append(trimFeedId);
                        }
                        builder.append("\n");
                        
                        // Each URL field adds a "label: value" line only when present, and a blank
                        // line ends every feed.
                        appendField(builder, getString(R.string.transit_source_gtfs_field), feed.optString("gtfs_url", ""));
                        appendField(builder, getString(R.string.transit_source_license_field), feed.optString("license_url", ""));
                        appendField(builder, getString(R.string.transit_source_terms_field), feed.optString("terms_url", ""));
                        appendField(builder, getString(R.string.transit_source_notes_field), feed.optString("source_url", ""));
                        
                        String feedAttribution = feed.optString("attribution_text", "");
                        if (!feedAttribution.isEmpty()) {
                            String trimFeedAtt = getString(R.string.transit_feed_attribution, feedAttribution).trim();
                            builder.append(trimFeedAtt).append("\n");
                        }
                        builder.append("\n");
                    }
                }
            } else {
                String trimUnavailable = getString(R.string.transit_sources_unavailable).trim();
                builder.append(trimUnavailable).append("\n");
            }
            text = builder.toString().trim();
        }

        textView.setText(text);
        // The mask 1 is Linkify.WEB_URLS, so only web addresses become links; LinkMovementMethod
        // makes them respond to taps.
        Linkify.addLinks(textView, 1);
        textView.setLinksClickable(true);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Trims the value and appends nothing for null, empty or whitespace-only input, so absent JSON
     * fields leave no bare label.
     */
    public static void appendField(StringBuilder builder, String label, String value) {
        String trimmed = value != null ? value.trim() : "";
        if (trimmed.isEmpty()) {
            return;
        }
        builder.append(label).append(": ").append(trimmed).append("\n");
    }

    /**
     * Reads the whole file as UTF-8 in 4096-char chunks. The reader is closed by
     * try-with-resources even on error, and any IOException goes to the caller.
     */
    public static String readFile(File file) throws IOException {
        StringBuilder builder = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8))) {
            char[] buffer = new char[4096];
            int read;
            while ((read = reader.read(buffer)) != -1) {
                builder.append(buffer, 0, read);
            }
        }
        return builder.toString();
    }
}
