package listeners;

import androidx.preference.Preference;

import prisavel.net.mapsv3_java.R;
import prisavel.net.mapsv3_java.SettingsFragment;

/**
 * The Privacy policy row: opens the privacy screen. The same body is
 * app.nav.SettingsPreferenceListener.b, an R8-merged class whose other half (the map's
 * location-permission result) waits for HomeFragment; once it compiles, SettingsFragment's import
 * points back at it and this file goes.
 */
public final class SettingsPreferenceListener implements Preference.OnPreferenceClickListener {

    public final SettingsFragment fragment;

    public SettingsPreferenceListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        D1.e_2.i(fragment.getView()).l(R.id.action_settings_to_language, null, null);
        return true;
    }
}
