/*
 * Keeps the map in step with preference edits. Every other key is ignored, so only the two handled
 * keys cause map work.
 */
package app.home.listeners;

import android.content.SharedPreferences;

import app.maps.MapLabelLanguages;
import app.maps.MapThemes;
import prisavel.net.mapsv3_java.ui.home.HomeFragment;

/** {@link SharedPreferences.OnSharedPreferenceChangeListener} — reacts to the "home_time_zone" and "reply" keys. */
public final class PreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final HomeFragment fragment;

    public PreferenceChangeListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        HomeFragment fragment = this.fragment;
        if ("home_time_zone".equals(key)) {
            // A missing value defaults to "en"; only what firstNonBlankChar returns from that
            // string is passed to applyLabelLanguage.
            fragment.applyLabelLanguage(
                    MapLabelLanguages.firstNonBlankChar(sharedPreferences.getString("home_time_zone", "en")));
        } else if ("reply".equals(key)) {
            // A missing value defaults to "STANDARD". The normalized name is stored on the
            // fragment first, so applyThemeColours sees it together with the current darkMode flag
            // and mapStyle.
            fragment.mapThemeName =
                    MapThemes.normalizeThemeName(
                            sharedPreferences.getString("reply", "STANDARD"));
            MapThemes.applyThemeColours(fragment.mapStyle, fragment.darkMode, fragment.mapThemeName);
        }
    }
}
