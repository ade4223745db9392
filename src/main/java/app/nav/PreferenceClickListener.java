/*
 * Opens the secret codes screen when the preference is clicked, using the nav controller found
 * from the settings fragment's view. requireView throws if the fragment has no view yet, and
 * returning true marks the click as handled.
 */
package app.nav;

import androidx.navigation.Navigation;
import androidx.preference.Preference;

import prisavel.net.mapsv3_java.R;
import prisavel.net.mapsv3_java.SettingsFragment;

public final class PreferenceClickListener implements Preference.OnPreferenceClickListener {
    public final SettingsFragment fragment;

    public PreferenceClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        SettingsFragment settingsFragment = this.fragment;
        Navigation.findNavController(settingsFragment.requireView()).navigate(R.id.action_settings_to_secret_codes, null, null);
        return true;
    }
}
