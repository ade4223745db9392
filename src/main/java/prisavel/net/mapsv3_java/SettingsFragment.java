/*
 * Sets up a settings screen from an XML preference resource and fills in the entries whose state
 * depends on files on disk. The home_time_zone list takes its codes from the metadata of one fixed
 * PMTiles map: "en", an optional "local", then each name:<code> label field found in the vector
 * layers. These codes are cached per file path in MapLabelLanguages.languageCache. The
 * transit_sources entry is enabled only when a metadata.json sits beside the transit database that
 * TransitDbHelper resolves. onResume and onPreferenceChange keep the home_time_zone summary equal
 * to its chosen entry, while onStart and onStop call c() and a() on the object the j.e_2 host
 * returns from t().
 */
package prisavel.net.mapsv3_java;

import app.nav.PreferenceClickListener;
import app.nav.SettingsPreferenceListener;
import app.nav.SliderPreferenceListener;

import app.maps.GzipUtils;
import app.maps.MapLabelLanguages;
import app.maps.MapThemes;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;

import prisavel.net.mapsv3_java.data.transit.TransitDbHelper;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Also acts as the change listener for the home_time_zone list, so a new pick updates the summary
 * before it is stored.
 */
public class SettingsFragment extends PreferenceFragmentCompat implements Preference.OnPreferenceChangeListener {

