package app.dashboard;

import android.content.SharedPreferences;

import app.maps.MapLabelLanguages;
import app.maps.MapThemes;
import prisavel.net.mapsv3_java.ui.dashboard.DashboardFragment;

/**
 * Preference listener for DashboardFragment:
 *
 *   "home_time_zone" -> applies the label language read from prefs (default "en")
 *   "reply"          -> reads the theme name from prefs (default "STANDARD"),
 *                       stores it and applies it via MapThemes.applyThemeColours.
 */
public final class PreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    private final DashboardFragment fragment;

    public PreferenceChangeListener(DashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        DashboardFragment frag = this.fragment;
        // Comparing from the literal side lets a null key pass without throwing.
        if ("home_time_zone".equals(key)) {
            frag.applyLabelLanguage(MapLabelLanguages.firstNonBlankChar(prefs.getString("home_time_zone", "en")));
        } else if ("reply".equals(key)) {
            String style = prefs.getString("reply", "STANDARD");
            // Stored before applying, so StyleLoadedCallback reapplies the same theme when a style
            // loads later.
            frag.mapTheme = MapThemes.normalizeThemeName(style);
            MapThemes.applyThemeColours(frag.mapStyle, frag.styleFile, frag.mapTheme);
        }
    }
}