    /**
     * Builds this screen from R.xml.preferences, picks the root named by s (or the whole tree),
     * then sets up each entry that needs code. It runs from super.onCreate, once the preference
     * manager exists.
     */
    @Override
    public final void onCreatePreferences(Bundle bundle, String s) {
        setPreferencesFromResource(R.xml.preferences, s);

        final String homeTimeZoneKey = "home_time_zone";
        // The cast needs home_time_zone to be a ListPreference in the XML; if the key is absent,
        // this whole block is skipped.
        ListPreference homeTimeZonePreference = (ListPreference) findPreference(homeTimeZoneKey);
        if (homeTimeZonePreference != null) {
            Context context2 = getContext();
            File file = null;
            if (context2 != null) {
                // Only this one fixed map path is checked. With no context, or no regular file
                // there, the list is just "en" and nothing is cached.
                File file2 = new File(context2.getFilesDir(), "maps/rangoon_myanmar/rangoon_myanmar.pmtiles");
                if (file2.isFile()) {
                    file = file2;
                }
            }
            List list;
            if (file == null) {
                list = Collections.singletonList("en");
            } else {
                ConcurrentHashMap concurrentHashMap = MapLabelLanguages.languageCache;
                String absolutePath = file.getAbsolutePath();
                // A cached list is reused without rereading the file, so a map replaced at the
                // same path keeps its old list until that cache entry is removed.
                List list2 = (List) concurrentHashMap.get(absolutePath);

                if (list2 == null) {
                    ArrayList languageList = new ArrayList();
                    // "en" always leads the list, so every result, fallbacks included, holds it.
                    languageList.add("en");
                    JSONObject jSONObject = null;

                    if (file.isFile()) {
                        try (RandomAccessFile raf = new RandomAccessFile(file, "r")) {
                            byte[] headerBytes = new byte[127];
                            // A file shorter than 127 bytes makes readFully throw EOFException,
                            // which the catch below logs, leaving the metadata null.
                            raf.readFully(headerBytes);

                            boolean match = true;
                            // The first seven bytes must equal GzipUtils.PMTILES_MAGIC; otherwise
                            // the file is treated as having no metadata.
                            for (int j = 0; j < 7; j++) {
                                if (headerBytes[j] != GzipUtils.PMTILES_MAGIC[j]) {
                                    match = false;
                                    break;
                                }
                            }

                            if (match) {
                                // Header holds the metadata offset at byte 24 and its length at byte 32
                                ByteBuffer headerBuffer = ByteBuffer.wrap(headerBytes).order(ByteOrder.LITTLE_ENDIAN);
                                long jsonOffset = headerBuffer.getLong(24);
                                long jsonLen = headerBuffer.getLong(32);

                                // Rejects a non-positive offset or length, a block over 4 MiB
                                // (4,194,304 bytes), or one running past the end of the file. This
                                // keeps the int cast below from overflowing and the seek inside
                                // the file.
                                if (jsonOffset > 0 && jsonLen > 0 && jsonLen <= 4194304 && jsonOffset + jsonLen <= raf.length()) {
                                    byte[] jsonBytes = new byte[(int) jsonLen];
                                    raf.seek(jsonOffset);
                                    raf.readFully(jsonBytes);

                                    // Compressed if the header's compression byte says so or the data starts with the gzip magic
                                    boolean isGzip = headerBytes[97] == (byte) 0x02 ||
                                        (jsonBytes.length >= 2 && (jsonBytes[0] & 0xFF) == 0x1F && (jsonBytes[1] & 0xFF) == 0x8B);

                                    // Any gunzip or JSON parse failure lands in the catch, which
                                    // leaves jSONObject null and the list at just "en".
                                    byte[] metadataBytes = isGzip ? GzipUtils.gunzip(jsonBytes) : jsonBytes;
                                    String json = new String(metadataBytes, StandardCharsets.UTF_8);
                                    jSONObject = new JSONObject(json);
                                }
                            }
                        } catch (Exception e) {
                            Log.w("PmtilesMetadata", "Failed to read PMTiles metadata from " + file.getName(), e);
                        }
                    }

                    if (jSONObject == null) {
                        list = Collections.unmodifiableList(languageList);
                    } else {
                        JSONArray jsonArray = null;
                        TreeSet treeSet = new TreeSet();
                        boolean hasNameInt = false;
                        boolean enumerationFailed = false;
                        
                        try {
                            // vector_layers may be a JSON array or a string holding one. An
                            // unparsable string or any other type leaves jsonArray null, which
                            // yields just "en".
                            Object vectorLayersObj = jSONObject.opt("vector_layers");
                            if (vectorLayersObj instanceof JSONArray) {
                                jsonArray = (JSONArray) vectorLayersObj;
                            } else if (vectorLayersObj instanceof String) {
                                try {
                                    jsonArray = new JSONArray((String) vectorLayersObj);
                                } catch (Exception ignored) {
                                }
                            }

                            if (jsonArray != null) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jSONObject2 = jsonArray.optJSONObject(i);
                                    if (jSONObject2 != null) {
                                        JSONObject jSONObject3 = jSONObject2.optJSONObject("fields");
                                        if (jSONObject3 != null) {
                                            Iterator keys = jSONObject3.keys();
                                            while (keys.hasNext()) {
                                                String key = (String) keys.next();
                                                // name_int only signals that a "local" entry may be
                                                // offered; it is never added as a code itself.
                                                if ("name_int".equals(key)) {
                                                    hasNameInt = true;
                                                }
                                                
                                                String lang = null;
                                                // A key such as "name: MY " becomes "my"; an empty
                                                // code or one in MapLabelLanguages.scriptGroups is
                                                // dropped. The TreeSet removes duplicates across
                                                // layers and sorts the codes.
                                                if (key != null && key.startsWith("name:")) {
                                                    lang = key.substring(5).trim().toLowerCase(Locale.ROOT);
                                                    if (lang.isEmpty() || MapLabelLanguages.scriptGroups.contains(lang)) {
                                                        lang = null;
                                                    }
                                                }
                                                
                                                if (lang != null) {
                                                    treeSet.add(lang);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            Log.w("MapLabelLanguages", "Failed to enumerate languages from PMTiles metadata", e);
                            enumerationFailed = true;
                        }

                        if (enumerationFailed || jsonArray == null) {
                            list = Collections.unmodifiableList(languageList);
                        } else {
                            // Drops "en" because it already leads the list. Example: codes {en,
                            // fr, my}, name_int present and a locale language "de" not among them
                            // give [en, local, fr, my]. A null locale language, or one already
                            // listed, gives [en, fr, my].
                            treeSet.remove("en");
                            String localeLang = MapLabelLanguages.getLocaleRegionLanguage();
                            if (hasNameInt && localeLang != null && !treeSet.contains(localeLang)) {
                                languageList.add("local");
                            }
                            languageList.addAll(treeSet);
                            list = Collections.unmodifiableList(languageList);
                        }
                    }
                    // Every outcome is cached, fallbacks included, so a file that failed to parse
                    // is not read again for this path.
                    concurrentHashMap.put(file.getAbsolutePath(), list);
                } else {
                    list = list2;
                }
            }

            // With only "en" available the entry is disabled; a real choice needs at least two
            // codes.
            if (list.size() < 2) {
                homeTimeZonePreference.setEnabled(false);
            } else {
                // The values are the codes and the shown entries are display names, so the stored
                // value is a code such as "fr" while the summary shows its name.
                CharSequence[] entries = new CharSequence[list.size()];
                CharSequence[] entryValues = new CharSequence[list.size()];
                for (int i = 0; i < list.size(); i++) {
                    entries[i] = (CharSequence) list.get(i);
                    entryValues[i] = MapLabelLanguages.getLanguageDisplayName((String) list.get(i));
                }
                homeTimeZonePreference.setEnabled(true);
                homeTimeZonePreference.setEntryValues(entries);
                homeTimeZonePreference.setEntries(entryValues);
                // If the stored value has no index, for instance a code from an earlier
                // map file, the value is reset to "en". "en" is always in the list.
                if (homeTimeZonePreference.findIndexOfValue(homeTimeZonePreference.getValue()) < 0) {
                    homeTimeZonePreference.setValue("en");
                }
                homeTimeZonePreference.setSummary(homeTimeZonePreference.getEntry());
                homeTimeZonePreference.setOnPreferenceChangeListener(this);
            }
        }

        // A stored theme that is not among the XML's values is replaced by whatever
        // MapThemes.normalizeThemeName returns for it; a known value is left as is.
        ListPreference replyPreference2 = (ListPreference) findPreference("reply");
        if (replyPreference2 != null) {
            String value = replyPreference2.getValue();
            if (replyPreference2.findIndexOfValue(value) < 0) {
                replyPreference2.setValue(MapThemes.normalizeThemeName(value));
            }
        }
        // privacy_policy and credits are not null-checked, so the preferences XML must define both
        // or this throws NullPointerException.
        Preference preference3 = findPreference("privacy_policy");
        SettingsPreferenceListener settingsPreferenceListener = new SettingsPreferenceListener(this);
        preference3.setOnPreferenceClickListener(settingsPreferenceListener);

        Preference preference4 = findPreference("credits");
        SliderPreferenceListener sliderPreferenceListener = new SliderPreferenceListener(this);
        preference4.setOnPreferenceClickListener(sliderPreferenceListener);

        Preference preference5 = findPreference("transit_sources");
        if (preference5 != null) {
            TransitDbHelper transitDbHelper = new TransitDbHelper(requireContext().getApplicationContext());
            File resolveTransitDbFile = transitDbHelper.resolveTransitDbFile("rangoon_myanmar");
            // Transit sources is enabled only when a regular file named metadata.json sits next to
            // the resolved transit database. Otherwise it is disabled and gets no click
            // listener.
            boolean hasMetadata = false;
            if (resolveTransitDbFile != null) {
                File parentFile = resolveTransitDbFile.getParentFile();
                if (parentFile != null) {
                    File file = new File(parentFile, "metadata.json");
                    if (file.exists() && file.isFile()) {
                        hasMetadata = true;
                    }
                }
            }
            if (hasMetadata) {
                preference5.setEnabled(true);
                PreferenceClickListener preferenceClickListener = new PreferenceClickListener(this);
                preference5.setOnPreferenceClickListener(preferenceClickListener);
            } else {
                preference5.setEnabled(false);
            }
        }

        // app_version must also exist. Its summary is a fixed string, and it is made
        // non-selectable so it cannot be clicked.
        Preference preference6 = findPreference("app_version");
        preference6.setSummary("4.6.1");
        if (preference6.isSelectable()) {
            preference6.setSelectable(false);
        }
    }

    @Override
    public final void onResume() {
        String key;
        super.onResume();
        key = "home_time_zone";
        ListPreference preference = (ListPreference) findPreference(key);
        // Re-applies the summary and the change listener set in onCreatePreferences on every
        // resume. This runs only while the entry exists and is enabled.
        if (preference != null && preference.isEnabled()) {
            if (!preference.isEnabled()) {
                preference.setEnabled(true);
            }
            // getEntry returns null when the stored value matches no entry, which clears the
            // summary.
            preference.setSummary(preference.getEntry());
            preference.setOnPreferenceChangeListener(this);
        }
    }

    /** The picked label language becomes the summary; returning true stores it. */
    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        ListPreference listPreference = (ListPreference) preference;
        // newValue is the chosen code, and its index picks the display name. An unknown code
        // clears the summary instead of throwing.
        int index = listPreference.findIndexOfValue((String) newValue);
        listPreference.setSummary(index >= 0 ? listPreference.getEntries()[index] : null);
        return true;
    }

    /**
     * The host activity must be a j.e_2, or the cast throws ClassCastException; c() here pairs
     * with a() in onStop. A MainActivity host also reapplies its window insets each time.
     */
    @Override
    public final void onStart() {
        super.onStart();
        j.e_2 hostActivity = (j.e_2) getActivity();
        hostActivity.t().c();
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).applyWindowInsets();
        }
    }

    /**
     * Calls a() where onStart called c(), and again reapplies insets for a MainActivity host.
     */
    @Override
    public final void onStop() {
        super.onStop();
        j.e_2 hostActivity = (j.e_2) getActivity();
        hostActivity.t().a();
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).applyWindowInsets();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        
        // Pushes content below the action bar by adding the theme's actionBarSize to the top
        // padding; for example, a 56dp value at density 3.0 adds 168 px. If the attribute does not
        // resolve, the padding stays unchanged.
        TypedValue typedValue = new TypedValue();
        if (requireContext().getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
            int actionBarHeight = TypedValue.complexToDimensionPixelSize(typedValue.data, getResources().getDisplayMetrics());
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + actionBarHeight, view.getPaddingRight(), view.getPaddingBottom());
        }
    }
}
